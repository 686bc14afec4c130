/*
 * Contract for the play queue: positional track access, current position, reordering, clearing and
 * shuffle state.
 */
package com.wellelin.beater.core.dao;

import com.wellelin.beater.core.model.TrackVO;

import java.util.Collection;
import java.util.List;

public interface IQueueDao {

    TrackVO getTrack(int position);

    int setShuffle(int position, boolean shuffle);

    void addTracks(Collection<TrackVO> tracks);

    void addAllTracks();

    void setCurrentPosition(int position);

    void moveTrack(int currentPos, int newPos);

    int getShufflePosition(int position);

    int getCurrentPosition();

    void clearQueue();

    boolean isShuffled();

    int getQueueSize();

    /**
     * Raw List, so callers must cast its elements.
     */
    List getTracks();
}
