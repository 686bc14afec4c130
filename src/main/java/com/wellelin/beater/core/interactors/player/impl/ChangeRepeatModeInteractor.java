/*
 * Entry point for changing the repeat mode: changeRepeatMode wraps the service, the callback and
 * the injected UI thread into an action and hands it to the executor, leaving the threading to the
 * executor.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ChangeRepeatMode;
import com.wellelin.beater.core.interactors.player.ChangeRepeatMode$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

/**
 * Interactor that sets the repeat mode of the playing queue.
 */
public class ChangeRepeatModeInteractor implements ChangeRepeatMode {

    private final IExecutor executor;
    private final UIThread uiThread;

    private ChangeRepeatMode$Callback callback;

    @Inject
    public ChangeRepeatModeInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void changeRepeatMode(IPlaybackService playbackService, ChangeRepeatMode$Callback callback) {
        this.callback = callback;
        // A new action is built for each call, so separate calls keep their own callback and
        // service.
        this.executor.execute(new ChangeRepeatModeInteractor$Action(playbackService, callback, this.uiThread));
    }
}
