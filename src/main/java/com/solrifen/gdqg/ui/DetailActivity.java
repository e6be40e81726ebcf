package com.solrifen.gdqg.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.solrifen.gdqg.R;

/**
 * Shows the page in extra "html", titled by extra "titletext".
 */
public class DetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		setTitle(getIntent().getStringExtra("titletext"));

		WebView webView = findViewById(R.id.detail_webview);
		// JavaScript is on for every page this screen loads.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("html"));
	}
}
