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
        a(true);
    }

    @Override
    public final void a(Linker linker)
    {
        // This class name is a plain string the compiler does not check, so renaming UIThreadImpl
        // means updating it here.
        road = linker.a("com.wellelin.beater.core.executor.impl.UIThreadImpl", ExecutorModule.class, getClass().getClassLoader());
    }

    public final UIThread provideUiThread()
    {
        // a(Linker) must run first, or road is still null and this throws NullPointerException.
        return module.provideUiThread((UIThreadImpl)road.b());
    }

    @Override
    public final Object b()
    {
        return provideUiThread();
    }
}
