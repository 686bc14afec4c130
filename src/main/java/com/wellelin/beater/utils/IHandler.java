/*
 * Minimal handler abstraction covering posting, delayed posting and removing runnables.
 */
package com.wellelin.beater.utils;

public interface IHandler {
    void removeCallbacks(Runnable runnable);

    void postDelayed(Runnable runnable, Long position);

    void post(Runnable runnable);

    void postAtFrontOfQueue(Runnable runnable);
}
