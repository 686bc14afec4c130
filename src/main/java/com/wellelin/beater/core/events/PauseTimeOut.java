/*
 * Event with no data; PauseTimeOut's type alone carries the signal.
 */
package com.wellelin.beater.core.events;

public class PauseTimeOut implements IEvent {}
