/*
 * Reads the playback service's playing mode and posts the matching repeat callback to the UI
 * thread. The service and UIThread are handed to AbstractInteraction's constructor, and execute
 * reads them back as inherited fields. Each Notify Runnable holds this interaction and reaches its
 * callback when it runs.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ChangeRepeatMode$Callback;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.utils.Consts;

final class GetRepeatModeInteractor$Interaction extends AbstractInteraction {

    /**
     * Package-visible so the Notify Runnables can read it when they run.
     */
    final ChangeRepeatMode$Callback callback;

    public GetRepeatModeInteractor$Interaction(IPlaybackService playbackService, ChangeRepeatMode$Callback callback, UIThread uiThread) {

        super(playbackService, uiThread);
        this.callback = callback;
    }

    @Override
    public void execute() {
        Consts.PlayingMode playingMode = playbackService.getPlayingMode();
        // The constant sits on the left of equals, so a null mode just fails each test instead of
        // throwing. A mode other than these three, or null, falls through with nothing posted, and
        // the callback is never called.
        if (Consts.PlayingMode.NORMAL_OFF.equals(playingMode)) {
            uiThread.post(new NotifyRepeatOff(this));
        } else if (Consts.PlayingMode.REPEAT_ALL.equals(playingMode)) {
            uiThread.post(new NotifyRepeatAll(this));
        } else if (Consts.PlayingMode.REPEAT_ONE.equals(playingMode)) {
            uiThread.post(new NotifyRepeatOne(this));
        }

    }

    /**
     * Each Notify class keeps the whole interaction and calls one method on its callback:
     * onRepeatOff here, and onRepeatAll and onRepeatOne below.
     */
    static class NotifyRepeatOff implements Runnable {

        final GetRepeatModeInteractor$Interaction interaction;

        @Override
        public void run() {
            interaction.callback.onRepeatOff();
        }

        NotifyRepeatOff(GetRepeatModeInteractor$Interaction interaction) {
            this.interaction = interaction;
        }
    }

    static class NotifyRepeatAll implements Runnable {

        final GetRepeatModeInteractor$Interaction interaction;

        @Override
        public void run() {
            interaction.callback.onRepeatAll();
        }

        NotifyRepeatAll(GetRepeatModeInteractor$Interaction interaction) {
            this.interaction = interaction;
        }
    }

    static class NotifyRepeatOne implements Runnable {

        final GetRepeatModeInteractor$Interaction interaction;

        @Override
        public void run() {
            interaction.callback.onRepeatOne();
        }

        NotifyRepeatOne(GetRepeatModeInteractor$Interaction interaction) {
            this.interaction = interaction;
        }
    }
}
