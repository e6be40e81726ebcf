/*
 * Drives HomeActivity under Robolectric against a CampusServer on a temporary folder, with apps
 * stored into ApplistDBManager before the screen starts. Tests tap tiles and read back started
 * intents, dialogs, toasts, badges and server click counts. Icon loading, downloads and click
 * reports run off the main thread, so their results are awaited with idleUntil.
 */
package com.solrifen.gdqg.ui;

import static com.solrifen.gdqg.AppTestSupport.idleUntil;
import static com.solrifen.gdqg.AppTestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrifen.gdqg.AppTestSupport;
import com.solrifen.gdqg.R;
import com.solrifen.gdqg.app.bus.BusMainActivity;
import com.solrifen.gdqg.common.FusionAction;
import com.solrifen.gdqg.component.http.HttpHelper;
import com.solrifen.gdqg.logic.adapter.db.ApplistDBManager;
import com.solrifen.gdqg.model.HomeAppEntity;
import com.solrifen.gdqg.server.CampusServer;
import com.solrifen.gdqg.util.MyConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private static final String PAGE = "<html>page</html>";

	@Rule
	public TemporaryFolder mServerRoot = new TemporaryFolder();

	private CampusServer mServer;
	private HomeActivity mActivity;

	@Before
	public void setUp() throws Exception {
		// The server is made on port 0 and its real base address is read from getHeadUrl. HEAD_URL
		// must be set before any screen resolves a "server:" address.
		mServer = new CampusServer(mServerRoot.getRoot(), 0);
		HttpHelper.HEAD_URL = mServer.getHeadUrl();
	}

	@After
	public void tearDown() throws Exception {
		mServer.stop();
		AppTestSupport.resetSingletons();
	}

	/**
	 * The zipPath "zip/<appID>.zip" matches where the zip helper writes in the server root.
	 */
	private static HomeAppEntity store(String appID, String name, String appType, String url, int needUpdate,
			int downloaded) {
		HomeAppEntity app = new HomeAppEntity();
		app.setAppID(appID);
		app.setName(name);
		app.setAppType(appType);
		app.setURL(url);
		app.setLocalPath(appID + "/icon.png");
		app.setZipPath("zip/" + appID + ".zip");
		app.setNeedUpdate(needUpdate);
		app.setDownloaded(downloaded);
		ApplistDBManager.getInstance(RuntimeEnvironment.getApplication()).insertHomeApp(app);
		return app;
	}

	/**
	 * setup creates, starts and resumes the screen. Idling then lets the grid lay out, so
	 * getChildAt returns tiles.
	 */
	private GridView startHome() {
		mActivity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return mActivity.findViewById(R.id.home_gridview);
	}

	private View tile(GridView grid, int position) {
		return grid.getChildAt(position);
	}

	/**
	 * Clicks the item layout, then idles the main looper so dialogs, toasts and started activities
	 * are in place.
	 */
	private void tap(GridView grid, int position) {
		tile(grid, position).findViewById(R.id.home_item_layout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View tile) {
		return ((TextView) tile.findViewById(R.id.home_item_name)).getText().toString();
	}

	/**
	 * Returns the badge background's resource id, or 0 while the badge is hidden.
	 */
	private static int badge(View tile) {
		ImageView badge = tile.findViewById(R.id.home_item_badge);
		return badge.getVisibility() == View.VISIBLE ? shadowOf(badge.getBackground()).getCreatedFromResId() : 0;
	}

	/**
	 * Three rows give four tiles, the last being the add tile with its name hidden. Library (type
	 * "2", needUpdate 0) has no badge. Mail (type "3", downloaded 0) shows the download badge, and
	 * Bus (needUpdate 1) shows the renew badge.
	 */
	@Test
	public void gridShowsEachStoredAppThenTheAddTile() throws Exception {
		writePng(new File(MyConstant.JS_ZIP_PATH, "0101/icon.png"));
		store("0101", "Library", "2", "res:0101/index.html", 0, 0);
		store("0102", "Mail", "3", "res:0102/index.html", 0, 0);
		store("0103", "Bus", "1", "native", 1, 0);

		GridView grid = startHome();

		assertEquals(4, grid.getChildCount());
		assertEquals("Library", text(tile(grid, 0)));
		assertEquals(0, badge(tile(grid, 0)));
		assertEquals(R.drawable.icon_home_app_download, badge(tile(grid, 1)));
		assertEquals(R.drawable.ic_renew, badge(tile(grid, 2)));
		assertEquals(View.GONE, tile(grid, 3).findViewById(R.id.home_item_name).getVisibility());
		ImageView icon = tile(grid, 0).findViewById(R.id.home_item_icon);
		idleUntil(() -> icon.getDrawable() != null);
	}

	@Test
	public void nativeAppsStartTheirScreensAndEveryOpeningIsCounted() throws Exception {
		String[][] apps = { { "0012", FusionAction.NEWS_ACTION }, { "0013", FusionAction.ContactAction.CONTACT_MAIN_ACTION },
				{ "0014", FusionAction.SCENE_ACTION }, { "0016", null }, { "0022", FusionAction.CAMPUSMAP_MAIN_ACTION },
				{ "0023", FusionAction.DECODING }, { "0015", null } };
		for (String[] app : apps) {
			store(app[0], "App " + app[0], "1", "native", 0, 0);
		}
		GridView grid = startHome();

		for (int i = 0; i < apps.length; i++) {
			tap(grid, i);
			Intent started = shadowOf(mActivity).getNextStartedActivity();
			if ("0015".equals(apps[i][0])) {
				assertNull(started);
				continue;
			}
			if (apps[i][1] == null) {
				assertEquals(BusMainActivity.class.getName(), started.getComponent().getClassName());
			} else {
				assertEquals(apps[i][1], started.getAction());
			}
			assertEquals("App " + apps[i][0], started.getStringExtra("name"));
		}
		for (String[] app : apps) {
			idleUntil(() -> mServer.getClickCount(app[0]) == 1);
		}
	}

	@Test
	public void pageAppsOpenDetailActivityAndThePortalOpensLogin() throws Exception {
		String portal = "http://elearning.campus.example/portal/pda?force.login=yes&id=1";
		store("0031", "Guide", "1", "res:guide/index.html", 0, 0);
		store("0032", "Library", "2", "res:lib/index.html", 0, 0);
		store("0033", "Notice", "3", "server:notice.html", 0, 1);
		store("0034", "Portal", "1", portal, 0, 0);
		GridView grid = startHome();
		String[] pages = { "file:///android_asset/apps/guide/index.html", "file://" + MyConstant.JS_ZIP_PATH + "/lib/index.html",
				HttpHelper.HEAD_URL + "notice.html", portal };

		for (int i = 0; i < pages.length; i++) {
			tap(grid, i);
			Intent started = shadowOf(mActivity).getNextStartedActivity();
			assertEquals(pages[i], started.getStringExtra("html"));
			assertEquals(text(tile(grid, i)), started.getStringExtra("titletext"));
			Class<?> screen = i == 3 ? LoginDetailActivity.class : DetailActivity.class;
			assertEquals(screen.getName(), started.getComponent().getClassName());
		}
		assertTrue(MyConstant.isLoginDetail);
		idleUntil(() -> mServer.getClickCount("0033") == 1);
	}

	@Test
	public void mailAppOffersItsDownloadUntilInstalledThenLaunches() throws Exception {
		store("0041", "Mail", "2", "http://mail.campus.example/?android=cn.mailtech.app", 0, 0);
		GridView grid = startHome();

		tap(grid, 0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.openoa).performClick();
		Intent download = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https", download.getData().getScheme());
		assertTrue(!dialog.isShowing());

		ComponentName mail = new ComponentName("cn.mailtech.app", "cn.mailtech.app.Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(mail, launcher);
		tap(grid, 0);
		assertEquals(mail, shadowOf(mActivity).getNextStartedActivity().getComponent());
	}

	/**
	 * Writes a one-entry zip, so the archive holds a file with no separate folder entry.
	 */
	private void zip(String appID, String entry) throws Exception {
		File file = new File(mServerRoot.getRoot(), "zip/" + appID + ".zip");
		file.getParentFile().mkdirs();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
		out.putNextEntry(new ZipEntry(entry));
		out.write(PAGE.getBytes("UTF-8"));
		out.close();
	}

	/**
	 * The message is the tile's text followed by the given string, which checks both the app and
	 * the prompt before OK is pressed.
	 */
	private void confirm(GridView grid, int position, int dialogText) {
		tap(grid, position);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(tile(grid, position)) + mActivity.getString(dialogText), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void downloadUnpacksTheAppStoresItAndClearsTheBadge() throws Exception {
		zip("0051", "0051/index.html");
		store("0051", "Sports", "3", "res:0051/index.html", 1, 0);
		GridView grid = startHome();

		confirm(grid, 0, R.string.HomeGridView_new_download);
		idleUntil(() -> badge(tile(grid, 0)) == 0);

		assertEquals("Sports", text(tile(grid, 0)));
		assertEquals(PAGE, new String(Files.readAllBytes(Paths.get(MyConstant.JS_ZIP_PATH, "0051/index.html")), "UTF-8"));
		HomeAppEntity stored = ApplistDBManager.getInstance(mActivity).getHomeAppList().get(0);
		assertEquals(1, stored.isDownloaded());
		assertEquals(0, stored.getNeedUpdate());
		assertEquals(2, grid.getAdapter().getCount());
		// Waits until no thread is inside downloadSuccess, so the download thread's work ends
		// before tearDown closes the singletons.
		idleUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(frame -> "downloadSuccess".equals(frame.getMethodName())));
	}

	@Test
	public void updateOfAZipTheServerLacksFailsWithAToast() throws Exception {
		store("0052", "Weather", "2", "res:0052/index.html", 1, 0);
		GridView grid = startHome();

		confirm(grid, 0, R.string.HomeGridView_new_update);
		idleUntil(() -> mActivity.getString(R.string.HomeGridView_update_fail).equals(ShadowToast.getTextOfLatestToast()));

		assertEquals("Weather", text(tile(grid, 0)));
		assertEquals(R.drawable.ic_renew, badge(tile(grid, 0)));
	}

	@Test
	public void tapOnATileThatIsUpdatingOnlyToasts() {
		store("0053", "Weather", "2", "res:0053/index.html", 1, 0);
		GridView grid = startHome();

		((TextView) tile(grid, 0).findViewById(R.id.home_item_name)).setText(R.string.HomeGridView_updating);
		tap(grid, 0);

		assertEquals(mActivity.getString(R.string.HomeGridView_updating), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void addTileOpensTheAppMarket() {
		GridView grid = startHome();

		tap(grid, 0);

		assertEquals(FusionAction.APPMARKET_ACTION, shadowOf(mActivity).getNextStartedActivity().getAction());
	}
}
