/*
 * Drives the progress display from a one-off play-status query. Playing reads the current position
 * once, shows the playing state and schedules the shared ProgressUpdater to run after 500 ms, from
 * where it keeps itself going. Paused cancels that schedule, reads the final position and shows
 * the paused state. Stopped cancels it and zeroes the display. Progress reads go through
 * GetPlayingProgress with the playback service and land in updateProgress.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress;
import com.wellelin.beater.core.interactors.player.GetPlayingStatus$Callback;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.utils.Utilities;

import java.lang.ref.WeakReference;

public class GetPlayingStatusViewUpdater implements GetPlayingStatus$Callback {

    private final UIThread uiThread;
    /**
     * Posted here and removed on pause or stop; the same instance is passed to both calls.
     */
    private final ProgressUpdater progressUpdater;
    private final GetPlayingProgress playingProgress;
    private final IPlaybackService playbackService;
    private final WeakReference view;

    public GetPlayingStatusViewUpdater(IPlaybackPresenter.View view, UIThread uiThread,
                                       ProgressUpdater progressUpdater,
                                       GetPlayingProgress playingProgress,
                                       IPlaybackService playbackService) {
        this.uiThread = uiThread;
        this.progressUpdater = progressUpdater;
        this.playingProgress = playingProgress;
        this.playbackService = playbackService;
        this.view = new WeakReference(view);
    }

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

    private void startProgress() {
        requestPlayingProgress();

        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.hidePaused();
            view.setPlayState(1);
        }

        // Only the first tick is scheduled here; the immediate read above covers the first half
        // second before it fires.
        this.uiThread.postDelayed(this.progressUpdater, Long.valueOf(500L));
    }

    private void stopProgress() {
        // The updater is taken off the queue before the final progress read, so the paused bar
        // shows the position at pause.
        this.uiThread.removeCallbacks(this.progressUpdater);
        requestPlayingProgress();

        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setPlayState(0);
            view.showPaused();
        }
    }

    private void resetProgress() {
        // Unlike pause, no position is read: the display is set straight to zero.
        this.uiThread.removeCallbacks(this.progressUpdater);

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
     * Runs when GetPlayingProgress reports a position; the label gets it formatted by
     * Utilities.formatDuration and the bar gets the raw value, so both show the same moment.
     */
    final void updateProgress(long progress) {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setProgressText(Utilities.formatDuration(progress));
            view.setProgress(progress);
        }
    }
}
