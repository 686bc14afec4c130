/*
 * Plays the track at a queue index and reports which track started. playTrackAtPosition wraps the
 * service, index and callback in an Interaction for the executor. execute asks the service for
 * that track and, when one comes back, posts onTrackPlayed with it through uiThread.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.PlayTrackAtPosition;
import com.wellelin.beater.core.model.TrackVO;
import com.wellelin.beater.core.services.IPlaybackService;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class PlayTrackAtPositionInteractor implements PlayTrackAtPosition {
    private final IExecutor executor;
    private final UIThread uiThread;

    @Inject
    public PlayTrackAtPositionInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void playTrackAtPosition(IPlaybackService playbackService, int position, Callback callback) {
        Interaction interaction = new Interaction(playbackService, callback, position, uiThread);
        executor.execute(interaction);
    }

    private static class Interaction extends AbstractInteraction {
        private final int position;
        final Callback callback;

        public Interaction(IPlaybackService playbackService, Callback callback, int position, UIThread uiThread) {
            super(playbackService, uiThread);
            this.callback = callback;
            this.position = position;
        }

        @Override
        public void execute() {
            // An absent Optional posts no callback at all, so a caller must not rely on one
            // arriving for every request.
            Optional<TrackVO> optional = playbackService.playTrackAt(position);
            if (optional.isPresent())
                uiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // optional is never reassigned, which makes it effectively final and lets
                        // this anonymous Runnable read it later when uiThread runs it. Reassigning
                        // it would stop this from compiling.
                        callback.onTrackPlayed(optional.get());
                    }
                });
        }
    }
}
