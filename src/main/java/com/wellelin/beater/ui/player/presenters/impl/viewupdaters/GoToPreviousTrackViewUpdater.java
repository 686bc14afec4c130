/*
 * Handles the result of skipping back in the same way as the forward case. A previous track is
 * displayed, the view is notified of the skip and the supplied runnable is posted to the UI
 * thread. With no previous track the runnable is removed and the no-track state is shown. Display
 * work is split into helpers, each reading the weak view again.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.GoToPreviousTrack$Callback;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

public class GoToPreviousTrackViewUpdater implements GoToPreviousTrack$Callback {

    private WeakReference view;
    private UIThread uiThread;
    private Runnable callbackRunnable;

    public GoToPreviousTrackViewUpdater(IPlaybackPresenter.View view,
                                        UIThread uiThread, Runnable callbackRunnable) {
        this.view = new WeakReference(view);
        this.uiThread = uiThread;
        this.callbackRunnable = callbackRunnable;
    }

    @Override
    public void onPreviousTrack(TrackInfos previousTrack) {
        // Each lookup is independent, so either step alone is skipped when the view has been
        // collected by then.
        showTrack(previousTrack);
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.notifySkippedToPreviousTrack();
        }

        // Posted whether or not the view still exists.
        uiThread.post(callbackRunnable);
    }

    @Override
    public void onNoPreviousTrack() {
        showEmptyQueue();
    }

    private void showEmptyQueue() {
        // As on the forward path, the callback is taken off the queue before the no-track state is
        // shown.
        uiThread.removeCallbacks(callbackRunnable);

        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.showNoTrack();
        }
    }

    private void showTrack(TrackInfos previousTrack) {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setTrackInfos(previousTrack);
        }
    }
}
