package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a shuffle track use case.
 */
public interface ShuffleTrack {

    /**
     * Update the shuffle state of the playing queue of a playback service.
     *
     * @param playbackService Service used to access the playing queue
     * @param callback        Callback to notify the result
     */
    void shuffleTrack(IPlaybackService playbackService, ShuffleTrack$Callback callback);

}
