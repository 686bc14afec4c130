package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Interface representing a play button use case.
 */
public interface PlayButton {

    /**
     * Update the playing status of a playback service depending on its current state.
     *
     * @param playbackService Playback service
     * @param callback        Callback to notify the result
     */
    void play(IPlaybackService playbackService, PlayButton$Callback callback);

}
