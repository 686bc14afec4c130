/*
 * Handles the result of skipping forward. When a next track exists it is shown, the view is told
 * about the skip, and the supplied runnable is posted to the UI thread. When none exists, that
 * runnable is removed from the queue and the view shows its no-track state.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.executor.UIThread;
import com.wellelin.beater.core.interactors.player.GoToNextTrack$Callback;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

public class GoToNextTrackViewUpdater implements GoToNextTrack$Callback {

    private final WeakReference view;
    private final UIThread uiThread;
    /**
     * Supplied by the caller; posted after a skip and cancelled when there is no next track.
     */
    private final Runnable callbackRunnable;

    public GoToNextTrackViewUpdater(IPlaybackPresenter.View view,
                                    UIThread uiThread, Runnable callbackRunnable) {
        this.view = new WeakReference(view);
        this.uiThread = uiThread;
        this.callbackRunnable = callbackRunnable;
    }

    @Override
    public void onNextTrack(TrackInfos nextTrack) {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setTrackInfos(nextTrack);
            view.notifySkippedToNextTrack();
        }

        // Posted even when the view has been collected, so whatever the runnable does still
        // happens.
        uiThread.post(callbackRunnable);
    }

    @Override
    public void onNoNextTrack() {
        // With no next track the callback is taken off the queue before the empty state is shown.
        uiThread.removeCallbacks(callbackRunnable);

        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.showNoTrack();
        }
    }
}
