/*
 * Handles the stop-playback result. The supplied runnable is removed from the UI thread's queue
 * first; then, if the weak view still exists, the progress text and bar go to zero, the paused
 * indicator is hidden and play state 0 is set.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.StopPlayback$Callback;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.utils.Utilities;

import java.lang.ref.WeakReference;

public class StopPlaybackViewUpdater implements StopPlayback$Callback {

    private final WeakReference<IPlaybackPresenter.View> view;
    private final UIThread uiThread;
    private final Runnable callbackRunnable;

    public StopPlaybackViewUpdater(IPlaybackPresenter.View view, UIThread uiThread,
                                   Runnable callbackRunnable) {
        this.view = new WeakReference<>(view);
        this.uiThread = uiThread;
        this.callbackRunnable = callbackRunnable;
    }

    @Override
    public void onStopped() {
        // Removed even when the view is gone, so a pending run of that runnable does not fire
        // after a stop.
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
