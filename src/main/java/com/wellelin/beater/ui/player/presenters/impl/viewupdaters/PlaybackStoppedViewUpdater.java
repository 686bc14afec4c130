/*
 * A Runnable that resets the progress display when playback has stopped. It first cancels the
 * supplied runnable on the UI thread, then, if the weak view still exists, zeroes the progress
 * text and bar, hides the paused indicator and sets play state 0. These are the same steps as
 * StopPlaybackViewUpdater.onStopped.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.utils.Utilities;

import java.lang.ref.WeakReference;

public class PlaybackStoppedViewUpdater implements Runnable {

    private final WeakReference<IPlaybackPresenter.View> view;
    private final UIThread uiThread;
    private final Runnable callbackRunnable;

    public PlaybackStoppedViewUpdater(IPlaybackPresenter.View view, UIThread uiThread,
                                      Runnable callbackRunnable) {
        this.view = new WeakReference<>(view);
        this.uiThread = uiThread;
        this.callbackRunnable = callbackRunnable;
    }

    @Override
    public void run() {
        uiThread.removeCallbacks(callbackRunnable);
        IPlaybackPresenter.View view = this.view.get();
        if (view != null) {
            view.setProgressText(Utilities.formatDuration(0L));
            view.setProgress(0L);
            view.hidePaused();
            view.setPlayState(0);
        }
    }
}
