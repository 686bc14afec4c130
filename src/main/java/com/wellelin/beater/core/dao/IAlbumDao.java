package com.wellelin.beater.core.dao;

import android.database.Cursor;
import android.support.v4.content.Loader;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;

import java.util.Collection;
import java.util.List;

public interface IAlbumDao {

    /**
     * The id is a boxed Long; unboxing it to long throws NullPointerException if null is
     * returned.
     */
    Long getLatestAlbumId();

    Collection getAllAlbums();

    Collection getAlbumsAfter(Long lastScannedId);

    List getAlbumsByArtist(ArtistVO artist);

    AlbumVO findAlbum(Long albumId);

    Collection readAlbums(Cursor cursor, boolean closeCursor);

    Loader albumLoader();
}
