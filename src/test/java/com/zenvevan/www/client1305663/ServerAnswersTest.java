/*
 * Drives the app under Robolectric through screens whose content depends on the server
 * replacement's answers: web mode, sharing, shake cards, list-style home and profiles. Each test
 * changes the server's site settings first where it needs to, then starts main and follows the
 * chain of screens. `started` takes the intent an activity launched next, `page` builds a
 * BaseActivity from that intent, and `view` waits for the page's first child of the wanted view
 * type. Links and pages of the web mode are also fetched straight from the server over HTTP to
 * check what they answer.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.component.ModulePageLayout;
import com.zenvevan.www.client1305663.view.ActionView;
import com.zenvevan.www.client1305663.view.CListView;
import com.zenvevan.www.client1305663.view.CShakeView;
import com.zenvevan.www.client1305663.view.ContentShowView;
import com.zenvevan.www.client1305663.view.ModulePageView;
import com.zenvevan.www.client1305663.view.PersonDetailPageView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import stubserver.AccountArea;
import unnamed.ActionItem;
import unnamed.ActionItemHolder;
import unnamed.ApiFormInfo;
import unnamed.CatalogEntry;
import unnamed.OptionItem;
import unnamed.WebModeInfo;

/** Jobs that need the server replacement's answers: web mode, share, shake, home style, profile. */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswersTest extends AppTestSupport {

	@Test
	public void htmlModeStartPageLinksAndItsActionGroupLinkOpensTheGroup() throws Exception {
		// The launch mode is changed before main is built, so main reads it when it starts; the
		// test then expects HtmlModeActivity with a WebModeInfo of mode 1 rather than the native
		// home screen.
		server.site().getJSONObject("Launch").put("Mode", 1);
		Intent opened = started(Robolectric.buildActivity(main.class).setup().get());
		assertEquals(HtmlModeActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, ((WebModeInfo) opened.getSerializableExtra("WebModeInfo")).mode);
		HtmlModeActivity web = Robolectric.buildActivity(HtmlModeActivity.class, opened).setup().get();
		String start = shadowOf(web.webView).getLastLoadedUrl();
		assertEquals(server.baseUrl() + "/index.html", start);
		// The hrefs come back in page order: the first is the actiongroup link, and the second and
		// third both lead to the about page.
		List<String> links = links(get(start));
		assertEquals("actiongroup:1", links.get(0));
		assertTrue(links.get(1).startsWith("Jump.aspx?"));
		assertTrue(get(server.baseUrl() + "/" + links.get(1)).contains("关于我们"));
		assertTrue(get(server.baseUrl() + "/" + links.get(2)).contains("关于我们"));
		// A true result means the web client handles the actiongroup scheme itself instead of
		// loading it; it must then start a screen whose ActionItem has id 11.
		assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, links.get(0)));
		assertEquals(11, action(started(web)).actionId);
	}

	@Test
	public void sentShareIsStoredWithTheFormsText() throws Exception {
		main home = startMain();
		waitFor("the footer", () -> main.getSubGrid(home).getAdapter() != null);
		GridView footer = main.getSubGrid(home);
		// The cell's view is clicked directly rather than through performItemClick, so the cell's
		// own click listener opens the about page.
		footer.getAdapter().getView(0, null, footer).performClick();
		BaseActivity about = page(home);
		view(about, ContentShowView.class).findViewById(R.id.content_share).performClick();
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started(about)).setup().get();
		GridView targets = (GridView) share.findViewById(R.id.shareGridView);
		// Target 0 is the one whose form is titled "分享到新浪微博" and carries ShareType 3.
		targets.performItemClick(null, 0, 0);
		waitFor("the share screen to close", share::isFinishing);
		Intent formIntent = started(share);
		ApiFormInfo info = (ApiFormInfo) formIntent.getSerializableExtra("ApiFormShowList");
		assertEquals("分享到新浪微博", info.title);
		assertEquals("关于我们", ((CatalogEntry) info.entries.get(0)).value);
		assertEquals(3, formIntent.getIntExtra("ShareType", 0));
		BaseActivity formPage = Robolectric.buildActivity(BaseActivity.class, formIntent).setup().get();
		ActionView form = view(formPage, ActionView.class);
		waitFor("the form", () -> ActionView.isReady(form));
		((TextView) ((ActionItemHolder) ActionView.getFields(form).get(0)).view).setText("推荐给大家");
		form.findViewById(R.id.action_model_send).performClick();
		// Sending goes through the network, so the test waits until the server has recorded
		// exactly one share before reading it.
		waitFor("the sent share", () -> AccountArea.sentShares(server).size() == 1);
		JSONObject sent = AccountArea.sentShares(server).get(0);
		assertEquals("推荐给大家", sent.getString("Content"));
		assertEquals(3, sent.getInt("ShareType"));
		assertEquals("关于我们", sent.getString("Title"));
	}

	@Test
	public void tapOnABookCardOpensItsAction() throws Exception {
		BaseActivity modulePage = row(features(), 6);
		ModulePageLayout modules = (ModulePageLayout) view(modulePage, ModulePageView.class).findViewById(R.id.module_container);
		// The module page fills in three modules; the third one holds the channel list whose row 2
		// opens the shake page.
		waitFor("the modules", () -> modules.getChildCount() == 3);
		ListView channels = listIn(modules.getChildAt(2));
		channels.getAdapter().getView(2, null, channels).performClick();
		CShakeView book = view(page(modulePage), CShakeView.class);
		// No card exists until a shake is detected, so the wait below only ends after the shake
		// has been handled.
		shake(book);
		waitFor("a book card", () -> CShakeView.getCurrentCard(book) != null);
		assertEquals("产品手册:", CShakeView.getBookTitle(book).getText().toString());
		CShakeView.getBookCard(book).performClick();
		assertEquals(13, action(started(book.getContext())).actionId);
	}

	@Test
	public void listStyleHomeAndOptionsWithoutTheAccountRow() throws Exception {
		// ListStyle 1 should show the home list and hide the grid; HideAccount should drop the
		// account header, so the options list's position 0 is the option with id 1.
		server.site().put("ListStyle", 1).put("HideAccount", true);
		main home = startMain();
		ListView list = main.getMainList(home);
		waitFor("the home list", () -> list.getAdapter() != null);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, main.getMainGrid(home).getVisibility());
		assertEquals("最新动态与行业新闻", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.summary)).getText().toString());
		waitFor("the footer", () -> main.getSubGrid(home).getAdapter() != null);
		GridView footer = main.getSubGrid(home);
		// The last footer cell opens the options screen.
		footer.getAdapter().getView(footer.getAdapter().getCount() - 1, null, footer).performClick();
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, started(home)).setup().get();
		assertEquals(0, options.optionListView.getHeaderViewsCount());
		assertEquals(1, ((OptionItem) options.optionListView.getItemAtPosition(0)).id);
	}

	@Test
	public void profilesFirstStatOpensItsLink() {
		BaseActivity contact = group(startMain(), 2);
		WebView web = ContentShowView.getWebView(view(contact, ContentShowView.class));
		// The contact page fills its WebView through loadDataWithBaseURL; the test waits for that
		// load before it calls the web client.
		waitFor("the html", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		// "action:0" makes the web client open the profile page.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0");
		BaseActivity profile = page(contact);
		PersonDetailPageView person = view(profile, PersonDetailPageView.class);
		// The first stat label gets its text only once the profile's data has arrived, so the
		// clicks and reads below wait for it.
		waitFor("the stats", () -> "微博".equals(PersonDetailPageView.getStat1Label(person).getText().toString()));
		PersonDetailPageView.getStatCell1(person).performClick();
		assertEquals(42, action(started(profile)).actionId);
	}

	@Test
	public void profilesDisabledActionShowsItsText() {
		BaseActivity contact = group(startMain(), 2);
		WebView web = ContentShowView.getWebView(view(contact, ContentShowView.class));
		waitFor("the html", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0");
		PersonDetailPageView person = view(page(contact), PersonDetailPageView.class);
		waitFor("the stats", () -> "微博".equals(PersonDetailPageView.getStat1Label(person).getText().toString()));
		assertEquals("私信", PersonDetailPageView.getActionButton(person).getText().toString());
	}

	// ---- helpers ----

	private static String get(String url) throws Exception {
		// Reads the whole body and decodes it as UTF-8, because the pages contain Chinese text.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static List<String> links(String html) {
		List<String> out = new ArrayList<>();
		// Captures everything between href=" and the next double quote, with no unescaping;
		// single-quoted or unquoted hrefs are not matched.
		for (Matcher m = Pattern.compile("href=\"([^\"]*)\"").matcher(html); m.find(); ) out.add(m.group(1));
		return out;
	}

	/** The intent the activity `from` started next. */
	private static Intent started(Object from) {
		// The parameter is an Object so that a view's context can be passed straight in; anything
		// that is not an Activity fails here with a ClassCastException.
		Activity activity = (Activity) from;
		// peek leaves the intent queued while the wait runs; get then removes it, so a later call
		// waits for the next start.
		waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static ActionItem action(Intent intent) {
		// Returns null when the intent carries no "ActionItem" extra.
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	/** The page (BaseActivity) the activity `from` started next. */
	private static BaseActivity page(Activity from) {
		return Robolectric.buildActivity(BaseActivity.class, started(from)).setup().get();
	}

	private static <T extends View> T view(BaseActivity page, Class<T> type) {
		// Only the first child of mainView is checked, because each page puts its content view
		// there.
		waitFor("the " + type.getSimpleName(), () -> page.mainView.getChildCount() > 0 && type.isInstance(page.mainView.getChildAt(0)));
		return type.cast(page.mainView.getChildAt(0));
	}

	private static ListView listIn(View v) {
		// Searches depth first in child order and does not descend into a ListView. For example,
		// if v is a ListView the loop is skipped and v is returned; for a leaf view that is not a
		// list the result is null.
		for (int i = 0; v instanceof ViewGroup && !(v instanceof ListView) && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView found = listIn(((ViewGroup) v).getChildAt(i));
			if (found != null) return found;
		}
		return v instanceof ListView ? (ListView) v : null;
	}

	/** The home screen's content group at position → its page. */
	private static BaseActivity group(main home, int position) {
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		// The view built for the position is passed as the clicked view, and the position also
		// serves as the item id.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
		return page(home);
	}

	/** home → 产品服务 → the label 精选专题, whose rows open one page kind each. */
	private BaseActivity features() {
		// Group 1 of the home grid opens a CListView page.
		BaseActivity page = group(startMain(), 1);
		CListView list = view(page, CListView.class);
		GridView strip = (GridView) list.findViewById(R.id.clist_labels);
		// The strip must have both labels before label 1 (精选专题) is tapped.
		waitFor("the label strip", () -> strip.getAdapter() != null && strip.getAdapter().getCount() == 2);
		strip.getAdapter().getView(1, null, strip).findViewById(R.id.text).performClick();
		ListView rows = CListView.getListView(list);
		// At least eight rows are waited for so that callers such as row(…, 6) find their
		// position.
		waitFor("the label's rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 8);
		return page;
	}

	private static BaseActivity row(BaseActivity features, int position) {
		ListView rows = CListView.getListView(view(features, CListView.class));
		// Builds the row's view and clicks it, which starts the page for that row.
		rows.getAdapter().getView(position, null, rows).performClick();
		return page(features);
	}

	/** Two accelerometer readings 150 ms apart, far enough apart to count as a shake. */
	private static void shake(CShakeView view) throws InterruptedException {
		// The first reading is at rest, with only gravity on z; the second adds 25 on x and y.
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		CShakeView.getShakeDetector(view).onSensorChanged(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {0, 0, 9.8f}).build());
		// A real sleep, so each shake adds at least 150 ms of wall-clock time to the test.
		Thread.sleep(150);
		CShakeView.getShakeDetector(view).onSensorChanged(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {25, 25, 9.8f}).build());
	}
}
