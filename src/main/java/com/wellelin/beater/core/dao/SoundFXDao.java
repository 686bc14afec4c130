/*
 * Stores and reads sound-effect presets through a shared SQLite helper. Each public method opens a
 * writable database, hands it to the matching helper call, and closes it in a finally block, so no
 * handle stays open between calls. The helper runs the SQL; this class only manages the connection
 * around it.
 */
package com.wellelin.beater.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellelin.beater.core.dao.sqlite.SoundFXDaoSQLiteHelper;
import com.wellelin.beater.core.effects.BSoundPreset;

import java.util.List;

import org.apache.log4j.Logger;

public class SoundFXDao implements ISoundFXDao {

	public static final Logger logger = Logger.getLogger(SoundFXDao.class);
	private SoundFXDaoSQLiteHelper helper;
	private SQLiteDatabase database;

	public SoundFXDao(Context ctx){
		this.helper = SoundFXDaoSQLiteHelper.getInstance(ctx);
	}

	/**
	 * Opens only when no handle is held, so a repeated call reuses it. closeDatabase sets the
	 * field back to null so the next call opens a fresh handle.
	 */
	public void openDatabase(){
		if(database == null)
			database = helper.getWritableDatabase();
	}

	public void closeDatabase(){
		if(database != null){
			database.close();
			database = null;
		}
	}

	@Override
	public List getPresets(){
		try{
			openDatabase();
			return helper.loadPresets(database);
		}
		finally{
			closeDatabase();

		}

	}

	@Override
	public void savePreset(BSoundPreset preset){
		try{
			openDatabase();
			helper.savePreset(preset, database);
		}
		finally{
			closeDatabase();
		}
	}

	@Override
	public boolean presetExists(String name){
		try{
			openDatabase();
			return helper.presetExists(name, database);
		}
		finally{
			closeDatabase();
		}
	}

	@Override
	public void deletePreset(String presetName) {
		try{
			openDatabase();
			helper.deletePreset(presetName, database);
		}
		finally{
			closeDatabase();
		}
	}

}
