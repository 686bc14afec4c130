/*
 * Copies the current playing queue into a named playlist. Reading the queue and the DAO write run
 * in one executor task. The callback is posted to the UI thread only after the write returns, so
 * it fires once the tracks are stored.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.IPlaylistDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.playlists.AddQueueToPlaylist;
import com.wellelin.beater.utils.IPlayingQueue;

import javax.inject.Inject;

/**
 * Stores the tracks of the playing queue in a playlist on the executor, then calls back on the UI
 * thread.
 */
public class AddQueueToPlaylistInteractor implements AddQueueToPlaylist {

    private final IExecutor executor;
    private final UIThread uiThread;
    private final IPlaylistDao playlistDao;
    private final IPlayingQueue playingQueue;

    @Inject
    public AddQueueToPlaylistInteractor(IExecutor executor, UIThread uiThread, IPlaylistDao playlistDao, IPlayingQueue playingQueue) {
        this.executor = executor;
        this.uiThread = uiThread;
        this.playlistDao = playlistDao;
        this.playingQueue = playingQueue;
    }

    @Override
    public void addQueue(String playlistName, Callback callback) {
        executor.execute(() -> {
            // The queue is read inside the task, not when addQueue is called, so tracks added
            // before the task runs are included.
            playlistDao.addTracksToPlaylist(playlistName, playingQueue.getTracks());
            // Posted rather than called directly, because the task runs on an executor thread and
            // the Callback contract promises the UI thread. If the write throws, this line is not
            // reached and the callback never fires.
            uiThread.post(callback::onComplete);
        });
    }
}
