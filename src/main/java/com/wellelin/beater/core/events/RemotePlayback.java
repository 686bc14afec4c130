/*
 * Event with no data; RemotePlayback's type alone carries the signal.
 */
package com.wellelin.beater.core.events;

public class RemotePlayback implements IEvent {}
