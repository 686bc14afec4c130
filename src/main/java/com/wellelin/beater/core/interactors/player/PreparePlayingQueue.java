package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.model.TrackVO;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.Future;

/**
 * Interface representing a PreparePlayingQueue use case.
 */
public interface PreparePlayingQueue {

    /**
     * Prepares the playing queue from a collection of tracks and sets the playing position to the
     * position specified.
     *
     * @param queue    Collection of tracks used to prepare the playing queue
     * @param position Position in the playing queue to start to play
     * @return Future to notify if the background operation is over
     */
    Future prepareQueue(Collection<TrackVO> queue, int position);

    /**
     * Prepares a shuffled playing queue from a collection of tracks and sets the playing position to the
     * position specified.
     *
     * @param queue    Collection of tracks used to prepare the playing queue
     * @param position Position in the playing queue to start to play
     * @return Future to notify if the background operation is over
     */
    Future prepareShuffledQueue(Collection<TrackVO> queue, int position);

    /**
     * Prepares the playing queue from the content of a back-up file.
     *
     * @param litiBackup Back-up file
     * @return Future to notify if the background operation is over
     */
    Future prepareQueueFromFile(File litiBackup);
}
