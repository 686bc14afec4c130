/*
 * Runs interactors and tasks on a ThreadPoolExecutor. The work queue is a static field, so every
 * Executor instance queues onto the same list.
 */
package com.wellelin.beater.core.executor.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.Interactor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Executor implements IExecutor {

	public final ThreadPoolExecutor threadPool;
	private static final BlockingQueue workQueue = new LinkedBlockingQueue();
	private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

	@Inject
	public Executor() {
		// Because the queue is unbounded, the pool never grows past its 3 core threads. The
		// 5-thread maximum and the 120-second keep-alive for extra threads never come into play.
		threadPool = new ThreadPoolExecutor( 3, 5, 120,	Executor.KEEP_ALIVE_UNIT, workQueue);
	}

	@Override
	public void execute(final Interactor interactor) {
		// Any exception from interactor.execute() is stored in the returned Future, which is
		// discarded here.
		threadPool.submit( new Runnable() {
			@Override
			public void run() {
				interactor.execute();
			}
		} );
	}

	@Override
	public Future submit(Runnable runnable) {
		return threadPool.submit( runnable );
	}

	@Override
	public Future submit(Callable callable) {
		return threadPool.submit( callable );
	}

	@Override
	public java.util.concurrent.Executor getExecutor() {
		return threadPool;
	}
}
