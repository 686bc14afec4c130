/*
 * Reads artist rows from the external MediaStore artists table into ArtistVO lists or exposes them
 * through a CursorLoader. The shared projection's column order must match the indices used in
 * readArtist. getLatestArtistId and getArtistsAfter support incremental scanning by id, the same
 * way the album DAO does. The synchronous queries close their cursor in finally blocks, and a null
 * or empty cursor gives an empty list.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.wellelin.beater.core.model.ArtistVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ArtistDao implements IArtistDao {

    /**
     * Indices used by readArtist: 0 id, 1 artist name, 2 album count.
     */
    private static final String[] PROJECTION = new String[]{
        BaseColumns._ID, MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS};

    private static final Uri ARTISTS_URI = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;

    private final Context context;

    protected ArtistDao(final Context context) {
        this.context = context;
    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IArtistDao#getAllArtists()
     */
    @Override
    public Collection getAllArtists() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                .query(ARTISTS_URI, PROJECTION, null, null, "artist ASC ");
            final List<ArtistVO> result = new ArrayList<ArtistVO>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(readArtist(cursor));
                } while (cursor.moveToNext());
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IArtistDao#getLatestArtistId()
     */
    @Override
    public Long getLatestArtistId() {

        final Cursor cursor = context.getContentResolver()
            .query(ARTISTS_URI, new String[]{"max(" + BaseColumns._ID + ")"}, null, null, null);

        try {
            // 0 is returned when the query yields no cursor or no row, so a following
            // getArtistsAfter(0) returns every artist.
            return cursor != null && cursor.moveToNext() ? cursor.getLong(0) : 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IArtistDao#getArtistsAfter(java.lang.Long)
     */
    @Override
    public Collection getArtistsAfter(final Long artistId) {

        Cursor cursor = null;
        try {
            // Only artists whose id exceeds the given one are returned, unsorted; a null id
            // produces _id > null, which matches nothing.
            final String selection = BaseColumns._ID + " > " + artistId;
            cursor = context.getContentResolver().query(ARTISTS_URI, PROJECTION, selection, null, null);
            final List<ArtistVO> result = new ArrayList<ArtistVO>();

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    result.add(readArtist(cursor));
                } while (cursor.moveToNext());
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    private ArtistVO readArtist(final Cursor cursor) {

        // A null artist name becomes an empty string.
        return new ArtistVO(cursor.getLong(0), StringUtils.defaultString(cursor.getString(1)), cursor.getInt(2));

    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IArtistDao#artistLoader()
     */
    @Override
    public Loader artistLoader() {

        // Unlike getAllArtists, the loader hides artists with no albums, so the two can list
        // different artists.
        return new CursorLoader(context, ARTISTS_URI, PROJECTION, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS + " > 0",
            null, "artist ASC ");
    }
}
