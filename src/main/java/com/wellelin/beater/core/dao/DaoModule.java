/*
 * Declares how each data-access object, the picture cache and the playing queue are built for
 * injection, all as singletons. Seven providers take the Context qualified by
 * InjectApplicationContext, which another module must bind because this one is not complete.
 * providePlayingQueue instead takes the IQueueDao made by provideIQueueDao, so both share one
 * queue DAO.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.cache.PictureCache;
import com.wellelin.beater.utils.IPlayingQueue;
import com.wellelin.beater.utils.PlayingQueue;
import com.wellelin.beater.utils.injection.InjectApplicationContext;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * complete = false allows the unbound Context dependency, and library = true keeps unused
 * providers from failing graph validation.
 */
@Module(complete = false, library = true)
public class DaoModule {

    @Provides
    @Singleton
    public IPlaylistDao providePlaylistDao(@InjectApplicationContext Context context) {
        return new PlaylistDao(context);
    }

    @Provides
    @Singleton
    public IPlayingQueue providePlayingQueue(IQueueDao queueDao) {
        return new PlayingQueue(queueDao);
    }

    @Provides
    @Singleton
    public ITrackDao provideTrackDao(@InjectApplicationContext Context context) {
        return new TrackDao(context);
    }

    @Provides
    @Singleton
    public ISharedPrefDao provideSharedPrefDao(@InjectApplicationContext Context context) {
        return new SharedPrefDao(context);
    }

    @Provides
    @Singleton
    public IAlbumDao provideAlbumDao(@InjectApplicationContext Context context) {
        return new AlbumDao(context);
    }

    @Provides
    @Singleton
    public IPictureCache providePictureCache(@InjectApplicationContext Context context) {
        return new PictureCache(context);
    }

    @Provides
    @Singleton
    public IArtistDao provideArtistDao(@InjectApplicationContext Context context) {
        return new ArtistDao(context);
    }

    @Provides
    @Singleton
    protected IQueueDao provideIQueueDao(@InjectApplicationContext Context context) {
        return new QueueDao(context);
    }
}
