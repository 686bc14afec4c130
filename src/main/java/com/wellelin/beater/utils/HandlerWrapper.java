/*
 * Adapts an Android Handler to the IHandler interface by forwarding each call unchanged, so code
 * written against IHandler can be given another implementation.
 */
package com.wellelin.beater.utils;

import android.os.Handler;

public class HandlerWrapper implements IHandler {

    private final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, Long delay) {
        // The boxed Long delay is unboxed for Handler.postDelayed, so a null delay throws
        // NullPointerException.
        handler.postDelayed(runnable, delay);
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void postAtFrontOfQueue(Runnable runnable) {
        handler.postAtFrontOfQueue(runnable);
    }
}
