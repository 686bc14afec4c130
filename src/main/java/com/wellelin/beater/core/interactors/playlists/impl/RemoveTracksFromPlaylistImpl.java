package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromPlaylist;

import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Runs the removal of tracks from a named playlist on the executor, and returns the Future so
 * callers can wait for it.
 */
public class RemoveTracksFromPlaylistImpl implements RemoveTracksFromPlaylist {

    private final IExecutor executor;
    private final IPlaylistDao playlistDao;

    @Inject
    public RemoveTracksFromPlaylistImpl(IExecutor executor, IPlaylistDao playlistDao) {
        this.executor = executor;
        this.playlistDao = playlistDao;
    }

    @Override
    public Future removeFromPlaylist(List tracks, String playlistName) {
        return executor.submit(() -> playlistDao.removeTracksFromPlaylist(playlistName, tracks));
    }
}
