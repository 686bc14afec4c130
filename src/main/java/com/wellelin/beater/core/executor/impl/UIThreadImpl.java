/*
 * Implements UIThread by sending each call to an IHandler built from a Handler on the main looper.
 * Posts, delays, front-of-queue posts and removals all pass straight through to it.
 */
package com.wellelin.beater.core.executor.impl;

import android.os.Handler;
import android.os.Looper;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.utils.HandlerWrapper;
import com.wellelin.beater.utils.IHandler;

import javax.inject.Inject;

public class UIThreadImpl implements UIThread {

	private final IHandler handler;

	@Inject
	public UIThreadImpl() {
		// Binding the Handler to the main looper, not the current thread's looper, lets this
		// object be created on any thread, including one without a looper.
		this.handler = new HandlerWrapper( new Handler( Looper.getMainLooper() ) );
	}

	@Override
	public void post(Runnable runnable) {
		handler.post( runnable );
	}

	@Override
	public void removeCallbacks(Runnable runnable) {
		handler.removeCallbacks( runnable );
	}

	@Override
	public void postDelayed(Runnable runnable, Long timeout) {
		handler.postDelayed( runnable, timeout );
	}

	@Override
	public void postAtFrontOfQueue(Runnable runnable) {
		handler.postAtFrontOfQueue( runnable );
	}
}
