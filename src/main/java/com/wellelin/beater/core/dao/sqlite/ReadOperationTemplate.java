/*
 * Runs a read: execute opens a readable database from the helper and returns what doRead gives.
 * Any Exception is logged and becomes Optional.absent(); the database is left open.
 */
package com.wellelin.beater.core.dao.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.common.base.Optional;

import org.apache.log4j.Logger;

public abstract class ReadOperationTemplate {

	public static final Logger logger = Logger.getLogger(ReadOperationTemplate.class);
	
	public abstract Optional doRead(SQLiteDatabase db);

	public Optional execute(SQLiteOpenHelper helper) {
		
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			return doRead(db);
		} catch(Exception e) {
			logger.error("Exception caught on database writable operation", e);
			return Optional.absent();
		}
	}
}
