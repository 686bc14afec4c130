/*
 * Sets the shuffle control from a reported shuffle state, 1 for on and 0 for off, without the
 * toasts that ShuffleTrackViewUpdater shows. The view is held weakly and skipped when it has been
 * collected.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.interactors.player.ShuffleTrack$Callback;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

public class GetShuffleStateViewUpdater implements ShuffleTrack$Callback {

    /**
     * Looked up again on each callback.
     */
    private final WeakReference view;

    public GetShuffleStateViewUpdater(IPlaybackPresenter.View view) {
        this.view = new WeakReference(view);
    }

    @Override
    public void onShuffleOn() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setShuffleState(1);
        }
    }

    @Override
    public void onShuffleOff() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setShuffleState(0);
        }
    }
}
