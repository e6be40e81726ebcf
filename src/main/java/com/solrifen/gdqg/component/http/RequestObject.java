/*
 * Bundles a request's context, URL and parameters. getUrl is its only accessor, and HttpTask uses
 * it to open the connection.
 */
package com.solrifen.gdqg.component.http;

import android.content.Context;

import java.util.Map;

public class RequestObject {

	private Context mContext;
	private String mUrl;
	private Map<String, String> mParams;

	public RequestObject(Context context, String url, Map<String, String> params) {
		mContext = context;
		mUrl = url;
		mParams = params;
	}

	public String getUrl() {
		return mUrl;
	}
}
