/*
 * Callable, meant to run on an executor, that asks the album DAO for one artist's albums and
 * returns the list from queryAlbums.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.dao.IAlbumDao;
import com.wellelin.beater.core.model.ArtistVO;

import java.util.List;
import java.util.concurrent.Callable;

class GetArtistAlbums$Interaction implements Callable {

    private final ArtistVO artist;
    private final IAlbumDao albumDao;

    @Override
    public Object call() {
        return queryAlbums();
    }

    public GetArtistAlbums$Interaction(ArtistVO artist, IAlbumDao albumDao) {
        this.artist = artist;
        this.albumDao = albumDao;
    }

    public List queryAlbums() {
        // Returns the DAO's list as it is, without copying it, unlike the album-tracks query.
        return albumDao.getAlbumsByArtist(artist);
    }
}
