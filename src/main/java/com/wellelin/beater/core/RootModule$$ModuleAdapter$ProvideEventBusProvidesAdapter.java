/*
 * Dagger binding for EventBus that calls RootModule.provideEventBus. Because it is registered as a
 * singleton, every injection site in one graph shares the same bus.
 */
package com.wellelin.beater.core;

import com.wellelin.beater.core.events.EventBus;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<EventBus>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvideEventBusProvidesAdapter extends ProvidesBinding<EventBus>
        implements Provider<EventBus> {
    private final RootModule module;

    public RootModule$$ModuleAdapter$ProvideEventBusProvidesAdapter(RootModule module) {
        super("com.wellelin.beater.core.events.EventBus", true, "com.wellelin.beater.core.RootModule", "provideEventBus");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public EventBus get() {
        return module.provideEventBus();
    }
}
