package com.wellelin.beater.ui.player.views.fragments;

/**
 * Implemented by the host activity. onQueueTrackPlayed is invoked from notifyTrackPlayed.
 */
public interface PlayingQueueFragment$Callback {
        void onQueueTrackPlayed();
    }
