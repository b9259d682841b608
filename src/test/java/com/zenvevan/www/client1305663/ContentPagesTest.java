/*
 * Tests the content pages that main's home grid and footer open: an html page and its text-size
 * menu, a list row's content page, the feedback form, a web page, a commodity detail, a post with
 * paged comments, and dependent province/city spinners. nextPage builds each started intent into a
 * BaseActivity. pageView then waits until mainView's first child has the expected type. The web
 * views are not rendered, so html is read back from the shadow's last loadDataWithBaseURL call.
 * Form fields are found through ActionView's ActionItemHolder list by their item key. Stored
 * submissions are read back from the stub server's ContentArea.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.ActionView;
import com.zenvevan.www.client1305663.view.CListView;
import com.zenvevan.www.client1305663.view.CommodityDetailPageView;
import com.zenvevan.www.client1305663.view.ContentShowView;
import com.zenvevan.www.client1305663.view.InnerWebView;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.ContentArea;
import unnamed.ActionItemHolder;

/** The content pages: html pages of rows and actions, the detail pages, the web page and the forms. */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest extends AppTestSupport {

	/** The page `from` started next, built as the host builds it. */
	private static BaseActivity nextPage(Activity from) {
		// Peeks first so the wait does not use up the intent, then takes it off the queue and
		// builds it with create, start and resume.
		waitFor("the next page", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static <T extends View> T pageView(BaseActivity page, Class<T> type) {
		// Checks child 0 of mainView. AppJoinsTest's `view` checks the last child instead.
		waitFor("the " + type.getSimpleName(), () -> page.mainView.getChildCount() > 0 && type.isInstance(page.mainView.getChildAt(0)));
		return type.cast(page.mainView.getChildAt(0));
	}

	private BaseActivity openFooter(int position) {
		main home = startMain();
		waitFor("the footer", () -> main.getSubGrid(home).getAdapter() != null);
		GridView footer = main.getSubGrid(home);
		// Clicks the footer cell's view, whose click starts the page that nextPage picks up.
		footer.getAdapter().getView(position, null, footer).performClick();
		return nextPage(home);
	}

	private static String shownHtml(ContentShowView view) {
		WebView web = ContentShowView.getWebView(view);
		// Waits until the page has passed html to its WebView, then returns that html.
		waitFor("the html", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static EditText field(ActionView form, String key) {
		for (Object o : ActionView.getFields(form)) {
			// Casts to EditText, so this is only for text fields. A key held by a spinner would
			// throw ClassCastException.
			if (((ActionItemHolder) o).item.key.equals(key)) return (EditText) ((ActionItemHolder) o).view;
		}
		// A form with no field for the key fails the test here, rather than returning null.
		throw new AssertionError("no field " + key);
	}

	private static ActionView form(BaseActivity page) {
		ActionView form = pageView(page, ActionView.class);
		// Fields are read only after ActionView reports ready. Before that, getFields may lack the
		// keys the tests look up.
		waitFor("the form's fields", () -> ActionView.isReady(form));
		return form;
	}

	@Test
	public void tappingAListRowShowsItsContentPage() {
		main home = startMain();
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		// Home grid cell 0 opens a list page. Its first row opens the content page whose html must
		// hold both the title and the body text.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		BaseActivity list = nextPage(home);
		CListView rows = pageView(list, CListView.class);
		waitFor("the rows", () -> CListView.getListView(rows).getAdapter() != null);
		ListView lv = CListView.getListView(rows);
		lv.getAdapter().getView(0, null, lv).performClick();
		String html = shownHtml(pageView(nextPage(list), ContentShowView.class));
		assertTrue(html, html.contains("公司举办年度客户答谢会") && html.contains("感谢新老客户一年来的支持与陪伴。"));
	}

	@Test
	public void footerAboutUsOpensItsHtmlPageWhoseTextSizeMenuEnlargesTheText() {
		BaseActivity page = openFooter(0);
		ContentShowView view = pageView(page, ContentShowView.class);
		assertTrue(shownHtml(view).contains("我们致力于为您提供优质的移动资讯服务"));
		assertEquals("关于我们", page.titleView.getText().toString());
		RoboMenu menu = new RoboMenu(page);
		// RoboMenu stands in for the options menu the system would pass. Item 0 opens a list
		// dialog, and the test picks its entry 2.
		page.onCreateOptionsMenu(menu);
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		// Picking entry 2 changes the WebView to TextSize.LARGER and saves TextAppearance_Large
		// under "txtSize" in "htmlshow". getInt defaults to 0, so a missing preference fails.
		assertEquals(WebSettings.TextSize.LARGER, ContentShowView.getWebView(view).getSettings().getTextSize());
		assertEquals(android.R.style.TextAppearance_Large, page.getSharedPreferences("htmlshow", 0).getInt("txtSize", 0));
	}

	@Test
	public void feedbackFormSendsItsValuesToTheServer() throws Exception {
		BaseActivity page = openFooter(1);
		ActionView form = form(page);
		field(form, "Name").setText("小张");
		field(form, "Content").setText("希望增加夜间模式");
		// The form's own tap helper (below) clicks the only view whose text matches 提交.
		tap(form, "提交");
		// Waits for exactly one stored submission, so a double send would also time out.
		waitFor("the stored message", () -> ContentArea.of(server).submits().size() == 1);
		JSONObject values = ContentArea.of(server).submits().get(0).getJSONObject("Values");
		assertEquals("希望增加夜间模式", values.getString("Content"));
		assertEquals("小张", values.getString("Name"));
		// Kind, Topics and Version are not typed by the test, yet they are checked as sent
		// alongside the two typed fields.
		assertEquals("2", values.getString("Kind"));
		assertEquals("content,", values.getString("Topics"));
		assertEquals("android", values.getString("Version"));
		// A successful submit closes the page.
		waitFor("the page to close", page::isFinishing);
	}

	@Test
	public void refusedSubmitShowsTheServersMessage() {
		ActionView form = form(openFooter(1));
		// Submitting the empty form must be refused by the server.
		tap(form, "提交");
		// The refusal shows in a dialog whose button reads 关闭, with the server's message as the
		// dialog text. Nothing is stored.
		waitFor("the refusal", () -> dialogWithButton("关闭") != null);
		TextView message = (TextView) dialogWithButton("关闭").findViewById(android.R.id.message);
		assertEquals("请填写您的意见", message.getText().toString());
		assertEquals(0, ContentArea.of(server).submits().size());
	}

	@Test
	public void footerWebPageLoadsItsUrl() {
		InnerWebView web = pageView(openFooter(2), InnerWebView.class);
		// The footer's web page loads the server's base URL with a trailing slash.
		assertEquals(server.baseUrl() + "/", shadowOf(InnerWebView.getWebView(web)).getLastLoadedUrl());
	}

	@Test
	public void linkOfTheAboutPageOpensTheCommodityDetail() {
		BaseActivity about = openFooter(0);
		WebView web = ContentShowView.getWebView(pageView(about, ContentShowView.class));
		// The link is followed only after the page's html has loaded.
		shownHtml(pageView(about, ContentShowView.class));
		// The WebViewClient must take over the "action:0" URL itself, returning true, and start
		// the commodity detail page.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0"));
		CommodityDetailPageView detail = pageView(nextPage(about), CommodityDetailPageView.class);
		// The goods arrive after the page is built, so the test waits for the title before reading
		// the shop name and price.
		waitFor("the goods", () -> "智能保温杯".equals(text(detail, R.id.commodity_title)));
		assertEquals("示例旗舰店", text(detail, R.id.commodity_shop_name));
		assertTrue(text(detail, R.id.commodity_price).contains("129.00"));
	}

	@Test
	public void postPageShowsItsCommentsAndLoadsMore() {
		BaseActivity about = openFooter(0);
		WebView web = ContentShowView.getWebView(pageView(about, ContentShowView.class));
		shownHtml(pageView(about, ContentShowView.class));
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1");
		WeiboDetailPageView post = pageView(nextPage(about), WeiboDetailPageView.class);
		// The comment list has no adapter until the post's comments have loaded.
		waitFor("the comments", () -> WeiboDetailPageView.getCommentAdapter(post) != null);
		assertEquals("示例官方微博", text(post, R.id.weibo_name));
		// Both tab labels must end in a count, whatever number the server returns.
		assertTrue(WeiboDetailPageView.getCommentTabView(post).getText().toString().matches("评论:\\d+"));
		assertTrue(WeiboDetailPageView.getForwardTabView(post).getText().toString().matches("转发:\\d+"));
		ListView list = WeiboDetailPageView.getListView(post);
		assertEquals(4, list.getAdapter().getCount());
		// Tapping the row at position 3 of the 4 must load the next page, after which the list has
		// 5 rows.
		list.getAdapter().getView(3, null, list).performClick();
		waitFor("the second page", () -> list.getAdapter().getCount() == 5);
	}

	@Test
	public void choosingAProvinceLoadsItsDistricts() {
		main home = startMain();
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		// Home grid cell 2, then sub tab 1, shows the form with the Province and City spinners.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		BaseActivity page = nextPage(home);
		((android.view.ViewGroup) page.findViewById(R.id.subtabview)).getChildAt(1).performClick();
		ActionView form = form(page);
		Spinner province = null, city = null;
		// Spinners are picked from the form's holders by key. A missing key leaves null and fails
		// at the setSelection call below.
		for (Object o : ActionView.getFields(form)) {
			ActionItemHolder h = (ActionItemHolder) o;
			if (h.item.key.equals("Province")) province = (Spinner) h.view;
			if (h.item.key.equals("City")) city = (Spinner) h.view;
		}
		// Copied into a variable that is never reassigned, so the lambda below may use it.
		Spinner districts = city;
		province.setSelection(1);
		// Choosing province index 1 must reload the City spinner, giving two entries headed by
		// 浦东新区.
		waitFor("the districts of 上海", () -> districts.getAdapter().getCount() == 2 && "浦东新区".equals(districts.getAdapter().getItem(0)));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void tap(ActionView form, String button) {
		java.util.ArrayList<View> found = new java.util.ArrayList<>();
		// Collects every view in the form whose text matches the button label.
		form.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
		// Exactly one match is required, so an ambiguous or missing label fails instead of
		// clicking the wrong view.
		assertEquals(1, found.size());
		found.get(0).performClick();
	}
}
