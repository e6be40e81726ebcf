/*
 * Checks the wallpaper screen end to end. Rows are written straight into the wallpaper table,
 * images are placed on disk and on a CampusServer, and the test then inspects the grid and the
 * bitmaps freed on destroy. The adapter's private bmps list is read by reflection to check that
 * redrawing a tile into its own view adds no entries.
 */
package com.solrifen.gdqg.ui;

import static com.solrifen.gdqg.AppTestSupport.idleUntil;
import static com.solrifen.gdqg.AppTestSupport.writePng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrifen.gdqg.AppTestSupport;
import com.solrifen.gdqg.R;
import com.solrifen.gdqg.common.FusionAction;
import com.solrifen.gdqg.component.http.HttpHelper;
import com.solrifen.gdqg.logic.adapter.db.WallpaperDBManager;
import com.solrifen.gdqg.server.CampusServer;
import com.solrifen.gdqg.ui.adapter.ChangebgGridViewAdapter;
import com.solrifen.gdqg.util.MyConstant;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChangebgActivityTest {

	@Rule
	public TemporaryFolder mServerRoot = new TemporaryFolder();

	@After
	public void tearDown() throws Exception {
		// Closes and clears the database singletons and destroys ImageLoader, so the next test
		// starts on its own context.
		AppTestSupport.resetSingletons();
	}

	/**
	 * Inserts a raw row without an entity, so selected and fromHttp can be given as the 0 or 1 the
	 * manager reads back.
	 */
	private static void store(String name, String idFile, String path, String smallImgSRC, int selected, int fromHttp) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("idFile", idFile);
		values.put("path", path);
		values.put("smallImgSRC", smallImgSRC);
		values.put("selected", selected);
		values.put("fromHttp", fromHttp);
		WallpaperDBManager.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("wallpaper", null, values);
	}

	private static View part(GridView grid, int position, int id) {
		return grid.getChildAt(position).findViewById(id);
	}

	private static Bitmap picture(GridView grid, int position) {
		return ((BitmapDrawable) ((ImageView) part(grid, position, R.id.wallpager_item_pic)).getDrawable()).getBitmap();
	}

	@Test
	public void wallpaperScreenShowsStoredAndServerWallpapersAndRecyclesOnDestroy() throws Exception {
		// Only hill's thumbnail is on the server. Lake and the local wallpaper have files under
		// SDCARD_WALLPAPER_PATH, so only the tile with no path needs the server.
		CampusServer server = new CampusServer(mServerRoot.getRoot(), 0);
		HttpHelper.HEAD_URL = server.getHeadUrl();
		writePng(new File(mServerRoot.getRoot(), "thumb/hill.png"));
		String lake = writePng(new File(MyConstant.SDCARD_WALLPAPER_PATH, "lake.png")).getPath();
		String local = writePng(new File(MyConstant.SDCARD_WALLPAPER_PATH, "local.png")).getPath();
		store("Lake", "lake", lake, "thumb/lake.png", 1, 1);
		store("Hill", "hill", null, "thumb/hill.png", 0, 1);
		store("", null, local, null, 0, 0);

		// Resolving the action to a component checks that the manifest routes CHANGEBG_ACTION to
		// this screen.
		Intent intent = new Intent(FusionAction.CHANGEBG_ACTION);
		intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
		ActivityController<ChangebgActivity> controller = Robolectric.buildActivity(ChangebgActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = controller.get().findViewById(R.id.changebg_gridview);

		assertEquals("Lake", ((TextView) part(grid, 0, R.id.wallpager_item_name)).getText().toString());
		// Lake is selected and has a copy, so its select mark shows and the shade is hidden. Hill
		// has no copy, so it is shaded and not selected.
		assertEquals(View.VISIBLE, part(grid, 0, R.id.wallpager_item_select).getVisibility());
		assertEquals(View.GONE, part(grid, 0, R.id.wallpager_item_shadow).getVisibility());
		assertEquals(View.VISIBLE, part(grid, 1, R.id.wallpager_item_shadow).getVisibility());
		assertEquals(View.GONE, part(grid, 1, R.id.wallpager_item_select).getVisibility());
		assertEquals("Unknown", ((TextView) part(grid, 2, R.id.wallpager_item_name)).getText().toString());
		ImageView hill = (ImageView) part(grid, 1, R.id.wallpager_item_pic);
		// Hill's thumbnail arrives over HTTP off the main thread, so the test waits for its
		// drawable before stopping the server.
		idleUntil(() -> hill.getDrawable() != null);
		Bitmap lakeBitmap = picture(grid, 0);
		Bitmap localBitmap = picture(grid, 2);
		server.stop();

		ChangebgGridViewAdapter adapter = (ChangebgGridViewAdapter) grid.getAdapter();
		// Two views made without a convert view set the baseline size of bmps. Five redraws of
		// tile 2 into its existing view must leave that size unchanged.
		assertNotNull(adapter.getView(0, null, grid));
		assertNotNull(adapter.getView(0, null, grid));
		Field bmps = ChangebgGridViewAdapter.class.getDeclaredField("bmps");
		bmps.setAccessible(true);
		int held = ((List<?>) bmps.get(adapter)).size();
		for (int i = 0; i < 5; i++) {
			adapter.getView(2, grid.getChildAt(2), grid);
		}
		assertEquals(held, ((List<?>) bmps.get(adapter)).size());
		// Read again, because tile 2 may now show a newer bitmap, and that bitmap is the one that
		// must be recycled.
		localBitmap = picture(grid, 2);

		controller.destroy();
		assertTrue(lakeBitmap.isRecycled() && localBitmap.isRecycled());
	}
}
