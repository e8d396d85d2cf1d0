/*
 * Opens the app's SQLite database named by AppConstants.databaseName at schema version 3, with
 * three tables: multimediastore, setting and clientdata. A new database gets its tables from
 * createTables. On a version upgrade, onUpgrade drops all three and recreates them empty, so any
 * stored rows are lost.
 */
package com.project.hkw.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.hkw.config.AppConstants;

/***
 * 系统Db
 * 
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static String DB_NAME = AppConstants.databaseName;
 
	/**
	 * These column-name arrays match the table definitions in createTables and must be kept in
	 * step with them.
	 */
	public String[] multimediaColumns = {  "url", "sdfile" };

	public String[] settingColumns = { "id", "value" };	

	public String[] clientDataColumns = { "key", "value" };
	

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, 3);
	}

	public void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE multimediastore (url TEXT UNIQUE,sdfile char[256] not null);");
		db.execSQL("CREATE TABLE setting (id char[32] UNIQUE,value char[32] not null);");
		db.execSQL("CREATE TABLE clientdata (key char[32] UNIQUE,value TEXT not null);"); 
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each drop is in its own try, so a missing table does not stop the remaining drops and
		// the recreation.
		try {
			db.execSQL("DROP TABLE multimediastore");
		} catch (Exception e) {
		}
		try {
			db.execSQL("DROP TABLE setting");
		} catch (Exception e) {
		}
		try {
			db.execSQL("DROP TABLE clientdata");
		} catch (Exception e) {
		}
		createTables(db);
	}

}
