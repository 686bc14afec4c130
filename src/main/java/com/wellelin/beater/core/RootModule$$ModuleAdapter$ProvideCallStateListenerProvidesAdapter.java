/*
 * Dagger binding that serves CallStateListener from RootModule.provideCallStateListener. That
 * method needs no other bindings, so there is no attach step, and the true flag passed to super
 * makes the graph keep a single instance.
 */
package com.wellelin.beater.core;

import com.wellelin.beater.core.services.CallStateListener;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<CallStateListener>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvideCallStateListenerProvidesAdapter extends ProvidesBinding<CallStateListener>
        implements Provider<CallStateListener> {
    private final RootModule module;

    public RootModule$$ModuleAdapter$ProvideCallStateListenerProvidesAdapter(RootModule module) {
        super("com.wellelin.beater.core.services.CallStateListener", true, "com.wellelin.beater.core.RootModule", "provideCallStateListener");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public CallStateListener get() {
        return module.provideCallStateListener();
    }
}
