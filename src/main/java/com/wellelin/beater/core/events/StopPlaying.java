/*
 * Event with no data; StopPlaying's type alone carries the signal.
 */
package com.wellelin.beater.core.events;

public class StopPlaying implements IEvent {
}
