package com.wellelin.beater.ui.player.views.fragments;

/**
 * The fragment casts the Activity given to a(Activity) to this type.
 */
public interface PlaybackFragment$Callback {

        public void onShowCoverView();

        public void onHideCoverView();

        public void onShowPlaylists();

        public void onShowPlaylistSelection();
    }
