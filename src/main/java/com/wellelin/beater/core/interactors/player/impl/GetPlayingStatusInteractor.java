/*
 * Answers a playing-status query by wrapping the service, the callback and the injected UIThread
 * in an Interaction and passing it to the executor. The service is queried there, and the result
 * comes back through UIThread.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

public class GetPlayingStatusInteractor implements GetPlayingStatus {

    private final IExecutor executor;
    private final UIThread uiThread;

    @Inject
    public GetPlayingStatusInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void getPlayingStatus(IPlaybackService playbackService, GetPlayingStatus$Callback callback) {

        // Returns at once; the callback fires later through the posted Runnable.
        executor.execute(new GetPlayingStatusInteractor$Interaction(playbackService, callback, uiThread));
    }
}
