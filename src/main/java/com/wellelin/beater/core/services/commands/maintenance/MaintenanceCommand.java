/*
 * Wraps one job and an executor as a command; execute hands the job to the executor and returns
 * without waiting for it to finish.
 */
package com.wellelin.beater.core.services.commands.maintenance;

import android.app.Service;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.services.commands.Command;

/**
* Provides a way to execute a runnable job through an executor.
*/
public class MaintenanceCommand implements Command {

    private final IExecutor executor;
    private final Runnable task;
    
    public MaintenanceCommand(final IExecutor executor, final Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public int execute() {
        executor.submit(task);
        // START_NOT_STICKY tells Android not to recreate the service for this start if it is
        // killed.
        return Service.START_NOT_STICKY;
    }

}
