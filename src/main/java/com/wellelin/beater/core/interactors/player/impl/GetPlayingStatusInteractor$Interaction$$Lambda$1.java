package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.interactors.player.GetPlayingStatus$Callback;

/**
 * Posted to the UI thread when the service is neither playing nor paused; reports onStopped.
 */
final class GetPlayingStatusInteractor$Interaction$$Lambda$1 implements Runnable {

    private final GetPlayingStatus$Callback callback;

    private GetPlayingStatusInteractor$Interaction$$Lambda$1(GetPlayingStatus$Callback callback) {
        this.callback = callback;
    }

    public static Runnable create(GetPlayingStatus$Callback callback) {
        return new GetPlayingStatusInteractor$Interaction$$Lambda$1(callback);
    }

    @Override
    public void run() {
        this.callback.onStopped();
    }
}
