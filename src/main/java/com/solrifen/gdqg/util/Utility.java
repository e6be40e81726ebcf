/*
 * Helpers for app icons and for a single confirm dialog. setIconBitmap turns an app type and a
 * relative path into an ImageLoader URI. showCustomDialog keeps its dialog in a static field, so
 * closeCustomDialog can dismiss it from anywhere.
 */
package com.solrifen.gdqg.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Utility {

	private static AlertDialog customDialog;

	/**
	 * Shows an app's icon: a built-in app's (type "1") from the assets, another's from where its
	 * package was unpacked.
	 */
	public static void setIconBitmap(Context context, String appType, String localPath, ImageView imageView,
			ImageLoader imgLoader, DisplayImageOptions options) {
		String uri;
		if ("1".equals(appType)) {
			uri = "assets://apps/" + localPath;
		} else {
			uri = "file://" + MyConstant.JS_ZIP_PATH + "/" + localPath;
		}
		imgLoader.displayImage(uri, imageView, options);
	}

	public static void showCustomDialog(Context context, String title, String message,
			final View.OnClickListener okListener) {
		customDialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// okListener receives the positive button view, while Cancel only
						// dismisses.
						okListener.onClick(customDialog.getButton(which));
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.create();
		customDialog.show();
	}

	public static void closeCustomDialog() {
		if (customDialog != null) {
			customDialog.dismiss();
			// Clearing the field makes a second close do nothing.
			customDialog = null;
		}
	}
}
