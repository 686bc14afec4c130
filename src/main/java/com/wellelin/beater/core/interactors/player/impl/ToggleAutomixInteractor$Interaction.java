package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ToggleAutomix$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Updates automix and reports its state to the callback on the UI thread.
 */
class ToggleAutomixInteractor$Interaction extends AbstractInteraction {

    final ToggleAutomix$Callback callback;

    public ToggleAutomixInteractor$Interaction(IPlaybackService playbackService, ToggleAutomix$Callback callback, UIThread uiThread) {
        super(playbackService, uiThread);

        this.callback = callback;
    }

    @Override
    public void execute() {
        // The state is read after this call, so the callback reports the state the toggle left.
        playbackService.toggleAutomix();

        // Exactly one of onAutomixOn or onAutomixOff is posted per run.
        if (playbackService.isAutomixEnabled()) {
            notifyEnabled();
        } else {
            notifyDisabled();
        }
    }

    private void notifyDisabled() {
        this.uiThread.post(new NotifyAutomixOff(this));
    }

    private void notifyEnabled() {
        this.uiThread
                .post(new NotifyAutomixOn(this));
    }

    static class NotifyAutomixOff implements Runnable {

        final ToggleAutomixInteractor$Interaction interaction;

        NotifyAutomixOff(ToggleAutomixInteractor$Interaction interaction) {
            super();
            this.interaction = interaction;
        }

        @Override
        public void run() {
            // Posted when isAutomixEnabled() returned false after toggleAutomix.
            this.interaction.callback.onAutomixOff();
        }
    }

    static class NotifyAutomixOn implements Runnable {

        final ToggleAutomixInteractor$Interaction interaction;

        NotifyAutomixOn(ToggleAutomixInteractor$Interaction interaction) {
            super();
            this.interaction = interaction;
        }

        @Override
        public void run() {
            // Posted when isAutomixEnabled() returned true after toggleAutomix.
            this.interaction.callback.onAutomixOn();
        }
    }
}
