package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a PlayTrackAtPosition use case.
 */
public interface PlayTrackAtPosition {

    /**
     * Load the track at the specified position in the queue and play it.
     *
     * @param playbackService Service containing the track information
     * @param position        Position of the track to play in the queue
     * @param callback        Callback to notify the result
     */
    void playTrackAtPosition(IPlaybackService playbackService, int position, Callback callback);

    /**
     * Interface definition of a callback to be invoked when the track has been played.
     */
    interface Callback {
        /**
         * Callback called when the track object has been loaded and played.
         *
         * @param track Loaded Track Object
         */
        void onTrackPlayed(TrackVO track);
    }
}
