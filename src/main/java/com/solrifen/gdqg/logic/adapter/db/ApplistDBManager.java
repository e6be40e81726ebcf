/*
 * Persists home-grid apps in a SQLite table keyed by appID, through one process-wide helper built
 * on the application context. insertHomeApp writes or overwrites a row. getHomeAppList reads every
 * row back as new entities. Both methods are synchronized on the same instance, so a write and a
 * read through the helper never interleave.
 */
package com.solrifen.gdqg.logic.adapter.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrifen.gdqg.model.HomeAppEntity;

import java.util.ArrayList;

/**
 * The apps on the home grid, one row per appID, in the order they were first stored.
 */
public class ApplistDBManager extends SQLiteOpenHelper {

	private static final String TABLE = "homeapp";

	private static ApplistDBManager instance;

	/**
	 * Takes the application context, so the instance does not keep hold of whichever activity
	 * asked first.
	 */
	public static synchronized ApplistDBManager getInstance(Context context) {
		if (instance == null) {
			instance = new ApplistDBManager(context.getApplicationContext());
		}
		return instance;
	}

	private ApplistDBManager(Context context) {
		super(context, "applist.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// appID is the primary key, so a second row with an existing appID cannot be inserted.
		// needUpdate and downloaded are stored as integers.
		db.execSQL("CREATE TABLE " + TABLE + " (appID TEXT PRIMARY KEY, name TEXT, appType TEXT, URL TEXT,"
				+ " localPath TEXT, zipPath TEXT, needUpdate INTEGER, downloaded INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Stores the app, replacing the row of the same appID in its place.
	 */
	public synchronized void insertHomeApp(HomeAppEntity appEntity) {
		ContentValues values = new ContentValues();
		values.put("appID", appEntity.getAppID());
		values.put("name", appEntity.getName());
		values.put("appType", appEntity.getAppType());
		values.put("URL", appEntity.getURL());
		values.put("localPath", appEntity.getLocalPath());
		values.put("zipPath", appEntity.getZipPath());
		values.put("needUpdate", appEntity.getNeedUpdate());
		values.put("downloaded", appEntity.isDownloaded());

		SQLiteDatabase db = getWritableDatabase();
		// The code tries an update first and inserts only when no row matched. An existing row
		// keeps its rowid, so after storing A, then B, then A again, the list still reads A before
		// B.
		if (db.update(TABLE, values, "appID = ?", new String[] { appEntity.getAppID() }) == 0) {
			db.insert(TABLE, null, values);
		}
	}

	public synchronized ArrayList<HomeAppEntity> getHomeAppList() {
		ArrayList<HomeAppEntity> list = new ArrayList<HomeAppEntity>();
		// Ordering by rowid returns rows in first-insert order, which the home grid uses as its
		// tile order.
		Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid");
		while (cursor.moveToNext()) {
			HomeAppEntity appEntity = new HomeAppEntity();
			appEntity.setAppID(cursor.getString(cursor.getColumnIndexOrThrow("appID")));
			appEntity.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
			appEntity.setAppType(cursor.getString(cursor.getColumnIndexOrThrow("appType")));
			appEntity.setURL(cursor.getString(cursor.getColumnIndexOrThrow("URL")));
			appEntity.setLocalPath(cursor.getString(cursor.getColumnIndexOrThrow("localPath")));
			appEntity.setZipPath(cursor.getString(cursor.getColumnIndexOrThrow("zipPath")));
			appEntity.setNeedUpdate(cursor.getInt(cursor.getColumnIndexOrThrow("needUpdate")));
			appEntity.setDownloaded(cursor.getInt(cursor.getColumnIndexOrThrow("downloaded")));
			list.add(appEntity);
		}
		cursor.close();
		return list;
	}
}
