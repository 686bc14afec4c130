/*
 * Adds a list of tracks to favorites off the caller's thread: addToFavorites wraps the DAO and the
 * list in a task and hands it to the injected executor.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.playlists.AddTracksToFavorites;

import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class AddTracksToFavoritesImpl implements AddTracksToFavorites {

    private final IExecutor executor;
    private final IPlaylistDao playlistDao;

    @Inject
    public AddTracksToFavoritesImpl(IExecutor executor, IPlaylistDao playlistDao) {
        this.executor = executor;
        this.playlistDao = playlistDao;
    }

    @Override
    public Future addToFavorites(List tracks) {
        // Returns the executor's Future at once; the DAO write happens whenever the task runs.
        return executor.submit(new AddTracksToFavoritesImpl$Interaction(playlistDao, tracks));
    }
}
