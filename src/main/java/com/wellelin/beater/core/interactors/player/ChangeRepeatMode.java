package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a ChangeRepeatMode use case.
 */
public interface ChangeRepeatMode {

    /**
     * Change the repeat mode of the playing queue.
     *
     * @param playbackService Service used to access the playing queue
     * @param callback        Callback to notify the result
     */
    void changeRepeatMode(IPlaybackService playbackService, ChangeRepeatMode$Callback callback);
}
