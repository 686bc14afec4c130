/*
 * Keeps the playing queue in its own SQLite database, with one row per queued track and two
 * orderings: a unique position for normal order and a nullable unique shuffle_position for shuffle
 * order. Each query method takes its SQLiteDatabase from the caller, so opening the database and
 * any outer transaction are up to the caller. shuffle writes a new permutation into
 * shuffle_position with the current track at 0. findTrack and getShufflePosition read either
 * ordering, and swapPositions reorders within one. unshuffle and clearShuffle null the shuffle
 * column to leave shuffle mode.
 */
package com.wellelin.beater.core.dao.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellelin.beater.core.dao.EntityBuilder;
import com.wellelin.beater.core.model.TrackVO;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

public class QueueDaoSQLiteHelper extends SQLiteOpenHelper {
	
	public static final Logger logger = Logger.getLogger(QueueDaoSQLiteHelper.class);
	
	/**
	 * Single shared helper, created by the first getInstance call.
	 */
	private static QueueDaoSQLiteHelper instance;
	
	/**
	 * Creates the helper lazily; later calls return the same instance and ignore their context
	 * argument.
	 */
	public static QueueDaoSQLiteHelper getInstance(Context context) {
		if (instance == null) {
			instance = new QueueDaoSQLiteHelper(context);
		}
		return instance;
	}
	
