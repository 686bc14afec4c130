/*
 * Dagger binding that builds INetworkManager. attach pulls the qualified application Context from
 * the graph, and get passes it to RootModule.provideNetworkManager, which creates a
 * NetworkManager.
 */
package com.wellelin.beater.core;

import android.content.Context;

import com.wellelin.beater.core.systeme.INetworkManager;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<INetworkManager>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvideNetworkManagerProvidesAdapter extends ProvidesBinding<INetworkManager>
        implements Provider<INetworkManager> {
    private final RootModule module;
    private Binding<Context> contextBinding;

    public RootModule$$ModuleAdapter$ProvideNetworkManagerProvidesAdapter(RootModule module) {
        super("com.wellelin.beater.core.systeme.INetworkManager", true, "com.wellelin.beater.core.RootModule", "provideNetworkManager");
        this.module = module;
        setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The qualifier prefix in the key selects the Context from ProvideContextProvidesAdapter
        // rather than any unqualified Context binding.
        contextBinding = (Binding<Context>) linker.requestBinding("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", RootModule.class, getClass().getClassLoader());
    }

    @Override
    public INetworkManager get() {
        // The singleton flag set in the constructor lets the graph cache the result, so one
        // NetworkManager is created per graph.
        return module.provideNetworkManager(contextBinding.get());
    }
}
