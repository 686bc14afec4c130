/*
 * Registers ExecutorModule with Dagger. newModule creates the module instance. getBindings casts
 * whatever module object it receives and contributes two provides bindings, one per interface,
 * both backed by that same instance.
 */
package com.wellelin.beater.core.executor.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ExecutorModule$$ModuleAdapter extends ModuleAdapter
{
    private static final Class injects[] = new Class[0];
    private static final String includes[] = new String[0];
    private static final Class overrides[] = new Class[0];

    public ExecutorModule$$ModuleAdapter()
    {
        super(ExecutorModule.class, includes, injects, false, overrides, true, true);
    }

    @Override
    public void getBindings(BindingsGroup bindingsgroup, Object module)
    {
        // A module object of any other class throws ClassCastException here.
        addBindings(bindingsgroup, (ExecutorModule) module);
    }

    public final ExecutorModule newModule()
    {
        return new ExecutorModule();
    }

    public final void addBindings(BindingsGroup bindingsgroup, ExecutorModule executormodule)
    {
        // These key strings must equal the keys passed in each adapter's constructor.
        bindingsgroup.contributeProvidesBinding("com.wellelin.beater.core.executor.IExecutor", new ExecutorModule$$ModuleAdapter$ProvideExecutorProvidesAdapter(executormodule));
        bindingsgroup.contributeProvidesBinding("com.wellelin.beater.core.executor.UIThread", new ExecutorModule$$ModuleAdapter$ProvideUiThreadProvidesAdapter(executormodule));
    }
}
