/*
 * Declares the calls the player screen makes on its playback presenter: event listening, service
 * attach and detach, progress updates and the playback buttons. The nested View holds the setters
 * and show/hide calls the presenter uses to display playback state.
 */
package com.wellelin.beater.ui.player.presenters;

import com.wellelin.beater.core.interactors.player.model.TrackInfos;
import com.wellelin.beater.core.services.IPlaybackService;

/**
 * Presenter of the playback controls; the view is the passive control panel.
 */
public interface IPlaybackPresenter {

    void startEventListening();
    void stopEventListening();
    /**
     * The service is handed in from outside through attachService and let go through
     * detachService.
     */
    void attachService(IPlaybackService playbackService);
    void detachService();
    void stopProgressUpdates();
    void resumeProgressUpdates();
    void pauseProgressUpdates();
    void restartProgressUpdates();
    void refreshCurrentTrack();
    void play();
    void stop();
    void goToNext();
    void goToPrevious();
    void toggleRepeatMode();
    void toggleShuffle();
    void updateFavorite();
    void togglePlaylist();
    void seekTo(int progress);

    interface View {
        /**
         * The state setters take an int level, not a boolean.
         */
        void setRepeatMode(int level);
        void setShuffleState(int level);
        void setFavoriteState(int level);
        void setPlayState(int level);
        void setProgressMax(int max);
        void setProgress(long position);
        void setProgressText(String text);
        void setDurationText(String text);
        void setTrackTitle(String title);
        void setTrackArtist(String artist);
        void setTrackInfos(TrackInfos infos);
        void showToast(int messageId);
        void showPaused();
        void hidePaused();
        void showNoTrack();
        /**
         * getPlaylistState is the view's only read-back, and it pairs with setPlaylistState below.
         */
        int getPlaylistState();
        void setPlaylistState(int level);
        void showPlaylist();
        void hidePlaylist();
        void notifySkippedToNextTrack();
        void notifySkippedToPreviousTrack();
    }
}
