package com.solrifen.gdqg.util;

import android.os.Environment;

public class MyConstant {

	/**
	 * Read once, when the class loads.
	 */
	private static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getPath() + "/gdqg";

	/**
	 * Where downloaded app packages are unpacked.
	 */
	public static final String JS_ZIP_PATH = SDCARD_PATH + "/apps";

	/**
	 * Stored copies of server wallpapers are kept here.
	 */
	public static final String SDCARD_WALLPAPER_PATH = SDCARD_PATH + "/wallpaper";

	/**
	 * Set when the portal login page is opened.
	 */
	public static boolean isLoginDetail = false;
}
