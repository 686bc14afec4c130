package com.wellelin.beater.ui.player.presenters;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Presenter for the playing queue, driven by start/stop and a playback service handed in.
 */
public interface IPlayingQueuePresenter {

    void refreshQueue();
    void start();
    void stop();
    void setPlaybackService(IPlaybackService service);
}
