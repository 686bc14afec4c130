/*
 * Entry point for querying automix: getAutomixState packs the service, the callback and the
 * injected UI thread into a fresh action and gives it to the executor, which runs the check; the
 * result comes back only through the callback.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.GetAutomixState;
import com.wellelin.beater.core.interactors.player.GetAutomixState$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

/**
 * Interactor used to get the Automix state of the playback service.
 */
public class GetAutomixStateInteractor implements GetAutomixState {

    private final IExecutor executor;
    private final UIThread uiThread;

    /**
     * Built by the injection graph with its executor and UI thread.
     */
    @Inject
    public GetAutomixStateInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void getAutomixState(IPlaybackService playbackService, final GetAutomixState$Callback callback) {
        this.executor.execute(new GetAutomixStateInteractor$Action(playbackService, callback, this.uiThread));
    }
}
