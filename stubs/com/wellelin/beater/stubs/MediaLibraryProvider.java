/*
 * STAND-IN for the device's media library: MediaStore's external audio provider (authority "media",
 * content://media/external/audio/...), which Robolectric does not supply. Not part of the app.
 *
 * A small ContentProvider over an in-memory SQLite database. It answers the queries of TrackDao,
 * AlbumDao and ArtistDao with the MediaStore column names they read:
 *   media/external/audio/media        tracks: _id, _data, _display_name, title, artist, album, artist_id,
 *                                      album_id, duration, track, is_music  (…/media/<id> for one track)
 *   media/external/audio/albums       _id, album, artist, artist_id, album_art, numsongs
 *   media/external/audio/artists      _id, artist, number_of_albums, number_of_tracks
 *   media/external/audio/artists/<id>/albums   the album rows of albums holding a track of that artist
 * Selection, selection args, projection and sort order are passed to SQLite as given.
 *
 * It is filled like the device's scanner: scan(File) reads an MP3's ID3 tags (mp3agic) and inserts the track
 * and, when new, its artist and album (ids assigned by SQLite). Missing tags fall back as the scanner does:
 * title = file name without extension, artist = "<unknown>", album = name of the file's folder; an album
 * image embedded in the tag is written to the cache dir and becomes the album's album_art. A file that is
 * not a readable MP3 gets those fallbacks and duration 0. The provider is read-only otherwise
 * (insert/update/delete throw: the app never writes to MediaStore).
 *
 * Tests (and the start) register it with Robolectric and then scan files:
 *   MediaLibraryProvider media = Robolectric.setupContentProvider(MediaLibraryProvider.class, "media");
 *   media.scan(new File(dir, "song.mp3"));
 */
