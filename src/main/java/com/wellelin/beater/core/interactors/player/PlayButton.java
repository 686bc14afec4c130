package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a play button use case.
 */
public interface PlayButton {

    /**
     * Update the playing status of a playback service depending on its current state.
     *
     * @param playbackService Playback service
     * @param callback        Callback to notify the result
     */
    void play(IPlaybackService playbackService, Callback callback);

    /**
     * Interface definition for a callback to be invoked with the new playing status of the queue.
     */
    interface Callback {
        /**
         * Notify that the playback status has changed to 'playing'.
         */
        void onPlay();

        /**
         * Notify that the playback status has changed to 'paused'.
         */
        void onPause();

        /**
         * Notify that the action failed because there was no track ready to play.
         */
        void onNoTrack();
    }
}
