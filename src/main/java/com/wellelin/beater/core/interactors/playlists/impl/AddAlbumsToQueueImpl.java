/*
 * Appends to the playing queue the tracks that the track DAO finds for the given albums. The query
 * and the append run together in one executor task, so the caller's thread does no database work.
 * The returned Future completes after the queue has been updated.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.playlists.AddAlbumsToQueue;
import com.wellelin.beater.utils.IPlayingQueue;

import java.util.List;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Looks up the tracks of the albums and appends them to the playing queue, both on the executor.
 */
public class AddAlbumsToQueueImpl implements AddAlbumsToQueue {

    private final IExecutor executor;
    private final ITrackDao trackDao;
    private final IPlayingQueue playingQueue;

    @Inject
    public AddAlbumsToQueueImpl(IExecutor executor, ITrackDao trackDao, IPlayingQueue playingQueue) {
        this.executor = executor;
        this.trackDao = trackDao;
        this.playingQueue = playingQueue;
    }

    @Override
    public Future addToQueue(List albums) {
        return executor.submit(() -> playingQueue.addTracks(trackDao.getTracksOfAlbums(albums)));
    }
}
