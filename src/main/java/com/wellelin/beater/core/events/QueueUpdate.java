/*
 * Event with no data; QueueUpdate's type alone carries the signal.
 */
package com.wellelin.beater.core.events;

public class QueueUpdate implements IEvent {}
