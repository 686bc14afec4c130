package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.player.ChangeRepeatMode$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

final class ChangeRepeatModeInteractor$Action implements Interactor {
    private final IPlaybackService playbackService;
    private final UIThread uiThread;
    final ChangeRepeatMode$Callback callback;

    public ChangeRepeatModeInteractor$Action(IPlaybackService playbackService, ChangeRepeatMode$Callback callback, UIThread uiThread) {
        this.playbackService = playbackService;
        this.callback = callback;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {
        // The mode is advanced first and read back afterwards, so the callback reports the new
        // mode rather than the previous one. The reads run on the executor; only the notification
        // goes to the UI thread.
        updateRepeatMode();

        // Notifies the callback about the new repeat mode of the playback service
        if (playbackService.isRepeatAll()) {
            uiThread.post(new ChangeRepeatModeInteractor$Action$1(this));
        } else if (playbackService.isRepeatOne()) {
            uiThread.post(new ChangeRepeatModeInteractor$Action$2(this));
        } else if (playbackService.isRepeatOff()) {
            // If the service reports none of the three modes, nothing is posted and the callback
            // is never called.
            uiThread.post(new ChangeRepeatModeInteractor$Action$3(this));
        }
    }

    // Moves the playback service on from its current repeat mode
    private void updateRepeatMode() {
        if (playbackService.isRepeatOff()) {
            playbackService.switchRepeatModeFromOff();
        } else if (playbackService.isRepeatOne()) {
            playbackService.switchRepeatModeFromOne();
        } else {
            // Any state that is neither off nor one is advanced as repeat-all.
            playbackService.switchRepeatModeFromAll();
        }
    }
}
