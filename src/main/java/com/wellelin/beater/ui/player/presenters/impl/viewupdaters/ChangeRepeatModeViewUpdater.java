/*
 * Turns the outcome of a repeat-mode change into view updates: each callback sets the repeat
 * control to the code paired with it (one is 1, all is 2, off is 0) and shows a matching toast.
 * The view is held weakly, so once it has been collected every callback does nothing.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.interactors.player.ChangeRepeatMode$Callback;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

public class ChangeRepeatModeViewUpdater implements ChangeRepeatMode$Callback {

    /**
     * Weak so this callback, which may outlive the screen, does not keep the view alive.
     */
    private WeakReference view;

    public ChangeRepeatModeViewUpdater(IPlaybackPresenter.View view) {
        this.view = new WeakReference(view);
    }

    @Override
    public void onRepeatOne() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setRepeatMode(1);
            view.showToast(R.string.toast_repeat_one);
        }
    }

    @Override
    public void onRepeatAll() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setRepeatMode(2);
            view.showToast(R.string.toast_repeat_all);
        }
    }

    @Override
    public void onRepeatOff() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setRepeatMode(0);
            view.showToast(R.string.toast_repeat_off);
        }
    }
}
