/*
 * Reacts to the play button's outcome. Play reads the current position, shows the playing state
 * and schedules the shared ProgressUpdater to fire in 500 ms, after which it reposts itself while
 * playing. Pause and the no-track case both cancel that schedule, read the last position and show
 * the paused state. Here the progress read is requested only while the view is still reachable.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.GetPlayingProgress;
import com.wellelin.beater.core.interactors.player.PlayButton;
import com.wellelin.beater.core.services.IPlaybackService;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.utils.Utilities;

import java.lang.ref.WeakReference;

public class PlayButtonViewUpdater implements PlayButton.Callback {

    private final GetPlayingProgress playingProgress;
    private final UIThread uiThread;
    private final ProgressUpdater progressUpdater;
    private final IPlaybackService playbackService;
    /**
     * A typed weak reference, so lookups need no cast.
     */
    private final WeakReference<IPlaybackPresenter.View> view;

    public PlayButtonViewUpdater(GetPlayingProgress playingProgress,
                                 IPlaybackPresenter.View view, UIThread uiThread,
                                 ProgressUpdater progressUpdater,
                                 IPlaybackService playbackService) {
        this.playingProgress = playingProgress;
        this.uiThread = uiThread;
        this.progressUpdater = progressUpdater;
        this.playbackService = playbackService;
        this.view = new WeakReference<>(view);
    }

    @Override
    public void onPlay() {
        startProgress();
    }

    @Override
    public void onPause() {
        stopProgress();
    }

    @Override
    public void onNoTrack() {
        // No track is handled like a pause, so the screen shows the paused state rather than a
        // reset to zero.
        stopProgress();
    }

    private void startProgress() {
        requestPlayingProgress();

        IPlaybackPresenter.View view = this.view.get();
        if (view != null) {
            view.hidePaused();
            view.setPlayState(1);
        }

        this.uiThread.postDelayed(this.progressUpdater, Long.valueOf(500L));
    }

    private void stopProgress() {
        // The updater is taken off the queue before the last read, so the paused bar shows the
        // stop position.
        this.uiThread.removeCallbacks(this.progressUpdater);
        requestPlayingProgress();

        IPlaybackPresenter.View view = this.view.get();
        if (view != null) {
            view.setPlayState(0);
            view.showPaused();
        }
    }

    private void requestPlayingProgress() {
        // The lambda below captures the view strongly, keeping it alive until GetPlayingProgress
        // delivers the position; if the view is already gone, no request is made.
        final IPlaybackPresenter.View view = this.view.get();
        if (view != null) {
            this.playingProgress.getPlayingProgress(this.playbackService,
                    progress -> updateView(view, progress));
        }
    }

    /**
     * Static and given the captured view, which the caller has already checked is non-null.
     */
    static void updateView(IPlaybackPresenter.View view, long progress) {
        view.setProgressText(Utilities.formatDuration(progress));
        view.setProgress(progress);
    }
}
