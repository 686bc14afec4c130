/*
 * Queues tracks for playback off the caller's thread: addToQueue wraps the playing queue and the
 * tracks in a task and submits it to the injected executor.
 */
package com.wellelin.beater.core.interactors.playlists.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.playlists.AddTracksToQueue;
import com.wellelin.beater.utils.IPlayingQueue;

import java.util.Collection;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class AddTracksToQueueImpl implements AddTracksToQueue {

    private final IExecutor executor;
    private final IPlayingQueue playingQueue;

    @Inject
    public AddTracksToQueueImpl(IExecutor executor, IPlayingQueue playingQueue) {
        this.executor = executor;
        this.playingQueue = playingQueue;
    }
    @Override
    public Future addToQueue(Collection trackVOs) {
        // The caller gets the executor's Future back before the queue is touched.
        return executor.submit(new AddTracksToQueueImpl$Interaction(playingQueue, trackVOs));
    }
}
