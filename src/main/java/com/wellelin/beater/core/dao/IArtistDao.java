package com.wellelin.beater.core.dao;

import android.support.v4.content.Loader;

import java.util.Collection;

/**
 * Artist queries: all artists, those after a given id, the latest id, and a Loader.
 */
public interface IArtistDao {

    Long getLatestArtistId();

    Collection getAllArtists();

    Collection getArtistsAfter(Long lastScannedId);

    Loader artistLoader();

}
