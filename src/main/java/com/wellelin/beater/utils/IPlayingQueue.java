/*
 * Contract for the play queue: replacing and appending tracks, moving a current position forward,
 * backward or to an index, toggling shuffle, and publishing update events to observers of
 * observeUpdates.
 */
package com.wellelin.beater.utils;

import com.wellelin.beater.core.model.TrackVO;

import java.util.Collection;
import java.util.List;

import rx.Observable;

public interface IPlayingQueue {
    /**
     * When clear is true, the existing queue is emptied before the new tracks are added.
     */
    void replaceTracks(Collection<TrackVO> tracks, boolean clear);

    int size();

    void addTracks(Collection<TrackVO> tracks);

    void clear();

    TrackVO getCurrentTrack();

    int getCurrentIndex();

    int getShufflePosition(int index);

    List getTracks();

    boolean hasNext();

    boolean hasPrevious();

    TrackVO nextTrack();

    TrackVO previousTrack();

    void rewind();

    TrackVO jumpTo(int selectedViewPosition);

    void setShuffle(boolean shuffle);

    void moveTrack(int from, int to);

    boolean isShuffled();

    boolean isEmpty();

    TrackVO getTrackAt(int index);

    void dispatchUpdate();

    Observable observeUpdates();
}
