/*
 * Fills the player screen from a loaded track. The duration sets both the progress bar maximum and
 * the formatted duration text, then title, display artist and favorite state follow. Nothing
 * happens if the weakly held view is gone.
 */
package com.wellelin.beater.ui.player.presenters.impl.viewupdaters;

import com.wellelin.beater.core.interactors.player.GetCurrentTrack$Callback;
import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.ui.player.presenters.IPlaybackPresenter;
import com.wellelin.beater.utils.Utilities;

import java.lang.ref.WeakReference;

public class GetCurrentTrackViewUpdater implements GetCurrentTrack$Callback {

    final WeakReference view;

    public GetCurrentTrackViewUpdater(IPlaybackPresenter.View view) {
        this.view = new WeakReference(view);
    }

    @Override
    public void onTrackLoaded(TrackInfos track) {
        IPlaybackPresenter.View view = (IPlaybackPresenter.View) this.view.get();
        if (view != null) {
            // The bar maximum takes the duration as an int, while the text below formats it as a
            // long.
            view.setProgressMax(track.getDuration().intValue());
            view.setDurationText(Utilities.formatDuration(track.getDuration().longValue()));
            view.setTrackTitle(track.getTitle());
            view.setTrackArtist(track.getDisplayArtist());
            // The favorite flag maps to state 1, otherwise 0.
            if (track.isFavorite()) {
                view.setFavoriteState(1);
            } else {
                view.setFavoriteState(0);
            }
        }
    }
}
