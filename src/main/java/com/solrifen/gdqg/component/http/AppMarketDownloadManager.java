/*
 * Runs one HTTP download per call on a new thread and writes the body to saveDir/fileName,
 * reporting through DownloadAppListener. A run starts with beginDownload. It ends in downloadErr
 * or downloadSuccess, and downloadSuccess hands back the caller's entity as given.
 */
package com.solrifen.gdqg.component.http;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an app package on a thread of its own and reports to the listener on that thread.
 */
public class AppMarketDownloadManager {

	private static AppMarketDownloadManager instance;

	/**
	 * Created lazily and synchronized, so two first callers share one instance.
	 */
	public static synchronized AppMarketDownloadManager getInstance() {
		if (instance == null) {
			instance = new AppMarketDownloadManager();
		}
		return instance;
	}

	public void startThread(Context context, final String url, String appID, final String saveDir,
			final String fileName, final Object entity, final DownloadAppListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				listener.beginDownload();
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// A non-200 status is reported as "<url>: <code>", and no file is written.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						listener.downloadErr(url + ": " + conn.getResponseCode());
						return;
					}
					new File(saveDir).mkdirs();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(new File(saveDir, fileName));
					byte[] buffer = new byte[8192];
					int len;
					// Example: a 20,000-byte body needs at least three reads of up to 8192 bytes,
					// so downloading fires at least three times.
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						listener.downloading();
					}
					out.close();
					in.close();
				} catch (IOException e) {
					listener.downloadErr(e.toString());
					return;
				}
				// Reached only after both streams are closed and no exception was raised.
				listener.downloadSuccess(fileName, entity);
			}
		}).start();
	}

	public interface DownloadAppListener {

		void beginDownload();

		void downloading();

		void downloadSuccess(String successFileName, Object obj);

		void downloadErr(String errMsg);
	}
}
