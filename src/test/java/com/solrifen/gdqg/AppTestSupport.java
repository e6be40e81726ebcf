package com.solrifen.gdqg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrifen.gdqg.logic.adapter.db.ApplistDBManager;
import com.solrifen.gdqg.logic.adapter.db.WallpaperDBManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * What the app's tests share: a real image file, waiting on the app's threads, and a fresh start
 * for the singletons that would otherwise keep an earlier test's context.
 */
public class AppTestSupport {

	public static File writePng(File file) throws Exception {
		file.getParentFile().mkdirs();
		// An 8 by 8 RGB picture that decodes as a real image.
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/**
	 * Runs the main looper until the condition holds, for at most ten seconds.
	 */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling the main looper delivers work that other threads posted to it, so the
			// condition can turn true.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
				break;
			}
			Thread.sleep(20);
		}
		// Checked again after the loop so that a timeout fails with this message.
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	public static void resetSingletons() throws Exception {
		for (Class<?> type : new Class<?>[] { ApplistDBManager.class, WallpaperDBManager.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			// The helper is closed before it is dropped, so the next test opens its database
			// fresh.
			if (instance.get(null) != null) {
				((SQLiteOpenHelper) instance.get(null)).close();
			}
			instance.set(null, null);
		}
		// Destroyed so that the next test's code can set up the image loader again.
		ImageLoader.getInstance().destroy();
	}
}
