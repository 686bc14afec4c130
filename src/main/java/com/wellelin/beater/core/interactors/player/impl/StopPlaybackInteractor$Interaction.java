/*
 * Runs on the executor's thread. It stops playback through the playback service, then posts a
 * NotifyStopped runnable to the UI thread, and that runnable calls the callback's onStopped.
 * NotifyStopped holds the whole interaction and reads its callback field when it runs, so
 * onStopped is called only after stopPlayback has returned.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.StopPlayback$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Stops playback and notifies the callback on the UI thread.
 */
class StopPlaybackInteractor$Interaction extends AbstractInteraction {

    final StopPlayback$Callback callback;

    public StopPlaybackInteractor$Interaction(IPlaybackService playbackService, StopPlayback$Callback callback, UIThread uiThread) {
        super(playbackService, uiThread);

        this.callback = callback;
    }

    @Override
    public void execute() {
        playbackService.stopPlayback();

        this.uiThread.post(new NotifyStopped(this));
    }

    static class NotifyStopped implements Runnable {

        final StopPlaybackInteractor$Interaction interaction;

        NotifyStopped(StopPlaybackInteractor$Interaction interaction) {
            super();
            this.interaction = interaction;
        }

        @Override
        public void run() {
            this.interaction.callback.onStopped();
        }
    }
}
