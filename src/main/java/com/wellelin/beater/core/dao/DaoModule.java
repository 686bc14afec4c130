package com.wellelin.beater.core.dao;

import android.content.Context;

import com.wellelin.beater.core.cache.IPictureCache;
import com.wellelin.beater.core.cache.PictureCache;
import com.wellelin.beater.utils.IPlayingQueue;
import com.wellelin.beater.utils.PlayingQueue;

import javax.inject.Singleton;

/**
 * Each provider builds a new object; one shared instance per graph comes from the binding being
 * registered as singleton, not from these methods.
 */
public class DaoModule {

    @Singleton
    public IPlaylistDao providePlaylistDao(Context context) {
        return new PlaylistDao(context);
    }

    @Singleton
    public IPlayingQueue providePlayingQueue(IQueueDao queueDao) {
        return new PlayingQueue(queueDao);
    }

    @Singleton
    public ITrackDao provideTrackDao(Context context) {
        return new TrackDao(context);
    }

    @Singleton
    public ISharedPrefDao provideSharedPrefDao(Context context) {
        return new SharedPrefDao(context);
    }

    @Singleton
    public IAlbumDao provideAlbumDao(Context context) {
        return new AlbumDao(context);
    }

    @Singleton
    public IPictureCache providePictureCache(Context context) {
        return new PictureCache(context);
    }

    @Singleton
    public IArtistDao provideArtistDao(Context context) {
        return new ArtistDao(context);
    }

    @Singleton
    protected IQueueDao provideIQueueDao(Context context) {
        return new QueueDao(context);
    }
}
