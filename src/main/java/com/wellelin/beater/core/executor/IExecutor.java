/*
 * Background work contract: run an Interactor, submit tasks and get a Future back, or expose the
 * underlying java.util.concurrent Executor.
 */
package com.wellelin.beater.core.executor;

import com.wellelin.beater.core.interactors.Interactor;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface IExecutor {

	void execute(Interactor interactor);

	Future submit(Runnable runnable);

	Future submit(Callable callable);

	Executor getExecutor();
}
