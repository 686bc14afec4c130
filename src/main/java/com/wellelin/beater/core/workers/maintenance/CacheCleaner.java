/*
 * Maintenance task type that callers start through Runnable's run method.
 */
package com.wellelin.beater.core.workers.maintenance;

public interface CacheCleaner extends Runnable {
}
