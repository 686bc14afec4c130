/*
 * Contract for a unit of work whose entire job runs inside execute().
 */
package com.wellelin.beater.core.interactors;

public interface Interactor {
    void execute();
}
