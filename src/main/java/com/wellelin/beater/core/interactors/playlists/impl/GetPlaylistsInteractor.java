/*
 * Starts a playlist load: loadPlaylists wraps the DAO, the caller's callback and the UI thread in
 * an Interaction and passes it to the executor, returning at once. Results arrive only through the
 * callback.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.playlists.GetPlaylists;

import javax.inject.Inject;

public class GetPlaylistsInteractor implements GetPlaylists {

    private final IExecutor executor;
    private final UIThread uiThread;
    private final IPlaylistDao playlistDao;

    @Inject
    public GetPlaylistsInteractor(IExecutor executor, UIThread uiThread, IPlaylistDao playlistDao) {
        this.executor = executor;
        this.uiThread = uiThread;
        this.playlistDao = playlistDao;
    }

    @Override
    public void loadPlaylists(GetPlaylists.Callback callback) {
        // One Interaction is made per call, so concurrent loads keep separate callbacks.
        executor.execute(new GetPlaylistsInteractor$Interaction(playlistDao, callback, uiThread));
    }
}
