package com.wellelin.beater.ui.player.views.fragments;

/**
 * The fragment casts the Activity given to onAttach(Activity) to this type.
 */
public interface PlaybackFragment$Callback {

        public void onShowPlaylist();

        public void onHidePlaylist();

        public void onSkippedToNextTrack();

        public void onSkippedToPreviousTrack();
    }
