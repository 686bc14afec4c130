/*
 * Dagger binding that both constructs DownloaderService instances and fills their five @Inject
 * fields. attach must run first: it asks the Linker for one binding per dependency, keyed by the
 * interface's full class name, and stores them. get then builds a service with the no-argument
 * constructor and passes it to injectMembers, which copies one value from each stored binding into
 * the matching package-private field.
 */
package com.wellelin.beater.core.services;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.dao.IArtistDao;
import com.wellelin.beater.core.dao.ISharedPrefDao;
import com.wellelin.beater.core.systeme.INetworkManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class DownloaderService$$InjectAdapter extends Binding<DownloaderService> implements MembersInjector<DownloaderService>, Provider<DownloaderService> {
    private Binding<IAlbumDao> albumDaoBinding;
    private Binding<IArtistDao> artistDaoBinding;
    private Binding<INetworkManager> networkManagerBinding;
    private Binding<IPictureCache> pictureCacheBinding;
    private Binding<ISharedPrefDao> sharedPrefDaoBinding;

    public DownloaderService$$InjectAdapter() {
        // The false argument marks the binding as not a singleton, so each call to get creates a
        // fresh DownloaderService.
        super("com.wellelin.beater.core.services.DownloaderService", "members/com.wellelin.beater.core.services.DownloaderService", false, DownloaderService.class);
    }

    public void attach(Linker linker) {
        // DownloaderService.class is passed as the type requiring the dependency, and this
        // adapter's class loader is used to resolve the key.
        this.networkManagerBinding = (Binding<INetworkManager>) linker.requestBinding("com.wellelin.beater.core.systeme.INetworkManager", DownloaderService.class, getClass().getClassLoader());
        this.pictureCacheBinding = (Binding<IPictureCache>) linker.requestBinding("com.wellelin.beater.core.cache.IPictureCache", DownloaderService.class, getClass().getClassLoader());
        this.sharedPrefDaoBinding = (Binding<ISharedPrefDao>) linker.requestBinding("com.wellelin.beater.core.dao.ISharedPrefDao", DownloaderService.class, getClass().getClassLoader());
        this.albumDaoBinding = (Binding<IAlbumDao>) linker.requestBinding("com.wellelin.beater.core.dao.IAlbumDao", DownloaderService.class, getClass().getClassLoader());
        this.artistDaoBinding = (Binding<IArtistDao>) linker.requestBinding("com.wellelin.beater.core.dao.IArtistDao", DownloaderService.class, getClass().getClassLoader());
    }

    public DownloaderService get() {
        DownloaderService result = new DownloaderService();
        injectMembers(result);
        return result;
    }

    public void injectMembers(DownloaderService object) {
        // Each binding's get supplies the value, so whether a field receives a shared or a new
        // object depends on how that dependency is bound.
        object.networkManager = (INetworkManager) this.networkManagerBinding.get();
        object.pictureCache = (IPictureCache) this.pictureCacheBinding.get();
        object.sharedPrefDao = (ISharedPrefDao) this.sharedPrefDaoBinding.get();
        object.albumDao = (IAlbumDao) this.albumDaoBinding.get();
        object.artistDao = (IArtistDao) this.artistDaoBinding.get();
    }
}
