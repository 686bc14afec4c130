/*
 * A Callable that reads the playback position from the given service. GetPlayingProgressInteractor
 * submits it to its executor and emits the Long it returns.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.services.IPlaybackService;

import java.util.concurrent.Callable;

class GetPlayingProgressInteractor$Interaction implements Callable {

    private final IPlaybackService playbackService;

    @Override
    public Object call() {
        return loadProgress();
    }

    GetPlayingProgressInteractor$Interaction(IPlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    /**
     * Returns what getPosition reports, boxed as a Long.
     */
    public Long loadProgress() {
        return playbackService.getPosition();
    }
}
