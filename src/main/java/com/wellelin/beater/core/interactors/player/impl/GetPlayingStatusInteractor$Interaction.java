package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Runs on the executor and posts exactly one callback method to the UI thread per execution.
 */
class GetPlayingStatusInteractor$Interaction implements Interactor {

    private final IPlaybackService          service;
    private final GetPlayingStatus$Callback callback;
    private final UIThread                  uiThread;

    public GetPlayingStatusInteractor$Interaction(IPlaybackService service, GetPlayingStatus$Callback callback,
                                                  UIThread uiThread) {
        this.service = service;
        this.callback = callback;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {

        // isPlaying is checked first, so a service that reports both playing and paused is
        // reported as playing. A service that reports neither is reported as stopped.
        if (service.isPlaying()) {
            notifyPlaying();
        } else if (service.isPaused()) {
            notifyPaused();
        } else {
            notifyStopped();
        }
    }

    private void notifyStopped() {
        uiThread.post(GetPlayingStatusInteractor$Interaction$$Lambda$1.create(callback));
    }

    private void notifyPaused() {
        uiThread.post(GetPlayingStatusInteractor$Interaction$$Lambda$2.create(callback));
    }

    private void notifyPlaying() {
        uiThread.post(GetPlayingStatusInteractor$Interaction$$Lambda$3.create(callback));
    }
}
