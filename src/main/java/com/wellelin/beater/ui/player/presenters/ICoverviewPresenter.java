package com.wellelin.beater.ui.player.presenters;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Presenter of the cover pager and its optional queue list.
 */
public interface ICoverviewPresenter {

    void start();
    void stop();
    void next();
    void previous();
    void playTrack(int position);
    void refreshCurrentTrack();
    void showPlaylist();
    void showCover();
    void setPlaybackService(IPlaybackService binder);
    void releasePlaybackService();
}
