/*
 * Turns one play-button press into a pause, a resume or a start, depending on the playback
 * service's current state. play wraps the service and callback in an Interaction and hands it to
 * the executor. execute then changes the playback state away from the caller's thread and posts at
 * most one callback through uiThread. Each callback is chosen by reading the service state again
 * after the change, not assumed from the branch taken.
 */
package com.wellelin.beater.core.interactors.player.impl;

import com.wellelin.beater.core.executor.IExecutor;
import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.services.IPlaybackService;

import javax.inject.Inject;

/**
 * Default implementation of a PlayButton, runs the
 * interaction in an interactor thread and notifies
 * its listener in the UI thread
 *
 */
public class PlayButtonInteractor implements PlayButton {
    private final IExecutor executor;
    private final UIThread uiThread;

    @Inject
    public PlayButtonInteractor(IExecutor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void play(IPlaybackService playbackService, Callback callback) {
        // Each press gets a new Interaction carrying its own callback, so presses never share
        // callback state.
        Interaction interaction = new Interaction(playbackService, callback, uiThread);
        executor.execute(interaction);
    }

    private static class Interaction extends AbstractInteraction {
        private final Callback callback;

        public Interaction(IPlaybackService playbackService, Callback callback, UIThread uiThread){
            super(playbackService, uiThread);
            this.callback = callback;
        }

        @Override
        public void execute() {
            // pause when playing, resume when paused, otherwise start playback
            if (playbackService.isPlaying()) {
                playbackService.pausePlayback();
                uiThread.post(this::notifyPaused);

            } else {
                if (playbackService.isPaused()) {
                    playbackService.resume();
                    // Unlike the other branches, a resume that leaves the service not playing
                    // posts nothing, so the callback hears nothing for that press.
                    notifyIfPlaying();
                } else {
                    // This is reached only when the service is neither playing nor paused.
                    // isPlaying is read again afterwards to tell a real start from a toggle that
                    // changed nothing.
                    playbackService.togglePlayback();

                    // With no track to play, playback stays off and onNoTrack is sent.
                    if (playbackService.isPlaying()) {
                        uiThread.post(this::notifyStarted);
                    } else {
                        uiThread.post(this::notifyNoTrack);
                    }
                }
            }
        }

        void notifyPaused() {
            callback.onPause();
        }

        void notifyStarted() {
            callback.onPlay();
        }

        void notifyNoTrack() {
            callback.onNoTrack();
        }

        private void notifyIfPlaying() {
            if (playbackService.isPlaying()) {
                uiThread.post(this::notifyResumed);
            }
        }

        void notifyResumed() {
            callback.onPlay();
        }
    }
}
