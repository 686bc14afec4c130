/*
 * Answers a repeat-mode query by packaging the service, the callback and the injected UIThread
 * into an Interaction that the executor runs. The result comes back as one of the
 * ChangeRepeatMode$Callback repeat methods.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ChangeRepeatMode$Callback;
import com.wellelin.beater.core.interactors.player.GetRepeatMode;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

public class GetRepeatModeInteractor implements GetRepeatMode {

    private final IExecutor executor;
    private final UIThread  uiThread;

    @Inject
    public GetRepeatModeInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void getRepeatMode(IPlaybackService playbackService, ChangeRepeatMode$Callback callback) {
        // Returns straight away, and nothing is reported if the mode matches none of the three
        // handled values.
        executor.execute(new GetRepeatModeInteractor$Interaction(playbackService, callback, uiThread));
    }
}
