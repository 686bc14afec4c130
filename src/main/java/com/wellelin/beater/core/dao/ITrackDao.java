/*
 * Track queries by id, path, album, artist or folder, plus a Loader.
 */
package com.wellelin.beater.core.dao;

import android.support.v4.content.Loader;

import com.wellelin.beater.core.dao.exceptions.TrackNotFoundException;
import com.wellelin.beater.core.dao.exceptions.TrackNotFoundFromPathException;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.TrackVO;

import java.util.Collection;
import java.util.List;

public interface ITrackDao {

    /**
     * Lookups by id or path declare checked exceptions, so every caller must catch or rethrow the
     * not-found case.
     */
    TrackVO getTrack(Long trackId) throws TrackNotFoundException;

    Collection getAllTracks();

    /**
     * The bulk variants take collections of albums or artists and return raw collections.
     */
    Collection getTracksOfAlbums(Collection<AlbumVO> albums);

    Loader trackLoader();

    TrackVO getTrackByPath(String path) throws TrackNotFoundFromPathException;

    Collection getTracksOfArtists(Collection<ArtistVO> artists);

    List getTracksInFolder(String folderPath);
}
