/*
 * Dagger binding that exposes PlaylistMaintainer by requesting the graph's PlaylistMaintainerImpl
 * binding in attach and passing that instance through RootModule.providePlaylistMaintainer in get.
 * The singleton flag makes the graph cache the result.
 */
package com.wellelin.beater.core;

import com.wellelin.beater.core.workers.maintenance.PlaylistMaintainer;
import com.wellelin.beater.core.workers.maintenance.PlaylistMaintainerImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<PlaylistMaintainer>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvidePlaylistMaintainerProvidesAdapter extends ProvidesBinding<PlaylistMaintainer>
        implements Provider<PlaylistMaintainer> {
    private final RootModule module;
    /**
     * Filled in by attach; get cannot run successfully until it is set.
     */
    private Binding<PlaylistMaintainerImpl> implBinding;

    public RootModule$$ModuleAdapter$ProvidePlaylistMaintainerProvidesAdapter(RootModule module) {
        super("com.wellelin.beater.core.workers.maintenance.PlaylistMaintainer", true, "com.wellelin.beater.core.RootModule", "providePlaylistMaintainer");
        this.module = module;
        setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        implBinding = (Binding<PlaylistMaintainerImpl>) linker.requestBinding("com.wellelin.beater.core.workers.maintenance.PlaylistMaintainerImpl", RootModule.class, getClass().getClassLoader());
    }

    @Override
    public PlaylistMaintainer get() {
        // Whatever instance the graph gives for PlaylistMaintainerImpl is returned under the
        // interface key.
        return module.providePlaylistMaintainer(implBinding.get());
    }
}
