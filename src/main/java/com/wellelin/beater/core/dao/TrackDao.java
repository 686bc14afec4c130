/*
 * Reads music tracks and albums from the Android MediaStore external audio table and maps each row
 * to a TrackVO or AlbumVO. Lookups filter by id, display name, album id or artist, and every query
 * closes its cursor in a finally block. A folder lookup lists .mp3 files on disk, sorts them by
 * name and queries the store in batches of ten names. An artist lookup first collects that
 * artist's albums, then fetches their tracks by album id.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Audio.Media;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.wellelin.beater.core.dao.exceptions.TrackNotFoundException;
import com.wellelin.beater.core.dao.exceptions.TrackNotFoundFromPathException;
import com.wellelin.beater.core.model.AlbumVO;
import com.wellelin.beater.core.model.ArtistVO;
import com.wellelin.beater.core.model.TrackVO;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class TrackDao implements ITrackDao {

	private static final Logger logger = Logger.getLogger(TrackDao.class);
	/**
	 * readTrack reads these columns by index 0 to 6, so reordering this array changes which value
	 * lands in each TrackVO field.
	 */
	private static final String[] trackProjection = new String[] {
		  BaseColumns._ID
		, Media.TITLE
		, Media.ARTIST
		, Media.ALBUM
		, Media.DATA
		, Media.DURATION
		, Media.ALBUM_ID
	};

	private static final Uri audioUri = Media.EXTERNAL_CONTENT_URI;

	// gets all albums for an artist
    private static final String[] albumProjection = new String[] {
		  BaseColumns._ID,
		  Media.ALBUM,
		  Media.ARTIST,
		  Audio.AlbumColumns.ALBUM_ART,
		  Audio.AlbumColumns.NUMBER_OF_SONGS
    };

	/**
	 * Supplies the content resolver for every query and is also passed to the CursorLoader.
	 */
	private final Context context;

	protected TrackDao(Context ctx){
		this.context = ctx;
	}

	/**
	 * Returns only rows the store flags as music, sorted by title. An empty or null cursor yields
	 * an empty list, not null.
	 */
	@Override
	public Collection<TrackVO> getAllTracks() {
		logger.info("getting all tracks");

		Cursor cursor = null;
		List<TrackVO> trackCollection;

		try {
			cursor = context.getContentResolver().query(
					audioUri,
					trackProjection,
					"is_music = 1 ",
					null,
					Media.TITLE+ " ASC ");

			trackCollection = Lists.newArrayList();


			// hasFirstRow checks for null and moves to the first row, so the do-while reads that
			// row before calling moveToNext.
			if(hasFirstRow(cursor)){
				logger.debug("populating track collection from cursor");
				do{
					trackCollection.add(readTrack(cursor));
				}while(cursor.moveToNext());
			}

			logger.debug("track collection populated : " + trackCollection.size() + " items");

		}
		finally{
			if(cursor != null){
				cursor.close();
				logger.debug("track cursor closed");
			}
		}

		return trackCollection;
	}

	/**
	 * Null strings become "" through defaultString, so TrackVO text fields are never null. The
	 * indices follow trackProjection.
	 */
	private TrackVO readTrack(Cursor cursor) {
			return new TrackVO(
												cursor.getLong(0)
												, StringUtils.defaultString(cursor.getString(1))
												, StringUtils.defaultString(cursor.getString(2))
												, StringUtils.defaultString(cursor.getString(3))
												, StringUtils.defaultString(cursor.getString(4))
												, cursor.getLong(5)
												, cursor.getLong(6));
	}

	/**
	 * The id is appended straight into the where clause. A null id gives "_id = null", which
	 * matches no row and so throws TrackNotFoundException.
	 */
	@Override
	public TrackVO getTrack(Long trackId) throws TrackNotFoundException {

		Cursor cursor = null;

		try{
			TrackVO track;

			StringBuilder where = new StringBuilder();

			where.append("is_music = 1 ")
			.append(" and ")
			.append(BaseColumns._ID).append(" = ").append(trackId);


			cursor = context.getContentResolver().query(
					audioUri,
					trackProjection,
					where.toString(),
					null,
					null);

			if (hasFirstRow(cursor)){
					track = readTrack(cursor);
			}else{
				throw new TrackNotFoundException();
			}

			return track;

		}finally{
			if(cursor != null)
				cursor.close();
		}
	}

	@Override
	public TrackVO getTrackByPath(String filePath) throws TrackNotFoundFromPathException {

		Cursor cursor = null;

		try{
			TrackVO track;

			// Only the file name is matched against DISPLAY_NAME, not the directory. If several
			// rows share the name, the first row the provider returns is used.
			final String [] queryArgs = new String [] { new File(filePath).getName() };

			cursor = context.getContentResolver().query(
					audioUri,
					trackProjection,
					MediaStore.Audio.Media.DISPLAY_NAME + " = ?",
					queryArgs,
					null);


			if (hasFirstRow(cursor)){
				track = readTrack(cursor);
			}else{
				// The exception carries the parent folder, for example "/sdcard/Music" for
				// "/sdcard/Music/a.mp3".
				final String folderName = FilenameUtils.getFullPathNoEndSeparator(filePath);
				throw new TrackNotFoundFromPathException(folderName);
			}

			return track;

		}finally{
			if(cursor != null)
				cursor.close();
		}

	}

	private boolean hasFirstRow(Cursor cursor) {
		return cursor != null && cursor.moveToFirst();
	}

	/**
	 * Files are split into batches of ten, one query per batch. For example, 23 files give batches
	 * of 10, 10 and 3, so three queries run. Files the store does not know are left out. Each
	 * batch comes back sorted by display name, and batches keep the on-disk name order.
	 */
	@Override
	public List<TrackVO> getTracksInFolder(String folderPath) {
		final List<List<File>> queryChunks = Lists.partition(listMp3Files(folderPath), 10);
		final List<TrackVO> trackList = Lists.newArrayList();

		for (List<File> filesChunk : queryChunks){

			final List<TrackVO> trackChunks = queryTracksByFileNames(filesChunk);
			trackList.addAll(trackChunks);

		}


		return trackList;
	}

	private List<File> listMp3Files(String folderPath) {
		final File folder = new File(folderPath);
		// listFiles returns null when the path is not a readable directory; that case returns an
		// empty list.
		final File[] files = folder.listFiles(TrackDao::isMp3);

		final ArrayList<File> fileList = Lists.newArrayList();
		if (files == null) {
			return fileList;
		}

		Arrays.sort(files, TrackDao::compareFileNames);
		Collections.addAll(fileList, files);

		return fileList;
	}

	/**
	 * The suffix check is case-sensitive, so "song.MP3" is skipped.
	 */
	private static boolean isMp3(File pathname) {
		return pathname.getName().endsWith(".mp3");
	}

	/**
	 * Plain String.compareTo on the names, so it is case-sensitive: "B.mp3" sorts before "a.mp3".
	 */
	static int compareFileNames(File left, File right){
		return left.getName().compareTo(right.getName());
	}

	/**
	 * Always receives a non-empty batch here, because partitioning an empty list produces no
	 * batches.
	 */
	private List<TrackVO> queryTracksByFileNames(List<File> files) {
		Cursor cursor = null;
        List<TrackVO> trackList;

		try {
            final String in = buildFileNameList(files);

            cursor = context.getContentResolver().query(
                    audioUri,
                    trackProjection,
                    MediaStore.Audio.Media.DISPLAY_NAME + " in (" + in + ")",
                    null,
                    MediaStore.Audio.Media.DISPLAY_NAME + " ASC");

			trackList = Lists.newArrayList();


			if(hasFirstRow(cursor)){
				do{
					trackList.add(readTrack(cursor));
				}while(cursor.moveToNext());
			}
		}
		finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return trackList;
	}



    /**
     * Wraps each name in single quotes and doubles any quote inside it, then joins the names with
     * ", ". For example, Don't.mp3 and b.mp3 become 'Don''t.mp3', 'b.mp3'.
     */
    private String buildFileNameList(List<File> files) {
        final StringBuilder in = new StringBuilder();
        final Iterator<File> it = files.iterator();

        while (it.hasNext()){
            final File mp3File = it.next();

            in.append("'" + mp3File
					.getName()
					.replace("'", "''")
					+ "'");

            if (it.hasNext()) {
                in.append(", ");
            }
        }
        return in.toString();
    }

	/**
	 * Joins album ids with commas, for example ids 4 and 9 give "album_id in (4,9)". Results are
	 * sorted by album name, then by track number.
	 */
	@Override
	public Collection<TrackVO> getTracksOfAlbums(Collection<AlbumVO> albums){

		final StringBuilder where = new StringBuilder();
		where.append("is_music = 1 ")
		.append(" and ")
		.append(Media.ALBUM_ID).append(" in (");

		final Iterator<AlbumVO> it = albums.iterator();

		while (it.hasNext()){
			where.append(it.next().getId());
		if (it.hasNext()) {
			where.append(",");
		}
		}
		where.append(")");

		Cursor cursor = null;
		List<TrackVO> trackCollection;

		try {
			cursor = context.getContentResolver().query(
					audioUri,
					trackProjection,
					where.toString(),
					null,
					Media.ALBUM + " ASC, " + Media.TRACK + " ASC");


			trackCollection = Lists.newArrayList();

			if(hasFirstRow(cursor)){
				logger.debug("populating track collection from cursor");
				do{
					trackCollection.add(readTrack(cursor));
				}while(cursor.moveToNext());
			}

			logger.debug("track collection populated : " + trackCollection.size() + " items");

		}
		finally{
			if(cursor != null){
				cursor.close();
				logger.debug("track cursor closed");
			}
		}

		return trackCollection;
	}

	/**
	 * Runs the same music-only, title-sorted query as getAllTracks, but wraps it in a CursorLoader
	 * so it loads in the background; the loader owns the cursor.
	 */
	@Override
	public Loader trackLoader(){
		 return new CursorLoader(context,
				audioUri,
				trackProjection,
				"is_music = 1 ",
				null,
				Media.TITLE+ " ASC "
		);
	}

	@Override
	public Collection<TrackVO> getTracksOfArtists(Collection<ArtistVO> artists) {

		// The linked set drops albums that equal one already added, using AlbumVO equality, and
		// keeps first-seen order. An album shared by two artists is therefore queried once.
		Set<AlbumVO> albums = Sets.newLinkedHashSet();

		for (ArtistVO artist : artists){
			albums.addAll(getAlbumsByArtist(artist));
		}

		return getTracksOfAlbums(albums);

	}

	private List<AlbumVO>getAlbumsByArtist(ArtistVO artist){

		Cursor cursor = null;

		try{
			List<AlbumVO> albums;

			// Uses the per-artist album URI on the "external" volume, keyed by the artist id.
			cursor = context.getContentResolver().query(
					Audio.Artists.Albums.getContentUri("external", artist.getId()),
					albumProjection,
					null,
					null,
					Media.ALBUM+ " ASC ");

			albums = Lists.newArrayList();

			if (hasFirstRow(cursor)){
				do{
				albums.add(readAlbum(cursor));
				}while(cursor.moveToNext());
			}

			return albums;

		}finally{
			if(cursor != null)
				cursor.close();
		}
	}


	/**
	 * Indices follow albumProjection: id, album name, artist, album art, number of songs. Null
	 * strings become "".
	 */
	private AlbumVO readAlbum(Cursor cursor) {
			return new AlbumVO(
												cursor.getLong(0)
												, StringUtils.defaultString(cursor.getString(1))
												, StringUtils.defaultString(cursor.getString(2))
												, StringUtils.defaultString(cursor.getString(3))
												, cursor.getInt(4));
	}


}
