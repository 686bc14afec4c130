package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a get playing status use case.
 */
public interface GetPlayingStatus {

    /**
     * Get the current playing status of a playback service.
     *
     * @param playbackService Playback service to check
     * @param callback        Callback to notify the result
     */
    void getPlayingStatus(IPlaybackService playbackService, GetPlayingStatus$Callback callback);

}
