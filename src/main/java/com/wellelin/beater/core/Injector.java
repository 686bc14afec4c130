/*
 * Contract for filling an object's injectable members; BeaterApp implements it.
 */
package com.wellelin.beater.core;

public interface Injector {
    void inject(Object obj);
}
