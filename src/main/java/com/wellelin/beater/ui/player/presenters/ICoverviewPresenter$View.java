package com.wellelin.beater.ui.player.presenters;

import com.wellelin.beater.core.model.TrackVO;

/**
 * The cover pager: shows a track's cover, or the queue list at a position.
 */
public interface ICoverviewPresenter$View {

    void showTrack(TrackVO track, int position);

    void showPlaylist(int position);

    void scrollPlaylistTo(int position);

    void showCover(TrackVO track);

    void requestPlayback();
}
