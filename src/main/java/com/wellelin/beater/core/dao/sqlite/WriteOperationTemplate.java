/*
 * Runs a write: execute opens a writable database from the helper and returns what doWrite gives.
 * Any Exception is logged and becomes Optional.absent(); the database is left open.
 */
package com.wellelin.beater.core.dao.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.common.base.Optional;

import org.apache.log4j.Logger;

public abstract class WriteOperationTemplate {

	public static final Logger logger = Logger.getLogger(WriteOperationTemplate.class);
	
	public abstract Optional doWrite(SQLiteDatabase db);

	public Optional execute(SQLiteOpenHelper helper) {
		
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			return doWrite(db);
		} catch(Exception e) {
			logger.error("Exception caught on database writable operation", e);
			return Optional.absent();
		}
	}
}
