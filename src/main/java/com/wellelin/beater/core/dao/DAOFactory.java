/*
 * Hands out data access objects built on the application context. Album, artist, track and
 * shared-preference DAOs are created lazily on first request and then kept in static fields for
 * the life of the process, so every later call returns the same instance whatever context is
 * passed. Playlist and sound effect DAOs are instead constructed fresh on each call with the
 * context exactly as given.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;

/**
 * A factory for creating DAO objects.
 */
public class DAOFactory {

    static private DAOFactory instance = null;

    static private IAlbumDao albumDao = null;
    static private IArtistDao artistDao = null;
    static private ITrackDao trackDao = null;
    static private ISharedPrefDao sharedPrefDao = null;

//------------------------------------------------------------------------------------------------
// ALBUM
//------------------------------------------------------------------------------------------------

    static public IAlbumDao getAlbumDao(final Context context) {

        if (albumDao == null) {
            // The application context is stored so the cached DAO does not keep the first caller's
            // activity alive.
            albumDao = new AlbumDao(context.getApplicationContext());
        }
        return albumDao;
    }

//------------------------------------------------------------------------------------------------
// ARTIST
//------------------------------------------------------------------------------------------------

    static public IArtistDao getArtistDao(final Context context) {

        if (artistDao == null) {
            artistDao = new ArtistDao(context.getApplicationContext());
        }
        return artistDao;
    }

//------------------------------------------------------------------------------------------------
// TRACK
//------------------------------------------------------------------------------------------------

    static public ITrackDao getTrackDao(final Context context) {

        if (trackDao == null) {
            trackDao = new TrackDao(context.getApplicationContext());
        }
        return trackDao;
    }

//------------------------------------------------------------------------------------------------
// SHARED PREFERENCES
//------------------------------------------------------------------------------------------------

    static public ISharedPrefDao getSharedPrefDao(final Context context) {

        if (sharedPrefDao == null) {
            sharedPrefDao = new SharedPrefDao(context.getApplicationContext());
        }
        return sharedPrefDao;
    }

    static public IPlaylistDao newPlaylistDao(final Context context) {
        // A new instance on every call, built with the caller's context rather than the
        // application context.
        return new PlaylistDao(context);
    }

    static public ISoundFXDao newSoundFxDao(final Context context) {
        // Also created per call with the given context, so no state is shared between callers.
        return new SoundFXDao(context);
    }
}
