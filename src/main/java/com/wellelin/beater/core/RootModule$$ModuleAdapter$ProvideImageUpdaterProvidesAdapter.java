/*
 * Dagger binding that maps the IImageUpdater interface to an ImageUpdater. attach asks the linker
 * for the ImageUpdater binding, and get hands that instance to RootModule.provideImageUpdater,
 * which returns it unchanged.
 */
package com.wellelin.beater.core;

import com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater;
import com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<IImageUpdater>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvideImageUpdaterProvidesAdapter extends ProvidesBinding<IImageUpdater>
        implements Provider<IImageUpdater> {
    private final RootModule module;
    private Binding<ImageUpdater> updaterBinding;

    public RootModule$$ModuleAdapter$ProvideImageUpdaterProvidesAdapter(RootModule module) {
        super("com.wellelin.beater.core.workers.pictures.cache.updater.IImageUpdater", true, "com.wellelin.beater.core.RootModule", "provideImageUpdater");
        this.module = module;
        setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // RootModule.class is passed as the requester, so a missing ImageUpdater binding is
        // reported against that module.
        updaterBinding = (Binding<ImageUpdater>) linker.requestBinding("com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater", RootModule.class, getClass().getClassLoader());
    }

    @Override
    public IImageUpdater get() {
        // Throws NullPointerException if called before attach has set updaterBinding.
        return module.provideImageUpdater(updaterBinding.get());
    }
}
