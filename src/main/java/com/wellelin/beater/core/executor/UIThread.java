/*
 * Schedules runnables on a UI thread: immediately, after a delay, at the front of the queue, or
 * cancelled.
 */
package com.wellelin.beater.core.executor;

public interface UIThread {

	public void post(Runnable runnable);

	void postDelayed(Runnable runnable, Long delay);

	void removeCallbacks(Runnable runnable);

	void postAtFrontOfQueue(Runnable runnable);
}
