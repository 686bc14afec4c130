package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a GetPlayingProgress use case.
 */
public interface GetPlayingProgress {

    /**
     * Get the progress of the current track.
     *
     * @param playbackService Service used to access the playing queue
     * @param callback        Callback to notify the progress
     */
    void getPlayingProgress(IPlaybackService playbackService, GetPlayingProgress$Callback callback);
}
