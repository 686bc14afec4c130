/*
 * Stores sound presets in soundfx.db: one presets row per unique name with its bass value, and one
 * bandslevel row per band of a preset. loadPresets joins the two tables and folds the rows back
 * into BSoundPreset objects. savePreset upserts the preset row, then each band level under that
 * row's id. deletePreset relies on the on-delete cascade to remove the band rows, and each data
 * method works on a SQLiteDatabase the caller supplies.
 */
package com.wellelin.beater.core.dao.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellelin.beater.core.effects.BSoundPreset;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class SoundFXDaoSQLiteHelper extends SQLiteOpenHelper {

	
	private static SoundFXDaoSQLiteHelper instance;
		
	/**
	 * Creates the helper lazily; later calls return the same instance and ignore their context
	 * argument.
	 */
	public static SoundFXDaoSQLiteHelper getInstance(Context context) {
		if (instance == null) {
			instance = new SoundFXDaoSQLiteHelper(context);
		}
		return instance;
	}
	
	private SoundFXDaoSQLiteHelper(Context context) {
		super(context, "soundfx.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// bandslevel rows point at their preset through ref_preset; the on delete cascade only
		// acts while foreign keys are enabled on the connection, which deletePreset switches on.
		db.execSQL("create table presets (" +
				"_id integer primary key autoincrement, " +
				"name varchar(50) not null unique, " +
				"bass smallint " +
				")");
		db.execSQL("create table bandslevel (" +
				"_id integer primary key autoincrement, " +
				"band tinyint not null, " +
				"level smallint not null, " +
				"ref_preset integer not null references presets(_id) on delete cascade" +
				")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops both tables, band rows first, and recreates them empty, so any version change
		// discards every saved preset.
		db.execSQL("DROP TABLE IF EXISTS bandslevel");
		db.execSQL("DROP TABLE IF EXISTS presets");
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgrade(db, oldVersion, newVersion);
	}

	/**
	 * The inner join leaves out presets with no band rows, and with no order by the rows come in
	 * no fixed order, so readPresets regroups them by name.
	 */
	public List loadPresets(SQLiteDatabase sqLiteDatabase) {
		
		StringBuilder sql = new StringBuilder();
		sql.append("select ")
			.append("p.").append("_id").append(", ")
			.append("name").append(", ")
			.append("bass").append(", ")
			.append("band").append(", ").append("level")
			.append(" from ")
				.append("presets").append(" p")
			.append(" inner join ")
				.append("bandslevel").append(" b")
			.append("   on p.").append("_id")
				.append(" = ")
				.append("b.").append("ref_preset");
		
		Cursor cursor = sqLiteDatabase.rawQuery(sql.toString(), null);
		List presets = readPresets(cursor);
		if (cursor != null) {
			cursor.close();
		}
		
		return presets;
	}

	/**
	 * Folds the joined rows into one BSoundPreset per name, in the order each name first appears,
	 * and uses readMap to find a preset already started. Bass is read from the first row of each
	 * preset, since it repeats on every joined row. Example: rows (Rock, 3, band 0, 100) and
	 * (Rock, 3, band 1, -50) give one preset with bass 3 and two band levels.
	 */
	private List readPresets(Cursor cursor) {
		
		List presets = Lists.newArrayList();
		Map readMap = Maps.newHashMap();
		
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					String presetName = cursor.getString(1);
					BSoundPreset preset = (BSoundPreset) readMap.get(presetName);
					if (preset == null) {
						preset = new BSoundPreset();
						preset.setName(presetName);
						preset.setBassStrength(cursor.getShort(2));
						presets.add(preset);
						readMap.put(presetName, preset);
					}
					// sets the band level for each bands
					preset.setBandLevel(cursor.getInt(3), cursor.getShort(4));
				} while (cursor.moveToNext());
			}
		}
		
		return presets;
	}
	
	/**
	 * Writes the preset row first because band rows need its id. Band numbers are the array
	 * indexes of getBandLevels, so a 5-element array writes bands 0 to 4, and stored bands beyond
	 * the array are left as they were.
	 */
	public void savePreset(BSoundPreset preset, SQLiteDatabase sqLiteDatabase) {
		
		// inserts the preset
		long presetId = upsertPreset(preset.getName(), preset.getBassStrength(), sqLiteDatabase);
		
		// inserts bands
		short[] bandList = preset.getBandLevels();
		for (int band = 0; band < bandList.length; band++) {
			
			// inserts bands level
			saveBandLevel(presetId, band, bandList[band], sqLiteDatabase);
		}
	}

	/**
	 * Inserts the level when the preset has no row for this band, updates it when the stored level
	 * differs, and writes nothing when they match. Example: with 200 stored, a new 200 skips the
	 * write and a new 150 runs the update.
	 */
	private void saveBandLevel(long presetId, int band, short level, SQLiteDatabase sqLiteDatabase) {
		
		StringBuilder sql = new StringBuilder();
		sql.append("select ")
				.append("level")
			.append(" from ")
				.append("bandslevel")
			.append(" where ")
				.append("ref_preset").append(" = ").append(presetId)
				.append(" and ")
					.append("band").append(" = ").append(band);
		
		Cursor dbLevelCursor = sqLiteDatabase.rawQuery(sql.toString(), null);
		if (dbLevelCursor == null || !dbLevelCursor.moveToFirst()) {
			ContentValues values = new ContentValues();
			values.put("level", level);
			values.put("band", band);
			values.put("ref_preset", presetId);
			sqLiteDatabase.insert(
					"bandslevel", null, values);
		} else if (dbLevelCursor.getInt(0) != level) {
			sql = new StringBuilder();
			sql.append(" update ")
					.append("bandslevel")
					.append(" set ")
					.append("level").append(" = ").append(level)
				.append(" where ")
					.append("ref_preset").append(" = ").append(presetId)
					.append(" and ")
						.append("band").append(" = ").append(band);
			sqLiteDatabase.execSQL(sql.toString());
		}
		if (dbLevelCursor != null) {
			dbLevelCursor.close();
		}
	}
	
	/**
	 * Looks up a preset by its unique name. A new name is inserted and the row id from insert is
	 * returned, which is -1 if the insert fails. An existing name keeps its id and gets its bass
	 * updated only when the stored value differs.
	 */
	public long upsertPreset(String name, int bass, SQLiteDatabase sqLiteDatabase) {
		
		Long presetId;
		Cursor presetCursor = sqLiteDatabase.query("presets",
				new String[] { "_id", "bass" }, "name = ?", new String[] { String.valueOf(name) }, null, null, null);
		if (presetCursor == null || !presetCursor.moveToFirst()) {
			ContentValues values = new ContentValues();
			values.put("name", name);
			values.put("bass", bass);
			presetId = sqLiteDatabase.insert(
					"presets", null, values);
		} else {
			presetId = presetCursor.getLong(0);
			int bassLevel = presetCursor.getInt(1);
			if (bassLevel != bass) {
				StringBuilder sql = new StringBuilder();
				sql.append("update ")
						.append("presets")
					.append(" set " )
						.append("bass")
							.append(" = ").append(bass)
						.append(" where ")
							.append("_id").append(" = ").append(presetId);
				sqLiteDatabase.execSQL(sql.toString());
			}
		}
		if (presetCursor != null) {
			presetCursor.close();
		}
		return presetId;
	}

	/**
	 * Returns true only if a preset row with exactly this name exists.
	 */
	public boolean presetExists(String nameNew, SQLiteDatabase sqLiteDatabase) {
		
		Cursor cursor = null;
		try {
		
			cursor = sqLiteDatabase.query("presets",
					new String[] { "_id" }, "name = ?", new String[] { String.valueOf(nameNew) }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return true;
			}
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public void deletePreset(String nameOld, SQLiteDatabase sqLiteDatabase) {
		// SQLite leaves foreign keys off by default, so this must run before the delete for the
		// cascade to remove the preset's bandslevel rows.
		sqLiteDatabase.setForeignKeyConstraintsEnabled(true);
		StringBuilder sql = new StringBuilder();
		sql.append("delete from ")
				.append("presets")
			.append(" where ")
				.append("name").append(" = ? ");
		// The name is bound as an argument; a name with no matching row deletes nothing.
		sqLiteDatabase.execSQL(sql.toString(), new Object[] { nameOld });
	}
}
