/*
 * Supplies CacheCleanerImpl instances through a dependency-injection binding. attach looks up the
 * bindings for the artist dao, the album dao and the picture cache from the linker. get and
 * newInstance then build a fresh cleaner from those bindings' current values. attach has to run
 * before get, because the three binding fields stay null until then.
 */
package com.wellelin.beater.core.workers.maintenance;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.dao.IArtistDao;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * This class contains some injected information of the
 * daos and the cache system.
 */
public final class CacheCleanerImpl$$InjectAdapter extends Binding<CacheCleanerImpl> implements Provider<CacheCleanerImpl> {
    private Binding<IArtistDao> artistDao;
    private Binding<IAlbumDao> albumDao;
    private Binding<IPictureCache> pictureCache;

    public CacheCleanerImpl$$InjectAdapter() {
        // Registers the provide key and members key for CacheCleanerImpl. The false flag keeps no
        // single shared instance, and newInstance does build a new cleaner on every call.
        super("com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl", "members/com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl", false, com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl.class);
    }

    /**
     * Loads all information
     * of the different managers
     * @param linker : DI linker
     */
    @Override public void attach(Linker linker) {
        // Each request names the dependency by its full interface name and gives CacheCleanerImpl
        // as the class that needs it.
        artistDao = (Binding<IArtistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IArtistDao", com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl.class, getClass().getClassLoader());
        albumDao = (Binding<IAlbumDao>) linker.requestBinding("com.wellelin.beater.core.dao.IAlbumDao", com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl.class, getClass().getClassLoader());
        pictureCache = (Binding<IPictureCache>) linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", com.wellelin.beater.core.workers.maintenance.CacheCleanerImpl.class, getClass().getClassLoader());
    }

    /**
     * Get a newInstance
     */
    @Override public CacheCleanerImpl get() {
        return newInstance();
    }

    public CacheCleanerImpl newInstance() {
        //cleaner init witch neede piceces
        return new CacheCleanerImpl(artistDao.get(), albumDao.get(), pictureCache.get());
    }
}
