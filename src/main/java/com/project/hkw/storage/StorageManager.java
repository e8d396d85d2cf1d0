/*
 * Holds the DatabaseHelper for the app database; creating the helper does not open the database
 * itself.
 */
package com.project.hkw.storage;

import android.content.Context;

/***
 * 客户端存储管理
 * 
 */
public class StorageManager {

	DatabaseHelper dbHelper = null;

	public StorageManager(Context context) {

		dbHelper = new DatabaseHelper(context);

	}
}
