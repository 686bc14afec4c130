package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.interactors.player.GetPlayingStatus$Callback;

/**
 * Posted to the UI thread when the service is paused and not playing; reports onPaused.
 */
final class GetPlayingStatusInteractor$Interaction$$Lambda$2 implements Runnable {

    private final GetPlayingStatus$Callback callback;

    private GetPlayingStatusInteractor$Interaction$$Lambda$2(GetPlayingStatus$Callback callback) {
        this.callback = callback;
    }

    public static Runnable create(GetPlayingStatus$Callback callback) {
        return new GetPlayingStatusInteractor$Interaction$$Lambda$2(callback);
    }

    @Override
    public void run() {
        this.callback.onPaused();
    }
}
