/*
 * Supplies ImageUpdater instances through a dependency-injection binding. attach looks up the
 * picture cache, network manager and shared preference dao bindings. get hands off to newInstance,
 * which constructs a new updater from their current values. attach must come first, or the fields
 * are still null when newInstance reads them.
 */
package com.wellelin.beater.core.workers.pictures.cache.updater;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.systeme.INetworkManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Binding for ImageUpdater.
 * It makes the injection of the shared preferences dao.
 * It makes the injection of the network and pictures manager
 */
public final class ImageUpdater$$InjectAdapter extends Binding<ImageUpdater> implements Provider<ImageUpdater> {
    private Binding<IPictureCache> pictureCache;
    private Binding<INetworkManager> networkManager;
    private Binding<ISharedPrefDao> sharedPrefDao;

    public ImageUpdater$$InjectAdapter() {
        // The false flag keeps no shared instance, which matches newInstance creating a new
        // updater on every call.
        super("com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater", "members/com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater", false, com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater.class);
    }

    /**
     * @param linker : The linker to the DI
     */
    @Override public void attach(Linker linker) {
        // Keys are the full interface names, requested on behalf of ImageUpdater.
        pictureCache = (Binding<IPictureCache>) linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater.class, getClass().getClassLoader());
        networkManager = (Binding<INetworkManager>) linker.requestBinding("com.wellelin.beater.core.systeme.INetworkManager", com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater.class, getClass().getClassLoader());
        sharedPrefDao = (Binding<ISharedPrefDao>) linker.requestBinding("com.wellelin.beater.core.dao.ISharedPrefDao", com.wellelin.beater.core.workers.pictures.cache.updater.ImageUpdater.class, getClass().getClassLoader());
    }

    /**
     * Get a newInstance
     */
    @Override public ImageUpdater get() {
        return newInstance();
    }

    public ImageUpdater newInstance() {
        // Arguments follow the constructor order: cache, network manager, then the preference dao,
        // which ImageUpdater wraps in its own UpdateTracker.
        return new ImageUpdater(pictureCache.get(), networkManager.get(), sharedPrefDao.get());
    }
}
