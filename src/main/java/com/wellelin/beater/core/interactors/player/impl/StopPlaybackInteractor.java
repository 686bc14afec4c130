/*
 * Offers stopping playback as an asynchronous call. Each request wraps the given playback service
 * and callback, with the injected UI thread, in a new interaction and hands it to the injected
 * executor. The method returns without waiting, and the result arrives later through the callback.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.StopPlayback;
import com.wellelin.beater.core.interactors.player.StopPlayback$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

public class StopPlaybackInteractor implements StopPlayback{

    private final IExecutor executor;
    private final UIThread uiThread;

    @Inject
    public StopPlaybackInteractor(final IExecutor executor, final UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void stopPlayback(final IPlaybackService playbackService, final StopPlayback$Callback callback) {
        executor.execute(new StopPlaybackInteractor$Interaction(playbackService, callback, uiThread));
    }

}
