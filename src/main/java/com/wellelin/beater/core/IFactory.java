/*
 * Marker interface with no members, implemented by Factory.
 */
package com.wellelin.beater.core;

public interface IFactory {
}
