package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a GetAutomixState use case.
 */
public interface GetAutomixState {

    /**
     * Get the current Automix state of the playing queue of a playback service.
     *
     * @param playbackService Service used to access the playing queue
     * @param callback        Callback to notify the result
     */
    void getAutomixState(IPlaybackService playbackService, GetAutomixState$Callback callback);
}
