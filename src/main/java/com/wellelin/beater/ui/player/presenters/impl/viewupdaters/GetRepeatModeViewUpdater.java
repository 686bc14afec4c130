/*
 * Applies a repeat mode read back from the player to the view without any toast. It uses the same
 * callback type and the same codes as a repeat-mode change (one is 1, all is 2, off is 0), so
 * restoring the control's state shows no message.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.interactors.player.ChangeRepeatMode$Callback;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

public final class GetRepeatModeViewUpdater implements ChangeRepeatMode$Callback {

    /**
     * Weak reference; a collected view turns each callback into a no-op.
     */
    private WeakReference view;

    public GetRepeatModeViewUpdater(IPlaybackPresenter.View view) {
        this.view = new WeakReference(view);
    }

    @Override
    public void onRepeatOne() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setRepeatMode(1);
        }
    }

    @Override
    public void onRepeatAll() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setRepeatMode(2);
        }
    }

    @Override
    public void onRepeatOff() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setRepeatMode(0);
        }
    }
}
