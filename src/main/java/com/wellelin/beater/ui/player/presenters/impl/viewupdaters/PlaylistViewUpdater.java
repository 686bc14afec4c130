/*
 * Toggles the playlist panel each time it runs. State 0 switches to 1 and shows the playlist; any
 * other state switches to 0 and hides it. Nothing happens if the weakly held view is gone.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;

import java.lang.ref.WeakReference;

public class PlaylistViewUpdater implements Runnable {

    private final WeakReference view;

    public PlaylistViewUpdater(IPlaybackPresenter.View view) {
        this.view = new WeakReference(view);
    }

    @Override
    public void run() {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            if (view.getPlaylistState() == 0) {
                view.setPlaylistState(1);
                view.showPlaylist();
                return;
            }
            view.setPlaylistState(0);
            view.hidePlaylist();
        }
    }
}
