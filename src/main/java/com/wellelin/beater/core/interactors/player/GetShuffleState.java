package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a get shuffle state use case.
 */
public interface GetShuffleState {

    /**
     * Get the current shuffle state of the playing queue of a playback service.
     *
     * @param playbackService Service used to access the playing queue
     * @param callback        Callback to notify the result
     */
    void getShuffleState(IPlaybackService playbackService, ShuffleTrack$Callback callback);
}
