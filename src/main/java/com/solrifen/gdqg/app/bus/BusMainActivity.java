package com.solrifen.gdqg.app.bus;

import android.app.Activity;
import android.os.Bundle;

/**
 * The shuttle bus screen, titled by extra "name".
 */
public class BusMainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getStringExtra gives null when the starting intent has no "name" extra, so the title is
		// then null.
		setTitle(getIntent().getStringExtra("name"));
	}
}
