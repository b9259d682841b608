/*
 * Tests screens that stand in for device features: the file list that fills a form's picture
 * field, the pop view and store card shown for a map marker, and the barcode scanner opened from
 * the option list. `next` takes the intent the given activity started, checks that it names the
 * expected class, and builds it with setup(). Results that Robolectric does not deliver are handed
 * back through receiveResult. A marker tap is simulated by calling ItemizedOverlay's onTap through
 * reflection.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.google.zxing.client.android.CaptureActivity;
import com.zenvevan.www.client1305663.view.ActionView;
import com.zenvevan.www.client1305663.view.CListMapView;
import com.zenvevan.www.client1305663.view.CListView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The device screens: the file list of a form's picture field, the store card of a map marker, the scanner. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest extends AppTestSupport {
	/**
	 * Holds the picture the file list must find. JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static <T extends Activity> T next(Activity from, Class<T> type) {
		waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails at once if the tap started a different activity than the test expects.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void tapGridCell(GridView grid, int position) {
		waitFor("the grid", () -> grid.getAdapter() != null);
		grid.getAdapter().getView(position, null, grid).performClick();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void pictureFieldTakesTheFileChosenInTheFileList() throws Exception {
		// The canonical file resolves symbolic links, so each part of its path names a folder the
		// file list really shows.
		File photo = new File(folder.getRoot().getCanonicalFile(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// Writes a real 40×30 PNG, so the form can decode it into showImage.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		main home = startMain();
		// Footer cell 1 opens the form with the picture field.
		tapGridCell(main.getSubGrid(home), 1);
		BaseActivity page = next(home, BaseActivity.class);
		waitFor("the form", () -> page.mainView.getChildAt(0) instanceof ActionView && ActionView.isReady((ActionView) page.mainView.getChildAt(0)));
		ActionView form = (ActionView) page.mainView.getChildAt(0);
		ActionView.getPhotoHolder(form).selectLayout.performClick();
		// The picture chooser is started for a result, so the intent is read from the for-result
		// queue.
		Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, asked).setup().get();
		// The file list opens at the root folder.
		assertEquals("/", files.titleView.getText().toString());
		// From "/" down to the picture, a folder row at a time.
		for (String name : photo.getPath().substring(1).split("/")) {
			ListView list = files.contentLayout;
			View row = null;
			// The search starts at row 1, so row 0 is never matched, and it stops at the first row
			// whose title equals the name.
			for (int i = 1; row == null && i < list.getAdapter().getCount(); i++) {
				View v = list.getAdapter().getView(i, null, list);
				row = name.equals(text(v, R.id.title)) ? v : null;
			}
			assertNotNull(name, row);
			row.performClick();
		}
		// Confirming the dialog finishes the file list with a result intent whose action is the
		// file's path.
		tap("确定");
		assertTrue(files.isFinishing());
		assertEquals(photo.getPath(), shadowOf(files).getResultIntent().getAction());
		// The result is handed to the form page by hand. The form then shows the chosen view with
		// the picture and hides the choosers.
		shadowOf(page).receiveResult(asked, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		assertEquals(View.VISIBLE, ActionView.getChosenView(form).getVisibility());
		assertEquals(View.GONE, ActionView.getChoosersView(form).getVisibility());
		assertNotNull(ActionView.getPhotoHolder(form).showImage.getDrawable());
	}

	@Test
	public void markerTappedTwiceOpensTheStoresCardWhichDials() throws Exception {
		main home = startMain();
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		// Home grid cell 1 opens the products list. Its second label shows rows in which row 4
		// opens the map page.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		BaseActivity products = next(home, BaseActivity.class);
		waitFor("the list", () -> products.mainView.getChildAt(0) instanceof CListView);
		CListView list = (CListView) products.mainView.getChildAt(0);
		GridView labels = (GridView) list.findViewById(R.id.clist_labels);
		waitFor("the labels", () -> labels.getAdapter() != null && labels.getAdapter().getCount() == 2);
		labels.getAdapter().getView(1, null, labels).findViewById(R.id.text).performClick();
		ListView rows = CListView.getListView(list);
		waitFor("the map row", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 4);
		rows.getAdapter().getView(4, null, rows).performClick();
		BaseActivity mapPage = next(products, BaseActivity.class);
		waitFor("the map", () -> mapPage.mainView.getChildAt(0) instanceof CListMapView);
		CListMapView map = (CListMapView) mapPage.mainView.getChildAt(0);
		// Waits for 3 markers, so that index 0 below exists.
		waitFor("the markers", () -> CListMapView.getOverlayItems(map).size() == 3);

		// The map SDK calls onTap(index) for a tapped marker.
		Method onTap = ItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		// onTap(int) is protected on ItemizedOverlay, so it is called through reflection as the
		// map SDK would call it.
		onTap.setAccessible(true);
		onTap.invoke(CListMapView.getItemOverlay(map), 0);
		// The first tap on a marker only shows the pop view with the store's title.
		assertEquals(View.VISIBLE, CListMapView.getPopView().getVisibility());
		assertEquals("上海门店", text(CListMapView.getPopView(), R.id.title));
		// A second tap on the same marker opens MapCardActivity.
		onTap.invoke(CListMapView.getItemOverlay(map), 0);
		MapCardActivity card = next(mapPage, MapCardActivity.class);
		// Runs the card's queued main-thread work before its views are read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("上海门店", card.titleView.getText().toString());
		assertEquals("上海市黄浦区", MapCardActivity.getAddressView(card).getText().toString());
		assertEquals("400-800-1000", MapCardActivity.getPhoneView(card).getText().toString());
		MapCardActivity.getDialButton(card).performClick();
		// The dial button must start ACTION_DIAL with a tel: URI of the shown number. It starts a
		// dialer rather than placing a call.
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-800-1000", dial.getDataString());
	}

	@Test
	public void scanningRowStartsTheScannerWhichClosesWithNoResult() {
		main home = startMain();
		GridView footer = main.getSubGrid(home);
		waitFor("the footer", () -> footer.getAdapter() != null);
		// The last footer cell opens the option list.
		tapGridCell(footer, footer.getAdapter().getCount() - 1);
		OptionListActivity options = next(home, OptionListActivity.class);
		// Row 0 is the account row, row 1 "scanning".
		assertEquals(options.getString(R.string.scanning), text(options.optionListView.getAdapter().getView(1, null, options.optionListView), R.id.option_text));
		// Row 1 is clicked by position with a null view, as a list click handler receives it.
		options.optionListView.performItemClick(null, 1, 0);
		CaptureActivity scanner = next(options, CaptureActivity.class);
		// The scanner finishes at once with RESULT_CANCELED, while the option list that started it
		// stays open.
		assertTrue(scanner.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
		assertFalse(options.isFinishing());
	}
}
