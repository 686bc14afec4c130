/*
 * Dagger binding that publishes the application Context under the InjectApplicationContext
 * qualifier key. The audio-manager and network-manager bindings request exactly this key in their
 * attach methods.
 */
package com.wellelin.beater.core;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Context>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvideContextProvidesAdapter extends ProvidesBinding<Context>
        implements Provider<Context> {
    private final RootModule module;

    public RootModule$$ModuleAdapter$ProvideContextProvidesAdapter(RootModule module) {
        super("@com.wellelin.beater.utils.injection.InjectApplicationContext()/android.content.Context", true, "com.wellelin.beater.core.RootModule", "provideContext");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public Context get() {
        return module.provideContext();
    }
}
