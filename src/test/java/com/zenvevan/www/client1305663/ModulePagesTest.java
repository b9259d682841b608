/*
 * Walks from the home screen to the 产品服务 list and picks its second label, 精选专题. Each of that
 * label's eight rows opens a different page kind, and the tests check each one: picture grid,
 * gallery, image-text grid, full feed, map, shake, module page and category list. opened builds
 * the BaseActivity that a page started last, and pageView waits until the page's first mainView
 * child has the wanted type. rows searches a view tree depth first for the first adapter view that
 * holds ListItem rows. Some tests edit server.site() before navigating, to shape the rows,
 * categories or store positions the page receives.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.zenvevan.www.client1305663.component.ModulePageLayout;
import com.zenvevan.www.client1305663.view.CListFullView;
import com.zenvevan.www.client1305663.view.CListGalleryView;
import com.zenvevan.www.client1305663.view.CListGridImgTxtView;
import com.zenvevan.www.client1305663.view.CListGridView;
import com.zenvevan.www.client1305663.view.CListMapView;
import com.zenvevan.www.client1305663.view.CListView;
import com.zenvevan.www.client1305663.view.CShakeView;
import com.zenvevan.www.client1305663.view.ModulePageView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import stubserver.ModuleArea;
import unnamed.ActionItem;
import unnamed.ListItem;
import unnamed.ModuleListSecondView;

/**
 * The module page and the list pages other than the plain list, reached from the home screen:
 * group "产品服务" → its label "精选专题" → a row per page kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulePagesTest extends AppTestSupport {

	/** The page the activity `from` started last. */
	private static BaseActivity opened(Activity from) {
		// Robolectric only records started activities, so the page is rebuilt here from the
		// recorded intent.
		waitFor("the next page", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T pageView(BaseActivity page, Class<T> type) {
		// Which kind of view the page shows is known only after its data loads, so the first child
		// is matched by class.
		waitFor(type.getSimpleName(), () -> type.isInstance(page.mainView.getChildAt(0)));
		return (T) page.mainView.getChildAt(0);
	}

	/** The titles of the ListItem rows the first filled adapter view under root shows. */
	private static List<String> rows(View root) {
		List<String> titles = new ArrayList<>();
		// Only items that are ListItem are collected; other item types in the adapter are skipped.
		if (root instanceof AdapterView && ((AdapterView) root).getAdapter() != null) {
			AdapterView list = (AdapterView) root;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (list.getAdapter().getItem(i) instanceof ListItem) {
					titles.add(((ListItem) list.getAdapter().getItem(i)).title);
				}
			}
		}
		// Children are searched only while nothing has been found, so the first non-empty adapter
		// view in depth-first order wins; with none, the result is an empty list.
		for (int i = 0; titles.isEmpty() && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			titles = rows(((ViewGroup) root).getChildAt(i));
		}
		return titles;
	}

	/** home → "产品服务" (the list of action 13, with its label strip). */
	private BaseActivity productList() {
		main home = startMain();
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		return opened(home);
	}

	private static GridView labels(CListView list) {
		GridView strip = (GridView) list.findViewById(R.id.clist_labels);
		// The strip has two labels; waiting for that count makes sure the second one, 精选专题, exists
		// before its view is built.
		waitFor("the label strip", () -> strip.getAdapter() != null && strip.getAdapter().getCount() == 2);
		return strip;
	}

	/** … → the label "精选专题": its rows open one page kind each. */
	private BaseActivity features() {
		BaseActivity page = productList();
		CListView list = pageView(page, CListView.class);
		GridView strip = labels(list);
		// The label's view is built from the adapter, and its text view is the view that gets
		// clicked.
		TextView label = (TextView) strip.getAdapter().getView(1, null, strip).findViewById(R.id.text);
		assertEquals("精选专题", label.getText().toString());
		label.performClick();
		// Eight rows, one per page kind. The tests open them by position: 0 grid, 1 gallery, 2
		// image-text grid, 3 feed, 4 map, 5 shake, 6 module page, 7 categories.
		waitFor("the label's list", () -> rows(list).size() == 8);
		return page;
	}

	/** Taps row position of the plain list on page and returns the page it opens. */
	private static BaseActivity openRow(BaseActivity page, int position) {
		ListView rows = CListView.getListView(pageView(page, CListView.class));
		// The built row view is clicked directly; the list's item click is not used.
		rows.getAdapter().getView(position, null, rows).performClick();
		return opened(page);
	}

	@Test
	public void labelTapLoadsTheLabelsList() {
		BaseActivity page = features();
		CListView list = pageView(page, CListView.class);
		assertEquals(Arrays.asList("产品图片墙", "产品画廊", "图文商品", "客户动态", "门店地图", "摇一摇", "专题页", "产品分类"), rows(list));
		// Label 1 is now selected, and the list loads action 60.
		assertEquals(1, CListView.getSelectedLabel(list));
		assertEquals(60, CListView.getUrl(list).actionId);
	}

	@Test
	public void listVariantsShowTheServersRows() {
		BaseActivity hub = features();
		// The grid shows four picture rows, while the gallery and the image-text grid show the
		// same three goods.
		assertEquals(Arrays.asList("图片1", "图片2", "图片3", "图片4"), rows(pageView(openRow(hub, 0), CListGridView.class)));
		List<String> goods = Arrays.asList("标准版软件", "专业版软件", "旗舰版套装");
		assertEquals(goods, rows(pageView(openRow(hub, 1), CListGalleryView.class)));
		assertEquals(goods, rows(pageView(openRow(hub, 2), CListGridImgTxtView.class)));
		CListFullView full = pageView(openRow(hub, 3), CListFullView.class);
		assertEquals(Arrays.asList("张先生", "李女士"), rows(full));
		// The feed also keeps its items in a list, and the first item carries its post text under
		// detail.post.content.
		assertEquals("新版本用起来很顺手。", ((ListItem) CListFullView.getItems(full).get(0)).detail.post.content);
	}

	@Test
	public void gridCellShowsTheDownloadedPictureThenTakesItFromTheCache() {
		BaseActivity page = openRow(features(), 0);
		CListGridView grid = pageView(page, CListGridView.class);
		waitFor("the cells", () -> !rows(grid).isEmpty());
		GridView cells = CListGridView.getGridView(grid);
		ImageView cell = (ImageView) cells.getAdapter().getView(0, null, cells);
		// A DownloadDrawable sits in the cell while the picture downloads; once it is replaced,
		// the download has finished.
		waitFor("the picture", () -> !cell.getDrawable().getClass().getSimpleName().equals("DownloadDrawable"));
		// The downloaded picture is saved in the files dir under the ZHUI_ICONCACHE_ prefix.
		String[] cached = page.getFilesDir().list((dir, name) -> name.startsWith("ZHUI_ICONCACHE_"));
		assertTrue(cached.length > 0);
		// A freshly built cell finds the cached file and gets a BitmapDrawable at once, with no
		// DownloadDrawable.
		ImageView again = (ImageView) cells.getAdapter().getView(0, null, cells);
		assertEquals("BitmapDrawable", again.getDrawable().getClass().getSimpleName());
	}

	@Test
	public void proxiedRowPictureIsTakenFromTheCacheTheSecondTime() throws Exception {
		String source = server.baseUrl() + "/img/img.imagehost.example.png";
		// Row 0 gets a shop detail whose Source is a picture URL on the test server.
		server.site().getJSONObject("ListPages").getJSONArray("Rows").getJSONObject(0).put("Detail", new org.json.JSONObject()
				.put("Kind", 1).put("Shop", new org.json.JSONObject().put("Title", "产品图片墙").put("Source", source)));
		ListView rows = CListView.getListView(pageView(features(), CListView.class));
		ImageView picture = (ImageView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.Source);
		waitFor("the picture", () -> !picture.getDrawable().getClass().getSimpleName().equals("DownloadDrawable"));
		ImageView again = (ImageView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.Source);
		// The second build of the row takes the picture from the cache, so it is already a
		// BitmapDrawable.
		assertEquals("BitmapDrawable", again.getDrawable().getClass().getSimpleName());
	}

	@Test
	public void seeMoreRowTappedTwiceLoadsTheNextPageOnce() throws Exception {
		org.json.JSONObject pages = server.site().getJSONObject("ListPages");
		org.json.JSONArray all = pages.getJSONArray("Rows"), feedCategories = new org.json.JSONArray();
		// Adds fifty copies of row 18, each with its own ID from 4500 and its own title, plus
		// fifty categories for list 7, so both lists need a second page.
		for (int i = 0; i < 50; i++) {
			all.put(new org.json.JSONObject(all.getJSONObject(18).toString()).put("ID", 4500 + i).put("Title", "客户" + i));
			pages.getJSONArray("Lists").getJSONObject(7).getJSONArray("Categories").put(new org.json.JSONObject().put("ID", "m" + i).put("Title", "分类" + i));
		}
		// Fifty-two categories are prepared for list 4, the list that row 3 opens.
		for (int i = 0; i < 52; i++) {
			feedCategories.put(new org.json.JSONObject().put("ID", "f" + i).put("Title", "动态" + i));
		}
		BaseActivity hub = features();
		CListFullView feed = pageView(openRow(hub, 3), CListFullView.class);
		// 52 = the 2 rows the feed already had plus the 50 copies. The see-more row sits at 50,
		// and a second load would add rows again, so 52 shows the next page was loaded once.
		assertEquals(52, tapTwice(CListFullView.getListView(feed), 50, () -> CListFullView.isLoading(feed)));
		CListView categories = pageView(openRow(hub, 7), CListView.class);
		assertEquals(52, tapTwice(CListView.getListView(categories), 50, () -> CListView.isLoading(categories)));
		// The categories are given to list 4 only now, so the third check opens the same feed with
		// categories and pages through those.
		pages.getJSONArray("Lists").getJSONObject(4).put("Categories", feedCategories);
		CListFullView entries = pageView(openRow(hub, 3), CListFullView.class);
		assertEquals(52, tapTwice(CListFullView.getListView(entries), 50, () -> CListFullView.isLoading(entries)));
	}

	@Test
	public void categoryTapReloadsTheListForThatCategory() {
		BaseActivity page = openRow(features(), 7);
		CListView list = pageView(page, CListView.class);
		ListView rows = CListView.getListView(list);
		// List 7 first shows its two categories as its rows.
		waitFor("the categories", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		View hardware = rows.getAdapter().getView(1, null, rows);
		assertEquals("硬件产品", ((TextView) hardware.findViewById(R.id.title)).getText().toString());
		hardware.performClick();
		waitFor("the category's rows", () -> rows(list).equals(Arrays.asList("网络设备")));
		// Picking a category reloads the same CListView with the category's id, c2, as its source.
		assertEquals("c2", CListView.getUrl(list).sourceId);
	}

	@Test
	public void categoryWithOneActionShowsItsButton() throws Exception {
		// Giving category 1 one action labelled 咨询 makes its row show an action button with that
		// label.
		server.site().getJSONObject("ListPages").getJSONArray("Lists").getJSONObject(7).getJSONArray("Categories").getJSONObject(1)
				.put("ActionItems", new org.json.JSONArray().put(new org.json.JSONObject().put("Type", 10).put("ActionID", 23).put("Label", "咨询")));
		ListView rows = CListView.getListView(pageView(openRow(features(), 7), CListView.class));
		waitFor("the categories", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		View button = rows.getAdapter().getView(1, null, rows).findViewById(R.id.actionbtn);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("咨询", ((TextView) button).getText().toString());
	}

	@Test
	public void modulePageShowsItsModulesAndAnItemTapOpensItsAction() {
		BaseActivity page = openRow(features(), 6);
		ModulePageView view = pageView(page, ModulePageView.class);
		ModulePageLayout modules = (ModulePageLayout) view.findViewById(R.id.module_container);
		// Three modules; the second holds the channel grid.
		waitFor("the modules", () -> modules.getChildCount() == 3);
		GridView channels = null;
		// The grid sits some levels down under module 1. The loop follows first children, casting
		// each level to ViewGroup, until it reaches a GridView.
		for (View v = modules.getChildAt(1); channels == null; v = ((ViewGroup) v).getChildAt(0)) {
			channels = v instanceof GridView ? (GridView) v : null;
		}
		assertEquals(3, channels.getAdapter().getCount());
		channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
		BaseActivity opened = opened(page);
		// Channel 1 opens action 64, whose page shows the feed rows.
		assertEquals(64, ((ActionItem) opened.getIntent().getSerializableExtra("ActionItem")).actionId);
		assertEquals(Arrays.asList("张先生", "李女士"), rows(pageView(opened, CListFullView.class)));
	}

	@Test
	public void unknownModulePageShowsTheServersMessage() {
		BaseActivity page = productList();
		ActionItem item = new ActionItem();
		// Module page 99 does not exist on the server. Launching it shows the refusal 页面不存在 and
		// starts no page.
		item.moduleId = 1;
		item.modulePageId = 99;
		unnamed.ActionLauncher.launch(page, item, null);
		waitFor("the refusal", () -> dialogWithButton(page.getString(R.string.close)) != null);
		assertEquals("页面不存在", shadowOf(dialogWithButton(page.getString(R.string.close))).getMessage().toString());
		assertEquals(null, shadowOf(page).peekNextStartedActivity());
	}

	@Test
	public void wallRowOfAShopItemHandedBackForAPostShowsThePost() {
		BaseActivity page = productList();
		ActionItem item = new ActionItem();
		item.moduleId = 1;
		// Module page 2 holds a single wall module, a ModuleListSecondView.
		item.modulePageId = 2;
		unnamed.ActionLauncher.launch(page, item, null);
		ModulePageLayout modules = (ModulePageLayout) pageView(opened(page), ModulePageView.class).findViewById(R.id.module_container);
		waitFor("the wall", () -> modules.getChildCount() == 1);
		ListView wall = ((ModuleListSecondView) modules.getChildAt(0)).listView;
		// The list declares one view type, so it hands the shop row back for the post (as on opening).
		View row = wall.getAdapter().getView(1, wall.getAdapter().getView(0, null, wall), wall);
		// Row 0 is the shop row and row 1 the post; when row 1 reuses row 0's view, the post's
		// author name must still be shown.
		assertEquals("张先生", ((TextView) row.findViewById(R.id.Name)).getText().toString());
	}

	@Test
	public void shakeGivesANewCardEachTime() throws Exception {
		BaseActivity page = openRow(features(), 5);
		CShakeView shake = pageView(page, CShakeView.class);
		shake(shake);
		// The card's text is filled in once the server answers the shake.
		waitFor("a card", () -> !CShakeView.getGoodsName(shake).getText().toString().isEmpty());
		String first = CShakeView.getGoodsName(shake).getText().toString();
		assertEquals(View.VISIBLE, CShakeView.getGoodsCard(shake).getVisibility());
		Thread.sleep(1100);
		shake(shake);
		waitFor("another card", () -> !CShakeView.getGoodsName(shake).getText().toString().equals(first));
		// The server records each title it hands out; two different titles show that each shake
		// drew a new card.
		List<String> given = ModuleArea.of(server).shakenTitles();
		assertEquals(2, given.size());
		assertNotEquals(given.get(0), given.get(1));
		assertTrue(CShakeView.getGoodsPrice(shake).getText().toString().length() > 0);
		CShakeView.getGoodsCard(shake).performClick();
		waitFor("the card's page", () -> shadowOf(page).peekNextStartedActivity() != null);
		// Tapping the card opens an action of type 202.
		assertEquals(202, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
	}

	/** Two accelerometer readings 150 ms apart, far enough apart to count as a shake. */
	private static void shake(CShakeView view) throws InterruptedException {
		// Sensor has no public constructor, so ShadowSensor builds an accelerometer to attach to
		// the events.
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The detector is fed directly: (0, 0, 9.8) is resting gravity, and (25, 25, 9.8) 150 ms
		// later is the jump it must count as a shake.
		CShakeView.getShakeDetector(view).onSensorChanged(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {0, 0, 9.8f}).build());
		Thread.sleep(150);
		CShakeView.getShakeDetector(view).onSensorChanged(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {25, 25, 9.8f}).build());
	}

	@Test
	public void mapListShowsAMarkerPerStore() {
		BaseActivity page = openRow(features(), 4);
		CListMapView map = pageView(page, CListMapView.class);
		// Three positioned stores give three markers; the centre's latitude is in millionths of a
		// degree, so 31230400 is 31.2304°.
		waitFor("the markers", () -> CListMapView.getOverlayItems(map).size() == 3);
		assertEquals(31230400, CListMapView.getMapController(map).getCenter().getLatitudeE6());
	}

	@Test
	public void markerAfterAStoreWithoutPositionShowsItsOwnStore() throws Exception {
		JSONArray rows = server.site().getJSONObject("ListPages").getJSONArray("Rows");
		for (int i = 0; i < rows.length(); i++) {
			// Store 4502 gets empty coordinates, which leaves two markers.
			if (rows.getJSONObject(i).getInt("ID") == 4502) {
				rows.getJSONObject(i).getJSONObject("Detail").getJSONObject("Location").put("Latitude", "").put("Longitude", "");
			}
		}
		CListMapView map = pageView(openRow(features(), 4), CListMapView.class);
		waitFor("the markers", () -> CListMapView.getOverlayItems(map).size() == 2);
		// The map SDK calls onTap(index) for a tapped marker.
		Method onTap = ItemizedOverlay.class.getDeclaredMethod("onTap", int.class);
		onTap.setAccessible(true);
		// Marker 1 is the store after the one without a position. Its popup must show 广州门店, so a
		// marker index maps to its own store, not to the row at that position.
		onTap.invoke(CListMapView.getItemOverlay(map), 1);
		assertEquals("广州门店", ((TextView) CListMapView.getPopView().findViewById(R.id.title)).getText().toString());
	}
}
