/*
 * Flips the playback service's shuffle mode and reports the resulting mode. shuffleTrack wraps the
 * service and callback in an Interaction for the executor. execute toggles shuffle on the worker
 * thread, then reads isShuffling and posts either onShuffleOn or onShuffleOff through uiThread.
 * Exactly one callback follows each toggle.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.ShuffleTrack;
import com.wellelin.beater.core.interactors.player.ShuffleTrack$Callback;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

public class ShuffleTrackInteractor implements ShuffleTrack {
    private final IExecutor executor;
    private final UIThread uiThread;

    @Inject
    public ShuffleTrackInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void shuffleTrack(IPlaybackService playbackService, ShuffleTrack$Callback callback) {
        Interaction interaction = new Interaction(playbackService, callback, uiThread);
        executor.execute(interaction);
    }

    private static final class Interaction extends AbstractInteraction {
        final ShuffleTrack$Callback callback;

        public Interaction(IPlaybackService playbackService, ShuffleTrack$Callback callback, UIThread uiThread) {
            super(playbackService, uiThread);
            this.callback = callback;
        }

        @Override
        public void execute() {
            playbackService.toggleShuffle();
            // The mode is read back after toggling rather than predicted from the previous value,
            // so the callback reports the mode the service reports once the toggle has run.
            if (playbackService.isShuffling()) {
                uiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onShuffleOn();
                    }
                });
            } else {
                uiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onShuffleOff();
                    }
                });
            }
        }
    }
}
