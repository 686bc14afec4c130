package com.wellelin.beater.ui.player.presenters;

import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Methods mirror the activity lifecycle callbacks, plus hooks for the playback service and
 * navigation.
 */
public interface IPlayerBaseActivityPresenter {

    void onCreate();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onBackPressed();

    void setPlaybackService(IPlaybackService binder);
    void openTrackDetails(String trackPath);
    void openPlaylist(String trackPath);
}
