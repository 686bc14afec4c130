/*
 * Uncaught-exception hook that logs the throwable, releases the sound effects engine, and then
 * hands the exception to the handler it replaced.
 */
package com.wellelin.beater.utils;

import com.wellelin.beater.core.effects.SoundFxEngineManager;

import org.apache.log4j.Logger;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	public static final Logger logger = Logger.getLogger(MyUncaughtExceptionHandler.class);
	private final Thread.UncaughtExceptionHandler defaultHandler;

	public MyUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
		// defaultHandler has to be non-null, because uncaughtException calls it every time.
		this.defaultHandler = defaultHandler;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
        logger.error("Uncaught exception : ", throwable);

        // The release runs before delegating, because the default handler may end the process and
        // nothing after it would run.
        SoundFxEngineManager.release();

        /* Pass exception to default handler to keep application closing behavior */
        this.defaultHandler.uncaughtException(thread, throwable);
	}

}
