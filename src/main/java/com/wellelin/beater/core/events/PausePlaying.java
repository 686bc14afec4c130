/*
 * Event with no data; PausePlaying's type alone carries the signal.
 */
package com.wellelin.beater.core.events;

public class PausePlaying implements IEvent {}
