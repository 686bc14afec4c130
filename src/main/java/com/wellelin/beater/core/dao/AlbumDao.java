/*
 * Reads album rows from the external MediaStore albums table, either synchronously into AlbumVO
 * lists or as a CursorLoader for asynchronous use. Every query uses the same column projection,
 * and readAlbum turns the row at the cursor's current position into an AlbumVO by column index, so
 * the projection and readAlbum must change together. Each synchronous method walks the cursor from
 * its first row and closes it in a finally block, except readAlbums, where the caller decides.
 * getLatestAlbumId and getAlbumsAfter support incremental scans: record the highest id, then later
 * fetch only rows with a larger id.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AlbumDao implements IAlbumDao {

    /**
     * Column order fixes the indices readAlbum uses: 0 id, 1 album title, 2 artist, 3 album art
     * path, 4 song count.
     */
    private static final String[] PROJECTION = new String[]{BaseColumns._ID,
        MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Albums.ALBUM_ART,
        MediaStore.Audio.AlbumColumns.NUMBER_OF_SONGS};

    private static final Uri ALBUMS_URI = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
    private final Context context;

    /**
     * Code outside this package that is not a subclass cannot call this; DAOFactory supplies the
     * shared instance.
     */
    protected AlbumDao(final Context context) {
        this.context = context;
    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IAlbumDao#albumLoader()
     */
    @Override
    public Loader albumLoader() {
        // The loader runs the query off the main thread and owns the resulting cursor; rows are
        // sorted by album title ascending.
        return new CursorLoader(context, ALBUMS_URI, PROJECTION, null, null, "album ASC ");
    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IAlbumDao#getAlbumsByArtist(com.wellelin.beater.core.model.ArtistVO)
     */
    @Override
    public List<AlbumVO> getAlbumsByArtist(final ArtistVO artist) {
        Cursor cursor = null;
        try {
            // The per-artist albums URI on the external volume restricts rows to albums of the
            // given artist id; artist must not be null.
            cursor = context.getContentResolver().query(
                MediaStore.Audio.Artists.Albums.getContentUri("external", artist.getId()), PROJECTION, null, null,
                "album ASC ");
            final List<AlbumVO> result = Lists.newArrayList();
            // A null cursor, which a content resolver may return when the provider is unavailable,
            // and an empty cursor both give an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(readAlbum(cursor));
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
     * @see com.wellelin.beater.core.dao.IAlbumDao#getAllAlbums()
     */
    @Override
    public Collection<AlbumVO> getAllAlbums() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ALBUMS_URI, PROJECTION, null, null,
                "album ASC ");
            final List<AlbumVO> result = new ArrayList<AlbumVO>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(readAlbum(cursor));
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
     * @see com.wellelin.beater.core.dao.IAlbumDao#readAlbums(android.database.Cursor, boolean)
     */
    @Override
    public Collection<AlbumVO> readAlbums(final Cursor cursor, final boolean closeCursor) {
        // When closeCursor is false, the caller keeps ownership and must close the cursor, which
        // is left positioned past the last row.
        try {
            final List<AlbumVO> result = new ArrayList<AlbumVO>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(readAlbum(cursor));
                } while (cursor.moveToNext());
            }
            return result;
        } finally {
            if (cursor != null && closeCursor) {
                cursor.close();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IAlbumDao#findAlbum(java.lang.Long)
     */
    @Override
    public AlbumVO findAlbum(final Long albumId) {
        // The id is concatenated into the selection; a null id gives _id = null, which matches no
        // row, so null is returned.
        final String selection = BaseColumns._ID + " = " + albumId;
        final Cursor cursor = context.getContentResolver().query(ALBUMS_URI, PROJECTION, selection, null,
            "album ASC ");
        AlbumVO result = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                result = readAlbum(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IAlbumDao#getLatestAlbumId()
     */
    @Override
    public Long getLatestAlbumId() {
        // The aggregate projection max(_id) yields a single row.
        final Cursor cursor = context.getContentResolver().query(ALBUMS_URI,
            new String[]{"max(" + BaseColumns._ID + ")"}, null, null, null);

        try {
            // Without a cursor or a row the result is 0, and passing 0 to getAlbumsAfter then
            // returns every album.
            return cursor != null && cursor.moveToNext() ? cursor.getLong(0) : 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /* (non-Javadoc)
     * @see com.wellelin.beater.core.dao.IAlbumDao#getAlbumsAfter(java.lang.Long)
     */
    @Override
    public Collection<AlbumVO> getAlbumsAfter(final Long lastScannedId) {

        Cursor cursor = null;
        try {
            // If getLatestAlbumId returned 120 at the previous scan, passing 120 returns only
            // albums with ids 121 and up. No sort order is given, so rows come in provider order.
            final String selection = BaseColumns._ID + " > " + lastScannedId;
            cursor = context.getContentResolver().query(ALBUMS_URI, PROJECTION, selection, null, null);
            final List<AlbumVO> result = new ArrayList<AlbumVO>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(readAlbum(cursor));
                } while (cursor.moveToNext());
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private AlbumVO readAlbum(final Cursor cursor) {
        // defaultString turns null titles, artists and art paths into empty strings, so albums
        // read here never carry null text fields.
        return new AlbumVO(cursor.getLong(0), StringUtils.defaultString(cursor.getString(1)),
            StringUtils.defaultString(cursor.getString(2)), StringUtils.defaultString(cursor.getString(3)),
            cursor.getInt(4));
    }
}
