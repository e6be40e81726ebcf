/*
 * Loads the stored apps from ApplistDBManager in first-insert order and shows them in a grid with
 * one extra tile at the end. Whenever the UPDATE_APPLIST_BR broadcast arrives, the list is
 * reloaded and the grid redrawn, so code that changes the table sends it to refresh the screen.
 * The most recently created screen is kept in a static field for getInstance.
 */
package com.solrifen.gdqg.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrifen.gdqg.R;
import com.solrifen.gdqg.logic.adapter.db.ApplistDBManager;
import com.solrifen.gdqg.model.HomeAppEntity;
import com.solrifen.gdqg.ui.adapter.ApplistBaseAdapter;

import java.util.List;

/**
 * The launcher: a grid of the stored apps, then the tile that opens the app market.
 */
public class HomeActivity extends Activity {

	/**
	 * Action of the refresh broadcast. The receiver is registered not exported, so other apps
	 * cannot deliver it.
	 */
	public static final String UPDATE_APPLIST_BR = "com.solrifen.gdqg.home.updateapplist_br";

	private static HomeActivity instance;

	private List<HomeAppEntity> mAppList;
	private HomeGridAdapter mAdapter;

	public static HomeActivity getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set on every create and not cleared in onDestroy, so getInstance returns the latest
		// screen, or null before the first one.
		instance = this;
		setContentView(R.layout.home);

		mAppList = ApplistDBManager.getInstance(this).getHomeAppList();
		mAdapter = new HomeGridAdapter(this);
		((GridView) findViewById(R.id.home_gridview)).setAdapter(mAdapter);

		registerReceiver(mUpdateReceiver, new IntentFilter(UPDATE_APPLIST_BR), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mUpdateReceiver);
		super.onDestroy();
	}

	private BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Replaces mAppList instead of changing it in place. The adapter reads the field on
			// each call, so it sees the new rows once notifyDataSetChanged runs.
			mAppList = ApplistDBManager.getInstance(context).getHomeAppList();
			mAdapter.notifyDataSetChanged();
		}
	};

	private class HomeGridAdapter extends ApplistBaseAdapter {

		HomeGridAdapter(Context context) {
			super(context);
		}

		@Override
		public int getCount() {
			// Example: three apps give a count of 4. Positions 0 to 2 are the apps and 3 is the
			// market tile, and an empty table still shows that one tile.
			return mAppList.size() + 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.home_item, parent, false);
			}
			TextView nameTV = convertView.findViewById(R.id.home_item_name);
			ImageView iconIV = convertView.findViewById(R.id.home_item_icon);
			LinearLayout itemLayout = convertView.findViewById(R.id.home_item_layout);
			ImageView badgeIV = convertView.findViewById(R.id.home_item_badge);

			if (position < mAppList.size()) {
				setNormalItem(nameTV, iconIV, itemLayout, badgeIV, mAppList.get(position));
			} else {
				// A recycled view may still show an app's badge, so the market tile hides it
				// explicitly.
				badgeIV.setVisibility(View.GONE);
				setMarketItem(nameTV, iconIV, itemLayout);
			}
			return convertView;
		}
	}
}
