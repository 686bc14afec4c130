package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a SeekToPlayingPosition use case.
 */
public interface SeekToPlayingPosition {

    /**
     * Seek to the position specified in the playing queue for the current track.
     *
     * @param playbackService Service used to access the playing queue
     * @param position        Position in the playing queue
     * @param callback        Callback to notify the result
     */
    void seekToPlayingPosition(IPlaybackService playbackService, int position, Callback callback);

    /**
     * Interface definition of a callback to be invoked when the playing seek completed.
     */
    interface Callback {
        /**
         * Called when the seek operation of the playing queue is complete.
         */
        void onSeekCompleted();
    }
}
