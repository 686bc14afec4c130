/*
 * Keeps playlists, their ordered track links, play history and favorite tracks in one SQLite file.
 * It stores only track ids; track data lives elsewhere. Every public method works on a
 * SQLiteDatabase the caller opens and passes in. Within a playlist, positions are unique under
 * uk_pos and start at 1. insertTracks appends at the next free position. Removal negates positions
 * to move rows out of the way, deletes the marked ones, then renumbers the rest 1..n.
 * getOrCreatePlaylistId signals an existing playlist by returning its id negated, so callers that
 * may hit one take Math.abs.
 */
package com.wellelin.beater.core.dao.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellelin.beater.core.model.BeaterPlaylist;
import com.wellelin.beater.core.model.TrackVO;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class PlaylistDaoSQLiteHelper
extends SQLiteOpenHelper {

	private static final Logger logger = org.apache.log4j.Logger.getLogger(PlaylistDaoSQLiteHelper.class);
	private static PlaylistDaoSQLiteHelper instance;

	/**
	 * Returns one shared helper per process, built from the first context passed; later contexts
	 * are ignored.
	 */
	public static PlaylistDaoSQLiteHelper getInstance(Context context){

		if(instance == null){
			instance = new PlaylistDaoSQLiteHelper(context);
		}
		return instance;
	}

	private PlaylistDaoSQLiteHelper(Context context){
		// Opens file playlist.db at schema version 2. Any change of this number runs onUpgrade or
		// onDowngrade.
		super(context, "playlist.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("create table playlists ("
				+ "_id integer primary key autoincrement"
				+ ", name varchar(50) not null unique "
				+ ")"
				);

		// The primary key allows a track at most once per playlist, and uk_pos allows one track
		// per position.
		db.execSQL("create table lnk_playlist_track ("
							+ "ref_playlist integer not null"
							+ ", ref_track integer not null"
							+ ", position integer not null"
							+ ", constraint pk_lnk primary key (ref_playlist,ref_track)"
							+ ", constraint uk_pos unique (ref_playlist,position) "
							+ ")"
						);

		// No key here, so each play adds a row; event_date holds System.currentTimeMillis().
		db.execSQL("create table history ("
				+ "ref_track integer not null"
				+ ", event_date integer not null"
				+ ")"
				);

		// uk_ref makes a track a favorite at most once; a second insert fails and
		// SQLiteDatabase.insert returns -1.
		db.execSQL("create table favorite ("
				+ "ref_track integer not null"
				+ ", constraint uk_ref unique (ref_track) "
				+ ")"
				);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


		// Drops every table and recreates the schema, so any version change, up or down, discards
		// all playlists, history and favorites.
		db.execSQL("DROP TABLE IF EXISTS playlists");
		db.execSQL("DROP TABLE IF EXISTS lnk_playlist_track");
		db.execSQL("DROP TABLE IF EXISTS history");
		db.execSQL("DROP TABLE IF EXISTS favorite");

		onCreate(db);

	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgrade(db, oldVersion, newVersion);
	}

	/**
	 * Replaces the playlist's whole contents, storing tracks in iteration order from position 1.
	 */
	public void savePlaylist(String playlistName, Collection<TrackVO> tracks, SQLiteDatabase database) {

		// Deleting first makes getOrCreatePlaylistId insert a new row, so positions restart at 1.
		if(playlistExists(playlistName, database)){
			deletePlaylist(playlistName, database);
		}

		Long playlistId = getOrCreatePlaylistId(playlistName, database);

		insertTracks(playlistId, tracks, 1, database);
	}

	/**
	 * Track ids come back in position order. A null database or an unknown name gives an empty
	 * list.
	 */
	public List getTrackIdsInPlaylist(String playlistName, SQLiteDatabase database) {

		Cursor cursor = null;

		List<Long> trackIds = Lists.newArrayList();

		try{

			if(database != null){

				cursor = database.rawQuery(buildPlaylistTracksQuery(), new String []{playlistName});

				while(cursor != null && cursor.moveToNext()){
					trackIds.add(cursor.getLong(0));
				}
			}
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}

		return trackIds;
	}

	/**
	 * Positions run upward from position, one per track in iteration order. A track already linked
	 * breaks pk_lnk; insert then returns -1 and that position number goes to the next track.
	 */
	private void insertTracks(Long playlistId, Collection<TrackVO>tracks, int position, SQLiteDatabase database) {

		int posCount = position;

			for (TrackVO track : tracks){

				final ContentValues values = new ContentValues();
				values.put("ref_playlist", playlistId);
				values.put("ref_track", track.getId());
				values.put("position",posCount);

				if (database.insert("lnk_playlist_track", null, values) != -1) {
					posCount++;
				}
			}
	}

	/**
	 * The removal runs in two passes. For example, positions 1, 2, 3 with the track at 2 removed:
	 * it becomes -2 and is deleted. The rest become -1 and -3 and are renumbered 1 and 2.
	 */
	private void removeTracks(Long playlistId, Collection<TrackVO> tracks, SQLiteDatabase database) {

		markTracksForRemoval(playlistId, tracks, database);
		deleteMarkedTracks(playlistId, database);


		// Negating every row before renumbering keeps the new values 1..n from hitting a live
		// positive position under uk_pos.
		markAllTracksForRemoval(playlistId, database);
		renumberPositions(playlistId, database);

	}

	/**
	 * Deletes only rows with negative positions, which are the rows just marked. This relies on
	 * live positions being positive, since they start at 1.
	 */
	private void deleteMarkedTracks(Long playlistId, SQLiteDatabase database) {

		final StringBuilder deleteSql = new StringBuilder();
		deleteSql
		.append("delete from ").append("lnk_playlist_track").append(" where ")
		.append("ref_playlist").append(" = ? ")
		.append(" and ")
		.append("position").append(" < 0");

		database.execSQL(deleteSql.toString(), new Object[]{playlistId});

	}

	/**
	 * Negates the position of each listed track in this playlist. Listed tracks not in the
	 * playlist match no row.
	 */
	private void markTracksForRemoval(Long playlistId, Collection<TrackVO> tracks, SQLiteDatabase database) {

		final StringBuilder where = new StringBuilder();
		where
		.append("update ").append("lnk_playlist_track").append(" set ")
		.append("position").append(" = -1 * ").append("position").append(" where ")
		.append("ref_playlist").append(" = ? ")
		.append(" and ")
		.append("ref_track").append(" = ? ");

		for (TrackVO track : tracks){
			database.execSQL(where.toString(), new Object[]{
					playlistId
					, track.getId()
					});
		}
	}

	private void markAllTracksForRemoval(Long playlistId, SQLiteDatabase database) {

		final StringBuilder where = new StringBuilder();
		where
		.append("update ").append("lnk_playlist_track").append(" set ")
		.append("position").append(" = -1 * ").append("position").append(" where ")
		.append("ref_playlist").append(" = ? ");

			database.execSQL(where.toString(), new Object[]{
					playlistId
					});
	}

	/**
	 * Positions are all negative here, so descending order is ascending original order: -1 before
	 * -3 gives track order 1, 2.
	 */
	private void renumberPositions(Long playlistId, SQLiteDatabase database){

		final StringBuilder select = new StringBuilder();

		select
		.append("select ").append("ref_track")
		.append(" from ").append("lnk_playlist_track")
		.append(" where ").append("ref_playlist").append(" = ? ")
		.append(" order by ").append("position").append(" desc");

		Cursor cursor = database.rawQuery(select.toString(), new String [] {String.valueOf(playlistId)});

		final StringBuilder update = new StringBuilder();
		update
		.append("update ").append("lnk_playlist_track").append(" set ")
		.append("position").append(" = %d ")
		.append(" where ").append("ref_playlist").append(" = ? ")
		.append(" and ").append("ref_track").append(" = ?");

		int counter = 1;

		while(cursor != null && cursor.moveToNext()){
			long trackId = cursor.getLong(0);

			// The counter is formatted into the SQL as an integer, while the playlist and track
			// ids are bound as arguments.
			database.execSQL(String.format(update.toString(), counter), new Object[]{
					playlistId
					, trackId
					});

			counter ++;
		}

		if(cursor != null)
			cursor.close();

	}

	// an existing playlist's id is returned negated, a newly created one as is
	private Long getOrCreatePlaylistId(String playlistName, SQLiteDatabase database) {

		// The name is built into the where string, so each single quote is doubled, turning O'Neil
		// into O''Neil.
		final String escapedName = playlistName.replace("'", "''");

		Cursor cursor = null;
		Long playlistId;

		cursor = database.query("playlists", new String [] { "_id" }, "name = '" + escapedName+"'", null, null, null, null);

		if(cursor != null && cursor.moveToFirst()){
			playlistId = cursor.getLong(0);
			playlistId = playlistId * -1;
		}else{
			final ContentValues values = new ContentValues();
			values.put("name", playlistName);
			// insert returns the new row id, or -1 if it fails, for example on a name longer than
			// allowed or a duplicate.
			playlistId = database.insert("playlists", null, values);
		}
		if(cursor != null){
			cursor.close();
		}
		return playlistId;
	}

	/**
	 * One BeaterPlaylist per stored name, sorted by name, each built with the given context.
	 */
	public List getAllPlaylists(SQLiteDatabase database, Context ctx) {

		List<BeaterPlaylist> playlists = Lists.newArrayList();

		Cursor cursor = null;

		try{
			cursor = database.query("playlists",
					new String []{
							"name"
					},
					null,
					null,
					null,
					null,
					"name ASC ",
					null);

			while(cursor != null && cursor.moveToNext()){
				playlists.add(new BeaterPlaylist(cursor.getString(0), ctx));
			}

		}finally{

			if(cursor != null){
				cursor.close();
			}

		}

		return playlists;
	}

	/**
	 * Deletes the links first, then the playlist row, in one transaction. On SQLException nothing
	 * is committed and the method returns false. A name that matches nothing still returns true.
	 */
	public boolean deletePlaylist(String playlistName, SQLiteDatabase database) {

		boolean deleted = true;

		try{

			database.beginTransaction();

			final StringBuilder deleteTracks = new StringBuilder();

			deleteTracks
			.append(" delete ")
			.append(" from ").append("lnk_playlist_track")
			.append(" where ").append("ref_playlist")
			.append(" = ( ")
			.append(" select ").append("_id")
			.append(" from ").append("playlists")
			.append(" where ").append("name").append(" = ? )");

			database.execSQL(deleteTracks.toString(), new Object[]{
																			playlistName
																	});

			final StringBuilder deletePlaylist = new StringBuilder();

			deletePlaylist
			.append(" delete ")
			.append(" from ").append("playlists")
			.append(" where ").append("name")
			.append(" = ? ");

			database.execSQL(deletePlaylist.toString(), new Object[]{
																			playlistName
																	});

			database.setTransactionSuccessful();


		}
		catch(SQLException e){
			deleted = false;
			logger.error(e);
		}
		finally{
			database.endTransaction();
		}


		return deleted;
	}

	/**
	 * Joins playlists to their links on the playlist id, filters by name, and orders by position.
	 */
	private String buildPlaylistTracksQuery(){

		final StringBuilder selectTrackIds = new StringBuilder();
		selectTrackIds
		.append(" select ").append("ref_track")
		.append(" from ").append("playlists")
		.append(" inner join ").append("lnk_playlist_track")
		.append("   on ").append("_id").append(" = ").append("ref_playlist")
		.append(" where ").append("name").append(" = ? ")
		.append(" order by ").append("position").append(" asc");

		return selectTrackIds.toString();
	}

	/**
	 * Any exception is logged and the transaction ends without being marked successful, so neither
	 * a newly created playlist nor any link is kept.
	 */
	public void addTracksToPlaylist(String playlistName, Collection<TrackVO> tracks, SQLiteDatabase database) {
		try{
			database.beginTransaction();

			final Long playlistId = getOrCreatePlaylistId(playlistName, database);
			// For example, a playlist holding 3 links gets the new tracks at 4, 5, and so on; a
			// missing playlist is created inside the same transaction.
			final int currentTrackCount = countTracksInPlaylist(Math.abs(playlistId), database);
			insertTracks(Math.abs(playlistId), tracks, currentTrackCount + 1, database);

			database.setTransactionSuccessful();
		}
		catch(Exception e){
			logger.error(String.format("Adding %d track(s) to playlist %s", tracks.size(), playlistName), e);
		}
		finally{
			database.endTransaction();
		}
	}

	public void removeTracksFromPlaylist(String playlistName, Collection<TrackVO> tracks, SQLiteDatabase database) {

		// Runs before the transaction opens, so an unknown name is created as an empty playlist
		// even when the removal fails.
		Long playlistId = getOrCreatePlaylistId(playlistName, database);

		try{
			database.beginTransaction();

			removeTracks(Math.abs(playlistId), tracks, database);

			database.setTransactionSuccessful();

		}
		catch(Exception e){
			logger.error(e);
		}
		finally{
			database.endTransaction();
		}
	}

	/**
	 * Grouping by ref_playlist gives no row for an empty playlist, which the code turns into 0.
	 */
	private int countTracksInPlaylist(long playlistId, SQLiteDatabase database){
		Cursor cursor = database.query("lnk_playlist_track",
																				new String [] { "count(*)" },
																				"ref_playlist = " + playlistId,
																				null,
																				"ref_playlist",
																				null,
																				null);

		try{
			return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
	}

	/**
	 * Matches the name exactly, with single quotes doubled for the inline where clause.
	 */
	public boolean playlistExists(String playlistName, SQLiteDatabase database){

		Cursor cursor = null;

		try{
			cursor = database.query("playlists", new String [] { "_id" }, "name = '" + playlistName.replace("'", "''") + "'", null, null, null, null);

			if(cursor != null && cursor.moveToFirst()){
				return true;
			}
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}

		return false;
	}

	public void addToHistory(TrackVO track, SQLiteDatabase database) {

		final ContentValues values = new ContentValues();
		values.put("ref_track", track.getId());
		values.put("event_date", System.currentTimeMillis());

		database.insert("history", null, values);
	}

	/**
	 * Keeps one row per track at its latest play, newest first. For example, track 7 played at 100
	 * and 300 and track 9 at 200 with maxResults 1 gives [7].
	 */
	public List getRecentTrackIds(int maxResults, SQLiteDatabase database) {

		final List<Long> trackIds = Lists.newArrayList();


		final StringBuilder select = new StringBuilder();

		select
		.append(" select ").append("ref_track")
		.append(", max(").append("event_date").append(") e ")
		.append(" from ").append("history")
		.append(" group by ").append("ref_track")
		.append(" order by e desc ")
		.append(" limit ").append(maxResults);

		Cursor cursor = database.rawQuery(select.toString(), null);

		try{
		if(cursor != null){
			if (cursor.moveToFirst()) {
				do {
					trackIds.add(cursor.getLong(0));
				} while (cursor.moveToNext());
			}
		}
		}
		finally{
			if(cursor != null){
				cursor.close();
			}
		}

		return trackIds;
	}

	/**
	 * A duplicate is rejected by uk_ref; insert returns -1 instead of throwing.
	 */
	public void addFavorite(TrackVO track, SQLiteDatabase database) {

		final ContentValues values = new ContentValues();
		values.put("ref_track", track.getId());

		database.insert("favorite", null, values);
	}

	public boolean isFavorite(TrackVO track, SQLiteDatabase database){

		Cursor cursor = null;

		try{
			cursor = database.query("favorite", new String [] { "ref_track" }, "ref_track = " + track.getId(), null, null, null, null);

			if(cursor != null && cursor.moveToFirst()){
				return true;
			}

		}finally{
			if(cursor != null){
				cursor.close();
			}
		}

		return false;
	}

	/**
	 * Deletes all listed tracks in one transaction. On SQLException none of the deletions are
	 * kept.
	 */
	public void removeFavorites(Collection<TrackVO> tracks, SQLiteDatabase database) {
		try{
			database.beginTransaction();

			for (TrackVO track : tracks){
				final StringBuilder deleteTracks = new StringBuilder();

				deleteTracks
				.append(" delete ")
				.append(" from ").append("favorite")
				.append(" where ").append("ref_track")
				.append(" = ?");

				database.execSQL(deleteTracks.toString(), new Object[]{
																								track.getId()
																		});
			}
			database.setTransactionSuccessful();
		}
		catch(SQLException e){
			logger.error(e);
		}
		finally{
			database.endTransaction();
		}
	}

	public boolean hasFavorites(SQLiteDatabase database){

		final Cursor cursor = database.query("favorite", new String [] { "count(*)" }, null, null, null, null, null);

		try{
			return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) > 0 : false;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}

	}

	/**
	 * Column 0 of select * is ref_track, the table's only column.
	 */
	public List getFavoriteTrackIds(SQLiteDatabase database) {

		final List<Long> trackIds = Lists.newArrayList();

		final StringBuilder select = new StringBuilder();

		select
		.append(" select * ")
		.append(" from ").append("favorite");


		final Cursor cursor = database.rawQuery(select.toString(), null);

		try{
			if(cursor != null){
				if (cursor.moveToFirst()) {
					do {
						trackIds.add(cursor.getLong(0));
					} while (cursor.moveToNext());
				}
			}
		}
		finally{
			if(cursor != null){
				cursor.close();
			}
		}

		return trackIds;
	}

	public void clearFavorites(SQLiteDatabase database) {

		final StringBuilder truncate = new StringBuilder();
		truncate
		.append("delete from ").append("favorite").append("; ")
		.append("delete from sqlite_sequence where name='").append("favorite").append("'");

		database.execSQL(truncate.toString());
	}

	/**
	 * Inserts one by one with no shared transaction, so a duplicate fails alone and the rest are
	 * still added.
	 */
	public void addFavorites(Collection<TrackVO> tracks, SQLiteDatabase database) {

		for(TrackVO track : tracks){
			addFavorite(track, database);
		}

	}
}
