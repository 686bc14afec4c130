package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a GoToPreviousTrack use case.
 */
public interface GoToPreviousTrack {

    /**
     * Go to the previous track in the playing queue of the playback service.
     *
     * @param playbackService Service containing the track information
     * @param callback        Callback to notify the result
     */
    void goToPreviousTrack(IPlaybackService playbackService, GoToPreviousTrack$Callback callback);
}
