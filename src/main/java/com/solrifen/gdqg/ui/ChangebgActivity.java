/*
 * Builds the wallpaper grid once, from WallpaperDBManager's rows at creation. Later changes to the
 * table do not reach a screen that is already open.
 */
package com.solrifen.gdqg.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.solrifen.gdqg.R;
import com.solrifen.gdqg.logic.adapter.db.WallpaperDBManager;
import com.solrifen.gdqg.ui.adapter.ChangebgGridViewAdapter;

/**
 * The wallpaper screen: the stored wallpapers in a grid.
 */
public class ChangebgActivity extends Activity {

	private ChangebgGridViewAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changebg);

		mAdapter = new ChangebgGridViewAdapter(this, WallpaperDBManager.getInstance(this).getWallpaperList());
		((GridView) findViewById(R.id.changebg_gridview)).setAdapter(mAdapter);
	}

	@Override
	protected void onDestroy() {
		// Frees the adapter's bitmaps before super.onDestroy. ChangebgActivityTest checks that
		// bitmaps from local files are recycled after destroy.
		mAdapter.bitmapRecycle();
		super.onDestroy();
	}
}