	private QueueDaoSQLiteHelper(Context context) {
		// Database file playingQueue.db at schema version 2; when a stored database has another
		// version, SQLiteOpenHelper calls onUpgrade or onDowngrade on open.
		super(context, "playingQueue.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id holds the track id and is the primary key, so a track can be queued only once.
		// position is never null and is unique. shuffle_position is unique but nullable, and
		// SQLite lets many rows hold null in a unique column, which is how an unshuffled queue is
		// stored.
		db.execSQL("create table queue (" +
				"_id integer not null primary key, " +
				"title varchar(50) not null, " +
				"artist varchar(50) not null, " +
				"album varchar(50) not null, " +
				"data varchar(50) not null, " +
				"duration integer not null, " +
				"ref_album integer not null, " +
				"position integer not null unique, " +		// position order in queue (relative to playing queue)
				"shuffle_position integer unique " +		// position in shuffle mode
				")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any schema version change drops the queue table with all its rows and recreates it
		// empty.
		db.execSQL("DROP TABLE IF EXISTS queue");
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Downgrades take the same drop-and-recreate path.
		onUpgrade(db, oldVersion, newVersion);
	}
	
	/**
	 * The position must not already exist in the queue, because the column is unique. On a
	 * constraint failure, such as a track already queued, nothing is inserted and false is
	 * returned instead of throwing.
	 */
	public boolean insertTrack(TrackVO track, int position, int shufflePosition, SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("_id", track.getId());
		values.put("title", track.getTitle());
		values.put("artist", track.getArtist());
		values.put("album", track.getAlbum());
		values.put("data", track.getPath());
		values.put("duration", track.getDuration());
		values.put("ref_album", track.getAlbumId());
		values.put("position", position);
		// a negative shuffle position leaves the column null
		if (shufflePosition >= 0) {
			values.put("shuffle_position", shufflePosition);
		}
		return db.insert("queue", null, values) != -1;
	}

	/**
	 * Sets the shuffle position of the row at the given normal position; if no row has that
	 * position, nothing changes. Because the column is unique, shufflePosition must not already
	 * belong to another row.
	 */
	public void setShufflePosition(int position, int shufflePosition, SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		values.put("shuffle_position", shufflePosition);
		db.update("queue", values, "position = ?", new String[] { String.valueOf(position) });
	}
	
	/**
	 * Removes every queued row but keeps the table.
	 */
	public void clearQueue(SQLiteDatabase db) {
		db.execSQL("delete from queue");
	}
	
	/**
	 * Returns the track whose position, or whose shuffle_position when shuffle is true, equals the
	 * given value, or null when no row matches; only the first row is read, and the unique columns
	 * allow at most one match.
	 */
	public TrackVO findTrack(int position, boolean shuffle, SQLiteDatabase db) {
		
		Cursor cursor = null;

		// params
		String posColumn = null;
		if (shuffle) {
			posColumn = "shuffle_position";
		} else {
			posColumn = "position";
		}
		
		// query
		StringBuilder sql = new StringBuilder();
		sql.append("select ")
				.append("_id").append(", ")
			.append("title").append(", ")
			.append("artist").append(", ")
			.append("album").append(", ")
			.append("data").append(", ")
			.append("duration").append(", ")
			.append("ref_album")
			.append(" from ")
				.append("queue")
			.append(" where ")
				.append(posColumn).append(" = ?").append(" ");
		
		try {
			// The position is bound as a string; SQLite converts it to a number when comparing it
			// with the integer column.
			cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(position) });
			if (cursor != null) {
				boolean hasFounded = cursor.moveToFirst();
				if (hasFounded) {
					TrackVO track = EntityBuilder.buildTrack(cursor);
					return track;
				}
				return null;
			}
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Returns the number of queued rows, or 0 if the count query yields no row.
	 */
	public int count2(SQLiteDatabase db) {

		Cursor cursor = null;

		// query
		StringBuilder sql = new StringBuilder();
		sql.append(" select count(*) ")
			.append(" from ")
				.append("queue");
		
		try {
			cursor = db.rawQuery(sql.toString(), null);
			if (cursor != null) {
				boolean countPresent = cursor.moveToFirst();
				if (countPresent) {
					int count = cursor.getInt(0);
					return count;
				} 
				return 0;
			} 
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 *  randomly set shuffle positions for all tracks in queue
	 * @param startFromPosition : current track position;
	 */
	public void shuffle(int startFromPosition, SQLiteDatabase db) {
		
		// The loop below updates only rows with positions 0 to allCount - 1, so rows outside that
		// range keep their old shuffle position.
		final int allCount = count2(db);

		// creates a random set with poisitions from 0 to 'count'
		List<Integer> randomPositions = Lists.newArrayList();
		for (int position = 0; position < allCount; position++) {
			randomPositions.add(position);
		}
		// Seeding with the current time gives a different order on each call.
		Collections.shuffle(randomPositions, new Random(System.currentTimeMillis()));
		
		// swap first random position with current position
		int indexCurrent = randomPositions.indexOf(startFromPosition);
		// With the two adjustments in the loop below, the result is a permutation of 0 to allCount
		// - 1. The current track gets 0, and the track that drew 0 takes the value drawn for the
		// current track. Example with 3 tracks and startFromPosition 1: a shuffle of [0, 2, 1]
		// becomes [1, 2, 0] after the swap, and the loop writes 1 for position 0, 0 for position 1
		// and 2 for position 2.
		Collections.swap(randomPositions, indexCurrent, 0);
		
		// writes a new set of shuffle positions for all queued tracks. the current track is always on first position.
		for (int position = 0; position < allCount; position++) {
			// gets the shuffle position value for this position
			int lastShufPos = randomPositions.get(position);
			// if it equals to 0, assigns the shuffle position corresponding to the 'startFromPosition' track
			lastShufPos = lastShufPos == 0 ? randomPositions.get(startFromPosition) : lastShufPos;
			// if its the current position, assigns 0
			lastShufPos = position == startFromPosition ? 0 : lastShufPos;
			
			// writes shuffle position
			StringBuilder sql = new StringBuilder();
			// Each row is matched by its normal position and receives its new shuffle position in
			// a separate statement, with both ints written straight into the SQL.
			sql.append("update ")
					.append("queue")
				.append(" set ")
					.append("shuffle_position").append(" = ").append(lastShufPos)
				.append(" where " )
					.append("position").append(" = ").append(position);
			db.execSQL(sql.toString());
		}
	}
	
	/**
	 * Returns the normal position of the track at startFromShufPosition. It is read before the
	 * shuffle column is cleared, so the caller can carry on from the same track in normal order;
	 * if no row has that shuffle position, the result is 0.
	 */
	public int unshuffle(int startFromShufPosition, SQLiteDatabase db) {
		int pos = findPositionByShuffle(startFromShufPosition, db);
		
		StringBuilder sql = new StringBuilder();
		sql.append("update ")
				.append("queue")
			.append(" set ")
				.append("shuffle_position").append(" = null");
		// Nulls shuffle_position on every row, which makes isShuffled return false for a non-empty
		// queue.
		db.execSQL(sql.toString());
		
		return pos;
	}
	
	/**
	 * Looks up the normal position for a shuffle position and returns 0 when no row matches, which
	 * cannot be told apart from a real position 0.
	 */
	private int findPositionByShuffle(int shufflePosition, SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder();
		sql.append("select ")
				.append("position")
			.append(" from ")
				.append("queue")
			.append(" where ")
				.append("shuffle_position").append(" = ? ");
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(shufflePosition) });
			if (cursor != null) {
				return cursor.moveToNext() ? cursor.getInt(0) : 0;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return 0;
	}
	
	/**
	 * Counts the queue as shuffled when no row has a null shuffle_position, so an empty queue also
	 * counts as shuffled; returns false if the count row cannot be read.
	 */
	public boolean isShuffled(SQLiteDatabase db) {
		
		Cursor cursor = null;
		boolean isShuffled = false;

		// query
		StringBuilder sql = new StringBuilder();
		sql.append(" select count(*) ")
			.append(" from ")
				.append("queue")
			.append(" where ")
				.append("shuffle_position").append(" is null");
		
		try {
			cursor = db.rawQuery(sql.toString(), null);
			if (cursor != null) {
				boolean moved = cursor.moveToFirst();
				if (moved) {
					isShuffled = cursor.getInt(0) == 0;
					return isShuffled;
				}
				return isShuffled;
			}
			return isShuffled;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Exchanges the values of two rows in position, or in shuffle_position when isShuffledMode is
	 * true. Both rows are first parked on -1 and -2, so no statement gives two rows the same value
	 * in the unique column. Example with oldPos 2 and newPos 5: the row at 2 moves to -1 and the
	 * row at 5 to -2, then -2 becomes 2 and -1 becomes 5.
	 */
	public void swapPositions(int oldPos, int newPos, boolean isShuffledMode, SQLiteDatabase db) {
		
		try {
			String positionColumn = "position";
			if (isShuffledMode) {
				positionColumn = "shuffle_position";
			}
			
			StringBuilder sql = new StringBuilder();
			sql.append("update ")
					.append("queue")
				.append(" set ")
					.append(positionColumn).append(" = -1 ")
				.append(" where ")
					.append(positionColumn).append(" = ").append(oldPos);
			String toTransitionnalPosition = sql.toString();
			
			sql = new StringBuilder();
			sql.append("update ")
					.append("queue")
				.append(" set ")
					.append(positionColumn).append(" = -2 ")
				.append(" where ")
					.append(positionColumn).append(" = ").append(newPos);
			String toOtherTransitionnalPosition = sql.toString();
			
			sql = new StringBuilder();
			sql.append("update ")
					.append("queue")
				.append(" set ")
					.append(positionColumn).append(" = ").append(newPos)
				.append(" where ")
					.append(positionColumn).append(" = -1");
			String replaceWithNewPosition = sql.toString();
			
			sql = new StringBuilder();
			sql.append("update ")
					.append("queue")
				.append(" set ")
					.append(positionColumn).append(" = ").append(oldPos)
				.append(" where ")
					.append(positionColumn).append(" = -2");
			String replaceWithOldPosition = sql.toString();
			
			// The four updates share one transaction, so either both rows are swapped or, on
			// failure, everything rolls back and no row is left on a negative value.
			db.beginTransaction();
			db.execSQL(toTransitionnalPosition);
			db.execSQL(toOtherTransitionnalPosition);
			db.execSQL(replaceWithOldPosition);
			db.execSQL(replaceWithNewPosition);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Same update as in unshuffle, but run in its own transaction and without looking up a
	 * position first.
	 */
	public void clearShuffle(SQLiteDatabase db) {
		StringBuilder sql = new StringBuilder();
		sql.append("update ")
				.append("queue")
			.append(" set ")
				.append("shuffle_position").append(" = null ");
		
		try {
			db.beginTransaction();
			db.execSQL(sql.toString());
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Maps a normal position to its shuffle position while the queue is shuffled. Otherwise, or
	 * when no row has that position, the input comes back unchanged; for example, in an unshuffled
	 * queue position 4 yields 4.
	 */
	public int getShufflePosition(int unShuffledPosition, SQLiteDatabase db) {
		
		if (isShuffled(db)) {
			
			// query
			StringBuilder sql = new StringBuilder();
			sql.append("select ")
					.append("shuffle_position")
				.append(" from ")
					.append("queue")
				.append(" where ")
					.append("position").append(" = ? ");
			
			Cursor cursor = null;
			try {
				cursor = db.rawQuery(sql.toString(), new String[] { String.valueOf(unShuffledPosition) });
				if (cursor != null) {
					boolean hasShufflePos = cursor.moveToFirst();
					if (hasShufflePos) {
						int shufPos = cursor.getInt(0);
						return shufPos;
					}
					return unShuffledPosition;
				}
				return unShuffledPosition;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		
		return unShuffledPosition;
	}
}
