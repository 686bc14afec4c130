/*
 * Moves playback to a position and tells the caller once the seek call has returned.
 * seekToPlayingPosition wraps the service, position and callback in an Interaction run by the
 * executor. execute calls seekTo on the worker thread, then posts onSeekCompleted through
 * uiThread.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.SeekToPlayingPosition;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

public class SeekToPlayingPositionInteractor implements SeekToPlayingPosition {
    private final IExecutor executor;
    private final UIThread uiThread;

    @Inject
    public SeekToPlayingPositionInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void seekToPlayingPosition(IPlaybackService playbackService, int position, Callback callback) {
        Interaction interaction = new Interaction(playbackService, position, callback, uiThread);
        executor.execute(interaction);
    }

    private static class Interaction extends AbstractInteraction {
        private final int position;
        final Callback callback;

        public Interaction(IPlaybackService playbackService, int position, Callback callback,
                           UIThread uiThread) {
            super(playbackService, uiThread);
            this.position = position;
            this.callback = callback;
        }

        @Override
        public void execute() {
            // position is forwarded unchanged, and this class does no range check, so any bounds
            // rule is left to the service.
            playbackService.seekTo(position);
            // Posted unconditionally after seekTo returns, with no result checked, so
            // onSeekCompleted arrives for any position value passed in.
            uiThread.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSeekCompleted();
                }
            });
        }
    }
}
