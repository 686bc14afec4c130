/*
 * Dagger binding that exposes CacheCleaner by asking the graph for a CacheCleanerImpl and passing
 * it through RootModule.provideCacheCleaner. The interface therefore resolves to whatever instance
 * the graph supplies for the implementation class.
 */
package com.wellelin.beater.core;

import com.wellelin.beater.core.workers.maintenance.CacheCleaner;
import com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<CacheCleaner>} which implements
 * {@link Provider}.
 */
public final class RootModule$$ModuleAdapter$ProvideCacheCleanerProvidesAdapter extends ProvidesBinding<CacheCleaner>
        implements Provider<CacheCleaner> {
    private final RootModule module;
    private Binding<CacheCleanerImpl> implBinding;

    public RootModule$$ModuleAdapter$ProvideCacheCleanerProvidesAdapter(RootModule module) {
        super("com.wellelin.beater.core.workers.maintenance.CacheCleaner", true, "com.wellelin.beater.core.RootModule", "provideCacheCleaner");
        this.module = module;
        setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // The key is the plain class name with no qualifier, so any unqualified CacheCleanerImpl
        // binding in the graph satisfies it.
        implBinding = (Binding<CacheCleanerImpl>) linker.requestBinding("com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl", RootModule.class, getClass().getClassLoader());
    }

    @Override
    public CacheCleaner get() {
        // The singleton flag set in the constructor makes the graph cache this result, so
        // provideCacheCleaner runs once per graph.
        return module.provideCacheCleaner(implBinding.get());
    }
}
