package com.wellelin.beater.core.interactors.player;

import com.wellelin.beater.core.model.AlbumVO;

/**
 * Interface representing a PlayAlbumFromPosition use case.
 */
public interface PlayAlbumFromPosition {

    /**
     * Prepares the playing queue from the position specified and plays it.
     *
     * @param album    Album to play
     * @param position Position of the track in the album to start playback
     */
    void playAlbumFromPosition(AlbumVO album, int position);
}
