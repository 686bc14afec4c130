/*
 * Entry point for toggling the current track's favorite state. requestUpdate builds an Interaction
 * from the stored DAO, playing queue and UI thread plus the caller's callback, then hands it to
 * the executor. Nothing is returned; the outcome reaches the caller only through the callback.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.playlists.FavoriteUpdate;
import com.wellelin.beater.core.interactors.playlists.FavoriteUpdate$Callback;
import com.wellelin.beater.utils.IPlayingQueue;

import javax.inject.Inject;

public class FavoriteUpdateInteractor implements FavoriteUpdate {

    private final IExecutor executor;
    private final UIThread uiThread;
    private final IPlaylistDao playlistDao;
    private final IPlayingQueue playingQueue;

    @Inject
    public FavoriteUpdateInteractor(IExecutor executor, UIThread uiThread, IPlaylistDao playlistDao, IPlayingQueue playingQueue) {
        this.executor = executor;
        this.uiThread = uiThread;
        this.playlistDao = playlistDao;
        this.playingQueue = playingQueue;
    }

    @Override
    public void requestUpdate(FavoriteUpdate$Callback callback) {
        // A new Interaction is made for each request, so each callback is tied to its own run.
        executor.execute(new FavoriteUpdateInteractor$Interaction(playlistDao, playingQueue, callback, uiThread));
    }
}
