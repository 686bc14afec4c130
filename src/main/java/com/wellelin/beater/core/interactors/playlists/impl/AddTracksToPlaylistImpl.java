package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.playlists.AddTracksToPlaylist;

import java.util.Collection;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class AddTracksToPlaylistImpl implements AddTracksToPlaylist {

    private final IExecutor executor;
    /**
     * Package-private rather than private so the AddTracksToPlaylistImpl$1 task can read it when
     * it runs.
     */
    final IPlaylistDao playlistDao;

    @Inject
    public AddTracksToPlaylistImpl(IExecutor executor, IPlaylistDao playlistDao) {
        this.executor = executor;
        this.playlistDao = playlistDao;
    }

    @Override
    public Future addToPlaylist(Collection tracks, String playlistName) {
        // The playlist name and tracks are captured now. The DAO call happens later, on the
        // executor.
        return executor.submit(new AddTracksToPlaylistImpl$1(this, playlistName, tracks));
    }
}
