/*
 * Entry point for querying the shuffle state: each call wraps the given playback service and
 * callback, together with the injected uiThread, in a new interaction and hands it to the
 * executor, so the state is read and reported later, not during this call.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.GetShuffleState;
import com.wellelin.beater.core.interactors.player.ShuffleTrack$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

public class GetShuffleStateInteractor implements GetShuffleState {

    private final IExecutor executor;
    private final UIThread uiThread;

    @Inject
    public GetShuffleStateInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void getShuffleState(IPlaybackService service, ShuffleTrack$Callback callback) {
        // A fresh interaction per call keeps each request's callback separate.
        GetShuffleStateInteractor$Interaction interaction = new GetShuffleStateInteractor$Interaction(service, callback, uiThread);
        executor.execute(interaction);
    }
}
