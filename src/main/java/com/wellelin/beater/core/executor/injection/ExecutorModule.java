/*
 * Binds IExecutor to Executor and UIThread to UIThreadImpl; each method returns its injected
 * argument unchanged, and @Singleton makes the graph reuse one result per interface.
 */
package com.wellelin.beater.core.executor.injection;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.executor.impl.Executor;
import com.wellelin.beater.core.executor.impl.UIThreadImpl;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module(library = true)
public class ExecutorModule {

    @Provides
    @Singleton
    public IExecutor provideExecutor(Executor executor) {
        return executor;
    }

    @Provides
    @Singleton
    public UIThread provideUiThread(UIThreadImpl uiThread) {
        return uiThread;
    }
}
