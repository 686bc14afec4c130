/*
 * Self-rescheduling progress poller. Each run asks GetPlayingStatus about the current playback
 * service. While playing, it reads the position into the view, shows the playing state and posts
 * itself again after 500 ms, so the loop continues as long as the status keeps reporting playing.
 * A pause cancels the pending run and shows the last position as paused; a stop cancels it and
 * zeroes the display. The service comes from setPlaybackService, and release ends the loop and
 * drops the service.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus$Callback;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.utils.Utilities;

import java.lang.ref.WeakReference;

public class ProgressUpdater implements Runnable {

    /**
     * Not final: it is set after construction and cleared by release, so it is null until
     * setPlaybackService is called and again after release.
     */
    private IPlaybackService playbackService;
    private final GetPlayingStatus playingStatus;
    private final GetPlayingProgress playingProgress;
    private final WeakReference view;
    private final UIThread uiThread;

    public ProgressUpdater(GetPlayingStatus playingStatus,
                           GetPlayingProgress playingProgress,
                           IPlaybackPresenter.View view, UIThread uiThread) {
        this.playingStatus = playingStatus;
        this.playingProgress = playingProgress;
        this.view = new WeakReference(view);
        this.uiThread = uiThread;
    }

    public void setPlaybackService(IPlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    /**
     * Takes this off the queue, then drops the service so the updater no longer holds it.
     */
    public void release() {
        this.uiThread.removeCallbacks(this);
        this.playbackService = null;
    }

    @Override
    public void run() {
        if (this.playingStatus != null) {
            // The status goes to an anonymous callback that dispatches to the three methods below.
            this.playingStatus.getPlayingStatus(this.playbackService,
                    new GetPlayingStatus$Callback() {
                        @Override
                        public void onPlaying() {
                            startProgress();
                        }

                        @Override
                        public void onPaused() {
                            stopProgress();
                        }

                        @Override
                        public void onStopped() {
                            resetProgress();
                        }
                    });
        }
    }

    final void startProgress() {
        requestPlayingProgress();

        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.hidePaused();
            view.setPlayState(1);
        }

        // Reposts this same instance, which is what removeCallbacks(this) cancels in the other
        // paths. Example: playing reported at 0 ms, 500 ms and 1000 ms gives three reads, updating
        // the view about every half second.
        this.uiThread.postDelayed(this, Long.valueOf(500L));
    }

    final void stopProgress() {
        // Taken off the queue before the last read, so the paused bar keeps the position at pause.
        this.uiThread.removeCallbacks(this);
        requestPlayingProgress();

        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setPlayState(0);
            view.showPaused();
        }
    }

    final void resetProgress() {
        // No read on stop: the position shown goes straight to zero.
        this.uiThread.removeCallbacks(this);

        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setProgressText(Utilities.formatDuration(0L));
            view.setProgress(0L);
            view.hidePaused();
            view.setPlayState(0);
        }
    }

    private void requestPlayingProgress() {
        this.playingProgress.getPlayingProgress(this.playbackService,
                progress -> updateProgress(progress));
    }

    /**
     * Each reported position updates the label and the bar together.
     */
    private void updateProgress(long progress) {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setProgressText(Utilities.formatDuration(progress));
            view.setProgress(progress);
        }
    }
}
