/*
 * Robolectric tests that drive the article screen and the PhoneGap start page against the
 * inherited test server. openAboutArticle walks from the home screen's footer grid to the
 * article's ContentShowView. html, link and tapLink then read the HTML last loaded into its
 * WebView and hand a chosen href to its WebViewClient, as a tap would. The tests check which
 * activity a link starts, how a lift appends the next page and a reload resets it, and what the
 * Cordova bridge answers to exec.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.zenvevan.www.client1305663.view.ContentShowView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.cordova.PluginManager;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.HtmlPageInfo;

/** Links of the article page (video, later pages, reload) and the PhoneGap start page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppTestSupport {

	/** The footer's "关于我们" article, as the user opens it from the home screen. */
	private ContentShowView openAboutArticle() {
		main home = startMain();
		// The footer adapter is set only after loading, so clicking item 0 before this wait would
		// find no adapter.
		waitFor("the footer", () -> main.getSubGrid(home).getAdapter() != null);
		GridView footer = main.getSubGrid(home);
		footer.getAdapter().getView(0, null, footer).performClick();
		waitFor("the article", () -> shadowOf(home).peekNextStartedActivity() != null);
		// The started Intent is not launched by itself, so it is built into a BaseActivity and
		// taken through its lifecycle here.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The article view is added to mainView later, so this waits until its first child is a
		// ContentShowView.
		waitFor("the article view", () -> page.mainView.getChildCount() > 0 && page.mainView.getChildAt(0) instanceof ContentShowView);
		ContentShowView view = (ContentShowView) page.mainView.getChildAt(0);
		waitFor("the html", () -> html(view) != null);
		return view;
	}

	private static String html(ContentShowView view) {
		WebView web = ContentShowView.getWebView(view);
		// This is null until loadDataWithBaseURL has been called, which the wait in
		// openAboutArticle relies on.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static String link(ContentShowView view, String pattern) {
		// The pattern is wrapped in a group inside href="...", so group 1 is the bare URL; for
		// example "[^\"]+\\.mp4" yields the .mp4 address. If nothing matches, the assertion fails
		// with the whole HTML as its message.
		Matcher m = Pattern.compile("href=\"(" + pattern + ")\"").matcher(html(view));
		assertTrue(html(view), m.find());
		return m.group(1);
	}

	private static boolean tapLink(ContentShowView view, String url) {
		WebView web = ContentShowView.getWebView(view);
		// The client is called directly; true means the app handled the URL instead of the WebView
		// loading it.
		return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
	}

	@Test
	public void videoLinkOfAnArticleOpensThePlayerWithItsUrl() {
		ContentShowView view = openAboutArticle();
		String video = link(view, "[^\"]+\\.mp4");
		assertTrue(tapLink(view, video));
		Intent player = shadowOf(ContentShowView.getActivity(view)).getNextStartedActivity();
		assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
		// The player gets the absolute address under the server base, not the href as written.
		assertEquals(server.baseUrl() + "/media/intro.mp4", player.getStringExtra("url"));
	}

	@Test
	public void liftingAtTheArticlesEndAppendsItsSecondPageAndItsReloadLinkReloadsItWithItsParams() {
		ContentShowView view = openAboutArticle();
		assertFalse(html(view).contains("发展历程"));
		WebView web = ContentShowView.getWebView(view);
		// A down and an up at the same point (10,10), 50 ms apart, is the lift that makes the view
		// fetch its second page.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		web.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
		waitFor("the second page", () -> html(view).contains("发展历程"));
		assertTrue(html(view).contains("我们致力于为您提供优质的移动资讯服务"));
		assertEquals(2, ContentShowView.getPageIndex(view));

		// The current result is kept so the wait below can tell by identity when the reload has
		// replaced it.
		HtmlPageInfo paged = ContentShowView.getPageResult(view);
		assertTrue(tapLink(view, link(view, "reload:[^\"]+")));
		// A new result alone is not enough; loading must also have finished before the fields are
		// read.
		waitFor("the reloaded article", () -> ContentShowView.getPageResult(view) != paged && !ContentShowView.isLoading(view));
		assertEquals("正在加载，请稍候…", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ContentShowView.getPageIndex(view));
		// After the reload the page index is back at 1, the link's params are kept, and one
		// end-of-article result holds both texts.
		assertEquals("&Single=1", ContentShowView.getExtraParam(view));
		assertTrue(ContentShowView.getPageResult(view).result.isEnd);
		assertTrue(html(view).contains("我们致力于") && html(view).contains("发展历程"));
	}

	@Test
	public void phoneGapStartPageComesFromTheAssetsAndItsExecIsAnsweredByThePlugin() throws Exception {
		// Launch Mode 2 in the site config makes main open the PhoneGap page, so it is set before
		// main is built.
		server.site().getJSONObject("Launch").put("Mode", 2);
		main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor("the PhoneGap page", () -> shadowOf(home).peekNextStartedActivity() != null);
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(PhoneGap.class.getName(), opened.getComponent().getClassName());
		assertEquals("file:///android_asset/www/index.html", opened.getStringExtra("url"));
		PhoneGap page = Robolectric.buildActivity(PhoneGap.class, opened).setup().get();
		// DroidGap.init makes the web view the content, so it is the content frame's only child.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
		String start = new String(page.getAssets().open("www/index.html").readAllBytes(), "UTF-8");
		assertTrue(start, start.contains("<script src=\"cordova.js\">") && start.contains("cordova.exec("));
		assertTrue(new String(page.getAssets().open("www/cordova.js").readAllBytes(), "UTF-8").contains("_cordovaNative.exec("));

		// What cordova.exec(success, fail, "PhoneGapZhuiPlugin", "openGroup", [1]) hands the bridge.
		PluginManager bridge = (PluginManager) shadowOf(web).getJavascriptInterface("_cordovaNative");
		JSONObject answer = new JSONObject(bridge.exec("PhoneGapZhuiPlugin", "openGroup", "PhoneGapZhuiPlugin0", "[1]"));
		assertEquals(1, answer.getInt("status"));
		assertEquals("", answer.getString("message"));
		// The success callback follows "actiongroup:1", which the plugin takes over.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1"));
		// The group's page is started later, so the test waits before reading the Intent.
		waitFor("the group's page", () -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(BaseActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}
}
