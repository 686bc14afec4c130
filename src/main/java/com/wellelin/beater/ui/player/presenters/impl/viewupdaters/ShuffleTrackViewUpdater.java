/*
 * Reflects a user shuffle toggle: on sets shuffle state 1 and off sets 0, each with a toast
 * stating the new mode. The toast is the only difference from GetShuffleStateViewUpdater.
 * Callbacks skip all work once the weakly held view has been collected.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.interactors.player.ShuffleTrack$Callback;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

public class ShuffleTrackViewUpdater implements ShuffleTrack$Callback {

    private final WeakReference view;

    public ShuffleTrackViewUpdater(IPlaybackPresenter.View view) {
        this.view = new WeakReference(view);
    }

    @Override
    public void onShuffleOn() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setShuffleState(1);
            view.showToast(R.string.toast_shuffle_on);
        }
    }

    @Override
    public void onShuffleOff() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setShuffleState(0);
            view.showToast(R.string.toast_shuffle_off);
        }
    }
}
