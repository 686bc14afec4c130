package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a GetRepeatMode use case.
 */
public interface GetRepeatMode {

    /**
     * Get the repeat mode of the playing queue.
     *
     * @param playbackService Service used to access the playing queue
     * @param callback        Callback to notify the result
     */
    void getRepeatMode(IPlaybackService playbackService, ChangeRepeatMode$Callback callback);
}
