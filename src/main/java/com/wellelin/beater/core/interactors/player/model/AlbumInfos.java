/*
 * Wraps one album value object, which is set in the constructor and only read afterwards.
 */
package com.wellelin.beater.core.interactors.player.model;

import com.wellelin.beater.core.model.AlbumVO;

public class AlbumInfos {

    private AlbumVO album;

    public AlbumInfos(AlbumVO album) {
        this.album = album;
    }

    public AlbumVO getAlbum() {
        return album;
    }
}
