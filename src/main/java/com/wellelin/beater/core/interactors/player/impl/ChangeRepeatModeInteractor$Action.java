/*
 * Runs one repeat-mode change on the executor's thread, then reports the resulting mode to the
 * callback on the UI thread. execute first advances the service's mode through updateRepeatMode,
 * then reads the mode back. It posts one of three small Runnables; each holds the action and calls
 * the matching callback method when the UI thread runs it.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.player.ChangeRepeatMode$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

final class ChangeRepeatModeInteractor$Action implements Interactor {
    private final IPlaybackService playbackService;
    private final UIThread uiThread;
    /**
     * Left package-private so the static nested Runnables can reach the callback through the
     * action they hold.
     */
    final ChangeRepeatMode$Callback callback;

    public ChangeRepeatModeInteractor$Action(IPlaybackService playbackService, ChangeRepeatMode$Callback callback, UIThread uiThread) {
        this.playbackService = playbackService;
        this.callback = callback;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {
        // The switch must happen before the checks below, so the callback hears the mode after the
        // change, not the one in force before it.
        updateRepeatMode();

        // Notifies the callback about the new repeat mode of the playback service
        if (playbackService.isRepeatAll()) {
            // Checked in the order all, one, off; if the service reports none of the three,
            // nothing is posted and the callback is not called.
            uiThread.post(new NotifyRepeatAll(this));
        } else if (playbackService.isRepeatOne()) {
            uiThread.post(new NotifyRepeatOne(this));
        } else if (playbackService.isRepeatOff()) {
            uiThread.post(new NotifyRepeatOff(this));
        }
    }

    // Moves the playback service on from its current repeat mode
    private void updateRepeatMode() {
        if (playbackService.isRepeatOff()) {
            playbackService.switchRepeatModeFromOff();
        } else if (playbackService.isRepeatOne()) {
            playbackService.switchRepeatModeFromOne();
        } else {
            // Any mode that is neither off nor one is treated as repeat-all here.
            playbackService.switchRepeatModeFromAll();
        }
    }

    static class NotifyRepeatAll implements Runnable {
        final ChangeRepeatModeInteractor$Action action;

        NotifyRepeatAll(ChangeRepeatModeInteractor$Action action) {
            this.action = action;
        }

        @Override
        public void run() {
            action.callback.onRepeatAll();
        }
    }

    static class NotifyRepeatOne implements Runnable {
        final ChangeRepeatModeInteractor$Action action;

        NotifyRepeatOne(ChangeRepeatModeInteractor$Action action) {
            this.action = action;
        }

        @Override
        public void run() {
            action.callback.onRepeatOne();
        }
    }

    static class NotifyRepeatOff implements Runnable {
        final ChangeRepeatModeInteractor$Action action;

        NotifyRepeatOff(ChangeRepeatModeInteractor$Action action) {
            this.action = action;
        }

        @Override
        public void run() {
            action.callback.onRepeatOff();
        }
    }
}
