/*
 * Event with no data; PlaylistUpdate's type alone carries the signal.
 */
package com.wellelin.beater.core.events;

public class PlaylistUpdate implements IEvent {}
