/*
 * Reads the service's automix flag once on the executor's thread and reports it to the callback on
 * the UI thread. execute branches on isAutomixEnabled and posts either NotifyAutomixEnabled or
 * NotifyAutomixDisabled. Each Runnable keeps a reference to the action and calls the matching
 * callback method through its callback field when the UI thread runs it.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.Interactor;
import com.wellelin.beater.core.interactors.player.GetAutomixState$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

class GetAutomixStateInteractor$Action implements Interactor {
    private final IPlaybackService playbackService;
    private final UIThread uiThread;
    /**
     * Package-private so the static nested Runnables can read it through the action they hold.
     */
    final GetAutomixState$Callback callback;

    public GetAutomixStateInteractor$Action(IPlaybackService playbackService, GetAutomixState$Callback callback, UIThread uiThread) {
        this.playbackService = playbackService;
        this.callback = callback;
        this.uiThread = uiThread;
    }

    @Override
    public void execute() {
        // Exactly one of the two notifications is posted per execute; the automix state is only
        // read here, never changed.
        if (playbackService.isAutomixEnabled()) { // Automix is enabled
            notifyAutomixEnabled();
        } else { // Automix is disabled
            notifyAutomixDisabled();
        }
    }

    private void notifyAutomixDisabled() {
        uiThread.post(new NotifyAutomixDisabled(this));
    }

    private void notifyAutomixEnabled() {
        uiThread.post(new NotifyAutomixEnabled(this));
    }

    static class NotifyAutomixDisabled implements Runnable {
        final GetAutomixStateInteractor$Action action;

        NotifyAutomixDisabled(GetAutomixStateInteractor$Action action) {
            this.action = action;
        }

        @Override
        public void run() {
            // Posted for the disabled state; NotifyAutomixEnabled covers the enabled one.
            action.callback.onAutomixDisabled();
        }
    }

    static class NotifyAutomixEnabled implements Runnable {
        final GetAutomixStateInteractor$Action action;

        NotifyAutomixEnabled(GetAutomixStateInteractor$Action action) {
            this.action = action;
        }

        @Override
        public void run() {
            action.callback.onAutomixEnabled();
        }
    }
}
