/*
 * Marker type for everything that can travel on EventBus.
 */
package com.wellelin.beater.core.events;

public interface IEvent {}
