package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a ToggleAutomix use case.
 */
public interface ToggleAutomix {

    /**
     * Toggle the Automix state of the playing queue of a playback service.
     *
     * @param playbackService Service used to access the playing queue
     * @param callback        Callback to notify the result
     */
    void toggleAutomix(IPlaybackService playbackService, ToggleAutomix$Callback callback);
}
