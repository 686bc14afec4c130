package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a GoToNextTrack use case.
 */
public interface GoToNextTrack {

    /**
     * Go to the next track in the playing queue of the playback service.
     *
     * @param playbackService Service containing the track information
     * @param callback        Callback to notify the result
     */
    void goToNextTrack(IPlaybackService playbackService, GoToNextTrack$Callback callback);
}
