/*
 * Contract for the playing-queue screen: the presenter fills and highlights the queue through
 * View, using a playback service that callers set and release.
 */
package com.wellelin.beater.ui.player.presenters;

import android.widget.ListView;

import com.wellelin.beater.core.services.IPlaybackService;

public interface IPlayingQueuePresenter {

    void setupQueueList();
    void highlightCurrentTrack();
    void releasePlaybackService();
    void setPlaybackService(IPlaybackService service);

    interface View {
        void highlightPosition(int position);

        ListView getListView();

        void notifyTrackPlayed();
    }
}
