/*
 * Reads wallpapers from a SQLite table through one process-wide helper built on the application
 * context. getWallpaperList returns every row in insertion order as new WallpaperEntity objects.
 * It is synchronized on the instance.
 */
package com.solrifen.gdqg.logic.adapter.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrifen.gdqg.model.WallpaperEntity;

import java.util.ArrayList;

/**
 * The stored wallpapers; a server wallpaper whose copy is on the SD card has its path set.
 */
public class WallpaperDBManager extends SQLiteOpenHelper {

	private static final String TABLE = "wallpaper";

	private static WallpaperDBManager instance;

	public static synchronized WallpaperDBManager getInstance(Context context) {
		if (instance == null) {
			instance = new WallpaperDBManager(context.getApplicationContext());
		}
		return instance;
	}

	private WallpaperDBManager(Context context) {
		super(context, "wallpaper.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table has no key, so rows with the same name or idFile can coexist. path stays null
		// for a server wallpaper that has no copy yet.
		db.execSQL("CREATE TABLE " + TABLE + " (name TEXT, idFile TEXT, path TEXT, smallImgSRC TEXT,"
				+ " selected INTEGER, fromHttp INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized ArrayList<WallpaperEntity> getWallpaperList() {
		ArrayList<WallpaperEntity> list = new ArrayList<WallpaperEntity>();
		// Ordering by rowid keeps the grid in insertion order.
		Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid");
		while (cursor.moveToNext()) {
			WallpaperEntity wallpaper = new WallpaperEntity();
			wallpaper.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
			wallpaper.setIdFile(cursor.getString(cursor.getColumnIndexOrThrow("idFile")));
			wallpaper.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
			wallpaper.setSmallImgSRC(cursor.getString(cursor.getColumnIndexOrThrow("smallImgSRC")));
			// Only the value 1 reads as true. 0, or any other number such as 2, reads as false.
			wallpaper.setSelected(cursor.getInt(cursor.getColumnIndexOrThrow("selected")) == 1);
			wallpaper.setFromHttp(cursor.getInt(cursor.getColumnIndexOrThrow("fromHttp")) == 1);
			list.add(wallpaper);
		}
		cursor.close();
		return list;
	}
}
