package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a StopPlayback use case.
 */
public interface StopPlayback {

    /**
     * Stop the playback of the current track if any.
     *
     * @param playbackService Service used to access the playing queue
     * @param callback        Callback to notify the result
     */
    void stopPlayback(IPlaybackService playbackService, StopPlayback$Callback callback);
}
