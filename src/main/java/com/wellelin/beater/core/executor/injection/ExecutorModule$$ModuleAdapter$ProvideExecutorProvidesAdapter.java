/*
 * Supplies IExecutor to the Dagger object graph through ExecutorModule.provideExecutor. The linker
 * calls attach first, which resolves the binding for the concrete Executor class and keeps it in
 * road. Each later get pulls an Executor from that binding, passes it to the module method and
 * returns the module's result.
 */
package com.wellelin.beater.core.executor.injection;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.impl.Executor;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ExecutorModule$$ModuleAdapter$ProvideExecutorProvidesAdapter extends ProvidesBinding
    implements Provider
{
    private final ExecutorModule module;
    private Binding road;

    public ExecutorModule$$ModuleAdapter$ProvideExecutorProvidesAdapter(ExecutorModule module)
    {
        // The true flag marks this key as a singleton, matching @Singleton on the module method.
        super("com.wellelin.beater.core.executor.IExecutor", true, "com.wellelin.beater.core.executor.injection.ExecutorModule", "provideExecutor");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public final void attach(Linker linker)
    {
        road = linker.requestBinding("com.wellelin.beater.core.executor.impl.Executor", ExecutorModule.class, getClass().getClassLoader());
    }

    public final IExecutor provideExecutor()
    {
        // attach must run first, or road is still null and this throws NullPointerException.
        return module.provideExecutor((Executor)road.get());
    }

    @Override
    public final Object get()
    {
        return provideExecutor();
    }
}
