package com.wellelin.beater.core.interactors.playlists;

/**
 * Interface representing an AddQueueToPlaylist use case.
 */
public interface AddQueueToPlaylist {

    /**
     * Appends the tracks of the playing queue to the named playlist, creating it when missing.
     */
    void addQueue(String playlistName, Callback callback);

    interface Callback {
        /**
         * Called on the UI thread once the tracks are stored.
         */
        void onComplete();
    }
}
