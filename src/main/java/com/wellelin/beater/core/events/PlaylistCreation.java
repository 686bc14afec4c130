/*
 * Event with no data; PlaylistCreation's type alone carries the signal.
 */
package com.wellelin.beater.core.events;

public class PlaylistCreation implements IEvent{}
