/*
 * Offers the automix toggle as an asynchronous call. Each request wraps the given playback service
 * and callback, with the injected UI thread, in a new interaction and hands it to the injected
 * executor. The method returns at once, and the callback later hears whether automix ended up on
 * or off.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ToggleAutomix;
import com.wellelin.beater.core.interactors.player.ToggleAutomix$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

public class ToggleAutomixInteractor implements ToggleAutomix{

    private final IExecutor executor;
    private final UIThread uiThread;

    @Inject
    public ToggleAutomixInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void toggleAutomix(final IPlaybackService playbackService, final ToggleAutomix$Callback callback) {
        executor.execute(new ToggleAutomixInteractor$Interaction(playbackService,  callback, uiThread));
    }
}
