/*
 * Callable, meant to run on an executor, that reads the tracks of one album from the track DAO;
 * call just returns the list from queryTracks.
 */
package com.wellelin.beater.core.interactors.mediastore.impl;

import com.wellelin.beater.core.dao.ITrackDao;
import com.wellelin.beater.core.model.AlbumVO;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.Callable;

class GetAlbumTracks$Interaction implements Callable {

    private final AlbumVO album;
    private final ITrackDao trackDao;

    @Override
    public Object call() {
        return queryTracks();
    }

    public GetAlbumTracks$Interaction(AlbumVO album, ITrackDao trackDao) {
        this.album = album;
        this.trackDao = trackDao;
    }

    public List queryTracks() {
        // The album is wrapped in a one-element list to fit the DAO's multi-album query. The
        // result is copied into an ImmutableList, which throws on null elements.
        return ImmutableList.copyOf(trackDao.getTracksOfAlbums(Lists.newArrayList(album)));
    }
}
