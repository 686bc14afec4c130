/*
 * Event with no data; ResumePause's type alone carries the signal.
 */
package com.wellelin.beater.core.events;

public class ResumePause implements IEvent {}
