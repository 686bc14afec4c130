/*
 * Sets up process-wide services when the app starts, then acts as the app's dependency injector.
 * onCreate installs leak detection, crash reporting, logging and a wrapping uncaught-exception
 * handler, then builds a Dagger ObjectGraph from RootModule. inject and extendGraph pass their
 * work to that graph. objectGraph is null until onCreate has finished, so neither may be called
 * earlier.
 */
package com.wellelin.beater.core;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.wellelin.beater.core.effects.SoundFxEngineManager;
import com.wellelin.beater.utils.ContextHolder;
import com.wellelin.beater.utils.MyUncaughtExceptionHandler;
import com.wellelin.beater.utils.logging.LogUtils;
import com.squareup.leakcanary.LeakCanary;

import dagger.ObjectGraph;

import io.fabric.sdk.android.Fabric;

public class BeaterApp extends MultiDexApplication implements Injector {

    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        LeakCanary.install(this);
        Fabric.with(this, new Crashlytics());
        LogUtils.init(getApplicationContext());
        // Runs after Fabric.with, so the handler it wraps is whatever default handler is in place
        // at that point.
        installExceptionHandler();
        Factory.initialize(this);
        objectGraph = ObjectGraph.create(new RootModule(this));
    }

    @Override
    public void onTerminate() {
        SoundFxEngineManager.release();
        super.onTerminate();
    }

    private void installExceptionHandler() {
        ContextHolder.setContext(getApplicationContext());

        // Wrap the current default handler only once
        final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(defaultUncaughtExceptionHandler instanceof MyUncaughtExceptionHandler)) {
            // The previous default is handed to the new handler, and it is null if no default
            // handler had been set.
            Thread.setDefaultUncaughtExceptionHandler(
                    new MyUncaughtExceptionHandler(defaultUncaughtExceptionHandler)
            );
        }
    }

    /**
     * Returns a child graph that adds the given modules and shares this graph's bindings and
     * singletons; objectGraph itself stays unchanged.
     */
    public ObjectGraph extendGraph(Object... modules) {
        return objectGraph.plus(modules);
    }

    @Override
    public void inject(Object obj) {
        objectGraph.inject(obj);
    }
}
