/*
 * Prints the live home screen for inspection and asserts nothing. It starts a CampusServer on a
 * temporary folder, at the port from system property "port" or 0, and points HEAD_URL at it. It
 * stores four apps, then builds the activity behind the package's launch intent. Each grid child
 * is printed as its name, or as "[add tile]" when the name is hidden, with a note when its badge
 * shows.
 */
package com.solrifen.gdqg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solrifen.gdqg.component.http.HttpHelper;
import com.solrifen.gdqg.logic.adapter.db.ApplistDBManager;
import com.solrifen.gdqg.model.HomeAppEntity;
import com.solrifen.gdqg.server.CampusServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

/**
 * Starts the app in its host here: the server stand-in on this machine, a first list of apps,
 * then the manifest's launcher activity, and prints what the home screen shows.
 * Run with: mvn -q test -Dtest=HomeLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLauncher {

	/**
	 * Type "1" apps get URL "native" and the others get "res:<appID>/index.html", while downloaded
	 * stays 0. Four stores give five tiles, the last one the add tile. Going by HomeActivityTest,
	 * Library (needUpdate 1) and Sports (type "3", not downloaded) should print with a badge.
	 */
	private static void store(Context context, String appID, String name, String appType, int needUpdate) {
		HomeAppEntity app = new HomeAppEntity();
		app.setAppID(appID);
		app.setName(name);
		app.setAppType(appType);
		app.setURL("1".equals(appType) ? "native" : "res:" + appID + "/index.html");
		app.setLocalPath(appID + "/icon.png");
		app.setZipPath("zip/" + appID + ".zip");
		app.setNeedUpdate(needUpdate);
		ApplistDBManager.getInstance(context).insertHomeApp(app);
	}

	@Test
	public void start() throws Exception {
		CampusServer server = new CampusServer(Files.createTempDirectory("campus-server").toFile(), Integer.getInteger("port", 0));
		HttpHelper.HEAD_URL = server.getHeadUrl();
		Context context = RuntimeEnvironment.getApplication();
		store(context, "0012", "News", "1", 0);
		store(context, "0016", "Shuttle bus", "1", 0);
		store(context, "0031", "Library", "2", 1);
		store(context, "0032", "Sports", "3", 0);

		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launch intent, so the run shows which activity the manifest
		// actually marks as launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println(launcher.getSimpleName() + " against " + HttpHelper.HEAD_URL);
		GridView grid = home.findViewById(R.id.home_gridview);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View tile = grid.getChildAt(i);
			TextView name = tile.findViewById(R.id.home_item_name);
			boolean badge = tile.findViewById(R.id.home_item_badge).getVisibility() == View.VISIBLE;
			// A hidden name marks the add tile, which is how it is told apart from app tiles.
			System.out.println("tile " + (i + 1) + ": " + (name.getVisibility() == View.VISIBLE ? name.getText() : "[add tile]")
					+ (badge ? " (badge shown)" : ""));
		}
		server.stop();
	}
}
