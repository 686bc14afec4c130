/*
 * Adds to the favorites the tracks that the track DAO finds for the given albums. One executor
 * task runs the track query and passes its result straight to the playlist DAO, so the caller's
 * thread does no database work and the returned Future completes only after both the lookup and
 * the write.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.playlists.AddAlbumToFavorites;

import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Looks up the tracks of the albums and adds them to the favorites, both on the executor.
 */
public class AddAlbumToFavoriteImpl implements AddAlbumToFavorites {

    private final IExecutor executor;
    private final ITrackDao trackDao;
    private final IPlaylistDao playlistDao;

    @Inject
    public AddAlbumToFavoriteImpl(IExecutor executor, ITrackDao trackDao, IPlaylistDao playlistDao) {
        this.executor = executor;
        this.trackDao = trackDao;
        this.playlistDao = playlistDao;
    }

    @Override
    public Future addToFavorites(List albums) {
        return executor.submit(() -> playlistDao.addFavorites(trackDao.getTracksOfAlbums(albums)));
    }
}
