/*
 * Supplies UIThread to the Dagger object graph through ExecutorModule.provideUiThread, in the same
 * way as the IExecutor adapter. attach resolves the UIThreadImpl binding once into road. get then
 * fetches a UIThreadImpl from that binding, hands it to the module and returns what the module
 * returns.
 */
package com.wellelin.beater.core.executor.injection;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.executor.impl.UIThreadImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ExecutorModule$$ModuleAdapter$ProvideUiThreadProvidesAdapter extends ProvidesBinding
    implements Provider
{
    private final ExecutorModule module;
    private Binding road;

    public ExecutorModule$$ModuleAdapter$ProvideUiThreadProvidesAdapter(ExecutorModule module)
    {
        super("com.wellelin.beater.core.executor.UIThread", true, "com.wellelin.beater.core.executor.injection.ExecutorModule", "provideUiThread");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public final void attach(Linker linker)
    {
        // The module class is passed as the requester, and this class's loader is used to find the
        // UIThreadImpl key.
        road = linker.requestBinding("com.wellelin.beater.core.executor.impl.UIThreadImpl", ExecutorModule.class, getClass().getClassLoader());
    }

    public final UIThread provideUiThread()
    {
        // attach must run first, or road is still null and this throws NullPointerException.
        return module.provideUiThread((UIThreadImpl)road.get());
    }

    @Override
    public final Object get()
    {
        return provideUiThread();
    }
}
