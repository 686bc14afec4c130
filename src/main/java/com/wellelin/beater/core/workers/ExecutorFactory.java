package com.wellelin.beater.core.workers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Six-thread pools for picture downloads.
 */
public class ExecutorFactory {

    private static ThreadPoolExecutor sharedExecutor;

    /**
     * The pool shared by the download commands; it is never shut down.
     */
    public static synchronized ThreadPoolExecutor getThreadPoolExecutor() {
        if (sharedExecutor == null) {
            sharedExecutor = newThreadPoolExecutor();
        }
        return sharedExecutor;
    }

    /**
     * A new pool, for a caller that shuts it down once its work is done.
     */
    public static ThreadPoolExecutor newThreadPoolExecutor() {
        return new ThreadPoolExecutor(6, 6, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
