/*
 * Fetches a URL on a new thread, buffers the whole response and passes it to the listener as one
 * UTF-8 string.
 */
package com.solrifen.gdqg.component.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes one request on a background thread and hands the body, or the failure, to the listener.
 */
public class HttpTask {

	public static final int REQUEST_TYPE_GET = 0;

	public void start(final RequestObject requestObject, final int requestCode, final int requestType,
			final IHttpResponseListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(requestObject.getUrl()).openConnection();
					// HttpURLConnection throws IOException here for an error status, so those
					// responses reach onError and not doHttpResponse.
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int len;
					while ((len = in.read(buffer)) != -1) {
						body.write(buffer, 0, len);
					}
					in.close();
					// The body is decoded only once, at the end, so a multi-byte character split
					// across two reads stays whole.
					listener.doHttpResponse(body.toString("UTF-8"));
				} catch (IOException e) {
					listener.onError(e.toString());
				}
			}
		}).start();
	}
}
