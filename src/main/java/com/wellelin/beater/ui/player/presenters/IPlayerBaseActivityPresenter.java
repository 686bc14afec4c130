package com.wellelin.beater.ui.player.presenters;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Actions of the player screen's menu, back key and rating prompt, plus hooks for the playback
 * service.
 */
public interface IPlayerBaseActivityPresenter {

    void neverAskForRating();
    void showAddQueueToPlaylistDialog();
    void toggleAutomix();
    void onBackPressed();
    void showSaveQueueDialog();
    void postponeRatingPrompt();
    void releasePlaybackService();

    void setPlaybackService(IPlaybackService playbackService);
    void openStorePage(String packageName);
    void addQueueTo(String playlistName);
}
