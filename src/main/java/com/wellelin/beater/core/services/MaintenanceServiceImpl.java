/*
 * Started service that turns each start intent's action into a Command from the injected factory
 * and runs it. onCreate injects commandFactory, and the service lifecycle runs it before any start
 * request arrives.
 */
package com.wellelin.beater.core.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.wellelin.beater.core.Injector;
import com.wellelin.beater.core.services.commands.Command;
import com.wellelin.beater.core.services.commands.maintenance.MaintenanceCommandFactory;

import javax.inject.Inject;

public class MaintenanceServiceImpl extends Service {

    @Inject
    MaintenanceCommandFactory commandFactory;
    private Injector injector;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        // The application object must implement Injector, or this cast throws ClassCastException.
        injector = (Injector) getApplication();
        injector.inject(this);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: the system does not restart the service to redeliver.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        Command command = commandFactory.create(intent.getAction());
        if (command != null) {
            // The command's result becomes onStartCommand's result, which Android reads as the
            // restart mode.
            return command.execute();
        }
        // An action for which the factory returns no command falls back to Service's default
        // restart mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
