package com.wellelin.beater.core.interactors.playlists;

import com.wellelin.beater.core.interactors.playlists.model.PlaylistInfo;

import java.util.List;

/**
 * Interface representing a GetPlaylists use case.
 */
public interface GetPlaylists {

    /**
     * Loads the existing playlists; the result reaches the callback on the UI thread.
     */
    void loadPlaylists(Callback callback);

    interface Callback {
        /**
         * Never called with an empty list.
         */
        void onPlaylistsLoaded(List<PlaylistInfo> playlists);

        /**
         * There is no playlist.
         */
        void onNoPlaylists();
    }
}
