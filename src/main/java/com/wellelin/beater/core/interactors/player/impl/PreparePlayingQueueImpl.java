/*
 * Builds the shared playing queue in the background from one of three sources: a track collection
 * kept in order, the same collection shuffled, or a file. Each method wraps the injected
 * playingQueue and the inputs it needs in a task and submits it to the executor. The Future is
 * returned so the caller can wait until the queue is ready before starting playback. Only the file
 * variant uses trackDao.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.interactors.player.PreparePlayingQueue;
import com.wellelin.beater.core.interactors.player.impl.tasks.PrepareFromFile;
import com.wellelin.beater.core.interactors.player.impl.tasks.PrepareWithShuffle;
import com.wellelin.beater.core.interactors.player.impl.tasks.PrepareWithoutShuffle;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.MediaLibraryUpdateService;
import com.wellelin.beater.utils.IPlayingQueue;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class PreparePlayingQueueImpl implements PreparePlayingQueue {

    /**
     * The same playingQueue instance is handed to every task, so tasks submitted close together
     * write the same queue. Their order depends on how the executor runs them.
     */
    private final IPlayingQueue playingQueue;
    private final IExecutor executor;
    private final ITrackDao trackDao;
    private final MediaLibraryUpdateService mediaLibraryUpdateService;

    @Inject
    public PreparePlayingQueueImpl(IPlayingQueue playingQueue, IExecutor executor, ITrackDao trackDao,
                                   MediaLibraryUpdateService mediaLibraryUpdateService) {
        this.playingQueue = playingQueue;
        this.executor = executor;
        this.trackDao = trackDao;
        this.mediaLibraryUpdateService = mediaLibraryUpdateService;
    }

    @Override
    public Future prepareShuffledQueue(Collection<TrackVO> collection, int position) {
        PrepareWithShuffle task = new PrepareWithShuffle(playingQueue, collection,
                position);
        return executor.submit(task);
    }

    @Override
    public Future prepareQueue(Collection<TrackVO> collection, int position) {
        PrepareWithoutShuffle task = new PrepareWithoutShuffle(playingQueue, collection,
                position);
        return executor.submit(task);
    }

    @Override
    public Future prepareQueueFromFile(File file) {
        PrepareFromFile task = new PrepareFromFile(playingQueue, trackDao, file);
        return executor.submit(task);
    }
}
