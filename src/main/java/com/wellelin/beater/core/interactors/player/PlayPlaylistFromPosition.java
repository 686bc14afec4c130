package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.model.Playlist;

/**
 * Interface representing a PlayPlaylistFromPosition use case.
 */
public interface PlayPlaylistFromPosition {

    /**
     * Prepares the playing queue from the position specified and plays it.
     *
     * @param playlist Playlist to play.
     * @param position Position of the track in the playlist to start playback.
     */
    void playPlaylistFromPosition(Playlist playlist, int position);
}
