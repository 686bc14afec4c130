/*
 * Removes a list of tracks from favorites asynchronously: removeFromFavorites wraps the DAO and
 * the list in a task and submits it to the injected executor.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.playlists.RemoveTracksFromFavorites;

import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class RemoveTracksFromFavoritesImpl implements RemoveTracksFromFavorites {

    private final IExecutor executor;
    private final IPlaylistDao playlistDao;

    @Inject
    public RemoveTracksFromFavoritesImpl(IExecutor executor, IPlaylistDao playlistDao) {
        this.executor = executor;
        this.playlistDao = playlistDao;
    }

    @Override
    public Future removeFromFavorites(List tracks) {
        // The returned Future comes straight from the executor; the DAO removal happens when the
        // task runs.
        return executor.submit(new RemoveTracksFromFavoritesImpl$Interaction(playlistDao, tracks));
    }
}