package com.wellelin.beater.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.Mp3File;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaLibraryProvider extends ContentProvider {

    private static final Uri[] TABLE_URIS = {MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int MEDIA = 1, MEDIA_ID = 2, ALBUMS = 3, ARTISTS = 4, ARTIST_ALBUMS = 5;

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/media", MEDIA);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/media/#", MEDIA_ID);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/albums", ALBUMS);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/artists", ARTISTS);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/artists/#/albums", ARTIST_ALBUMS);
    }

    private static final String[] SCHEMA = {
        "CREATE TABLE artists (_id INTEGER PRIMARY KEY, artist TEXT NOT NULL UNIQUE)",
        "CREATE TABLE albums (_id INTEGER PRIMARY KEY, album TEXT NOT NULL, artist_id INTEGER NOT NULL,"
            + " album_art TEXT, UNIQUE (album, artist_id))",
        "CREATE TABLE audio_meta (_id INTEGER PRIMARY KEY, _data TEXT NOT NULL UNIQUE, _display_name TEXT,"
            + " title TEXT, duration INTEGER, track INTEGER, is_music INTEGER, artist_id INTEGER, album_id INTEGER)",
        "CREATE VIEW audio AS SELECT m.*, ar.artist AS artist, al.album AS album FROM audio_meta m"
            + " JOIN artists ar ON ar._id = m.artist_id JOIN albums al ON al._id = m.album_id",
        "CREATE VIEW album_info AS SELECT al._id AS _id, al.album AS album, ar.artist AS artist,"
            + " al.artist_id AS artist_id, al.album_art AS album_art,"
            + " (SELECT count(*) FROM audio_meta m WHERE m.album_id = al._id) AS numsongs"
            + " FROM albums al JOIN artists ar ON ar._id = al.artist_id",
        "CREATE VIEW artist_info AS SELECT a._id AS _id, a.artist AS artist,"
            + " (SELECT count(DISTINCT m.album_id) FROM audio_meta m WHERE m.artist_id = a._id) AS number_of_albums,"
            + " (SELECT count(*) FROM audio_meta m WHERE m.artist_id = a._id) AS number_of_tracks FROM artists a"
    };

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case MEDIA: table = "audio"; break;
            case MEDIA_ID:
                table = "audio";
                selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
                break;
            case ALBUMS: table = "album_info"; break;
            case ARTISTS: table = "artist_info"; break;
            case ARTIST_ALBUMS:
                table = "album_info";
                selection = DatabaseUtils.concatenateWhere(selection,
                    "_id IN (SELECT album_id FROM audio_meta WHERE artist_id = ?)");
                selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                    new String[]{uri.getPathSegments().get(3)});
                break;
            default: throw new IllegalArgumentException("Unknown media URI " + uri);
        }
        Cursor cursor = helper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null,
            sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Adds one audio file to the library as the media scanner would, and returns the track's _id. A file
     * already in the library (same absolute path) keeps its row and id.
     */
    public synchronized long scan(File file) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Long known = idOf(db, "SELECT _id FROM audio_meta WHERE _data = ?", file.getAbsolutePath());
        if (known != null) {
            return known;
        }
        ID3v1 tag = null;
        long duration = 0;
        byte[] image = null;
        try {
            Mp3File mp3 = new Mp3File(file);
            duration = mp3.getLengthInMilliseconds();
            tag = mp3.hasId3v2Tag() ? mp3.getId3v2Tag() : mp3.hasId3v1Tag() ? mp3.getId3v1Tag() : null;
            image = mp3.hasId3v2Tag() ? mp3.getId3v2Tag().getAlbumImage() : null;
        } catch (Exception e) {
            // not a readable MP3: indexed with the fallbacks below, like an untagged file
        }
        String name = file.getName();
        String title = text(tag == null ? null : tag.getTitle(), name.replaceFirst("\\.[^.]*$", ""));
        String artist = text(tag == null ? null : tag.getArtist(), MediaStore.UNKNOWN_STRING);
        File folder = file.getAbsoluteFile().getParentFile();
        String album = text(tag == null ? null : tag.getAlbum(), folder == null ? MediaStore.UNKNOWN_STRING : folder.getName());

        long artistId = idOrInsert(db, "SELECT _id FROM artists WHERE artist = ?", "artists", values("artist", artist),
            artist);
        ContentValues albumRow = values("album", album);
        albumRow.put("artist_id", artistId);
        long albumId = idOrInsert(db, "SELECT _id FROM albums WHERE album = ? AND artist_id = ?", "albums", albumRow,
            album, Long.toString(artistId));
        if (image != null) {
            saveAlbumArt(db, albumId, image);
        }
        ContentValues track = values("_data", file.getAbsolutePath());
        track.put("_display_name", name);
        track.put("title", title);
        track.put("duration", duration);
        track.put("track", trackNumber(tag == null ? null : tag.getTrack()));
        track.put("is_music", 1);
        track.put("artist_id", artistId);
        track.put("album_id", albumId);
        long id = db.insertOrThrow("audio_meta", null, track);
        for (Uri changed : TABLE_URIS) {
            getContext().getContentResolver().notifyChange(changed, null);
        }
        return id;
    }

    /** Writes an embedded album image once per album, as the scanner's album thumbnails. */
    private void saveAlbumArt(SQLiteDatabase db, long albumId, byte[] image) {
        if (idOf(db, "SELECT _id FROM albums WHERE _id = ? AND album_art IS NOT NULL", Long.toString(albumId)) != null) {
            return;
        }
        File art = new File(new File(getContext().getCacheDir(), "albumthumbs"), albumId + ".jpg");
        art.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(art)) {
            out.write(image);
        } catch (IOException e) {
            return;
        }
        db.update("albums", values("album_art", art.getAbsolutePath()), "_id = ?", new String[]{Long.toString(albumId)});
    }

    private static long idOrInsert(SQLiteDatabase db, String sql, String table, ContentValues row, String... args) {
        Long id = idOf(db, sql, args);
        return id != null ? id : db.insertOrThrow(table, null, row);
    }

    private static Long idOf(SQLiteDatabase db, String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getLong(0) : null;
        }
    }

    private static ContentValues values(String column, String value) {
        ContentValues v = new ContentValues();
        v.put(column, value);
        return v;
    }

    private static String text(String tagValue, String fallback) {
        return tagValue == null || tagValue.trim().isEmpty() ? fallback : tagValue.trim();
    }

    /** "3" or "3/12" gives 3; a missing or odd value gives 0. */
    private static int trackNumber(String track) {
        try {
            return track == null ? 0 : Integer.parseInt(track.split("/")[0].trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Closes the database (ContentProviderController.shutdown() calls it). */
    @Override
    public void shutdown() {
        helper.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only stand-in; add files with scan(File)");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only stand-in");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only stand-in");
    }
}
