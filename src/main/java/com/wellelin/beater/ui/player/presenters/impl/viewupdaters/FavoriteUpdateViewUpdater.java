/*
 * Reflects a favorite toggle on the player screen: removal sets favorite state 0, addition sets 1,
 * and each also shows a toast naming the change. The weakly held view is looked up on each call
 * and skipped if it is gone.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.interactors.playlists.FavoriteUpdate$Callback;
import com.wellelin.beater.paid.R;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

public class FavoriteUpdateViewUpdater implements FavoriteUpdate$Callback {

    /**
     * Read on every callback; a cleared reference makes that callback a no-op.
     */
    final WeakReference view;

    public FavoriteUpdateViewUpdater(IPlaybackPresenter.View view) {
        this.view = new WeakReference(view);
    }

    @Override
    public void onFavoriteRemoved() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setFavoriteState(0);
            view.showToast(R.string.toast_removed_from_favorites);
        }
    }

    @Override
    public void onFavoriteAdded() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            view.setFavoriteState(1);
            view.showToast(R.string.toast_added_to_favorites);
        }
    }
}
