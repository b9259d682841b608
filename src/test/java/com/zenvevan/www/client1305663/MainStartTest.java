/*
 * Starts main and checks what the home screen does with each shape of the site answer: by default
 * a grid of content groups and a footer tab bar, an Html field shown in the WebView, a ModulePage
 * built by the module loader, and a launch ad. Other tests cover the links inside the Html page, a
 * failed load and its retry, auto registration with the stored login reused on the next start, a
 * refused stored login, the daily notice, the back-key exit question and push extras that open a
 * page. Each test changes server.site() or ServerConfig before startMain, so the start sees the
 * changed answer.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionItem;
import unnamed.ServerConfig;

/** The app's start as a user starts it: `main` from the launcher, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest extends AppTestSupport {

	@Test
	public void startShowsTheServersContentGroups() {
		main activity = startMain();
		// The splash covers the grid until the load is done; once it is GONE, the home screen is
		// ready.
		waitFor("the splash to go", () -> activity.findViewById(R.id.splash).getVisibility() == View.GONE);
		GridView grid = main.getMainGrid(activity);
		assertEquals(View.VISIBLE, grid.getVisibility());
		ListAdapter adapter = grid.getAdapter();
		// The grid's adapter holds HashMap rows, with the label under ItemText and the icon under
		// ItemImage.
		assertEquals(4, adapter.getCount());
		assertEquals("新闻资讯", ((HashMap) adapter.getItem(0)).get("ItemText"));
		assertEquals("联系我们", ((HashMap) adapter.getItem(2)).get("ItemText"));
		assertNotNull(((HashMap) adapter.getItem(0)).get("ItemImage"));
		// The footer's adapter is set apart from the grid's, so the test waits for it separately.
		waitFor("the footer", () -> main.getSubGrid(activity).getAdapter() != null);
		StringBuilder shown = new StringBuilder("Home screen\n  content groups:");
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.append(" [").append(((HashMap) adapter.getItem(i)).get("ItemText")).append(']');
		}
		shown.append("\n  tabs:");
		ListAdapter tabs = main.getSubGrid(activity).getAdapter();
		for (int i = 0; i < tabs.getCount(); i++) {
			ActionItem tab = (ActionItem) tabs.getItem(i);
			// A tab with an empty title is the option cell, and it is printed under the option
			// string resource.
			shown.append(" [").append(tab.title.equals("") ? activity.getString(R.string.option) : tab.title).append(']');
		}
		// Prints the home screen's labels as a readable trace; nothing in this loop is asserted.
		System.out.println(shown);
	}

	@Test
	public void serverHtmlPageIsShownInsteadOfTheGrid() throws Exception {
		// An Html field in the site answer makes main show that markup in its WebView instead of
		// the grid.
		server.site().put("Html", "<p>首页</p>");
		main activity = startMain();
		assertEquals("<p>首页</p>", shadowOf(main.getWebView(activity)).getLastLoadDataWithBaseURL().data);
		// The base URL is the server's, so relative links in the markup resolve against it.
		assertEquals(server.baseUrl(), shadowOf(main.getWebView(activity)).getLastLoadDataWithBaseURL().baseUrl);
	}

	@Test
	public void serverModulePageIsShownByTheModuleLoader() throws Exception {
		// A one-module page: module 4 with two columns, holding one item whose action has type 10
		// and id 23.
		JSONObject item = new JSONObject().put("Title", "热门推荐")
				.put("ActionItems", new org.json.JSONArray().put(new JSONObject().put("Type", 10).put("ActionID", 23)));
		server.site().put("ModulePage", new JSONObject().put("BGColor", "F0F0F0")
				.put("ModuleItems", new org.json.JSONArray().put(new JSONObject().put("ModuleItemID", 1).put("ModuleID", 4)
						.put("ModuleStyle", new JSONObject().put("Column", 2)).put("MItems", new org.json.JSONArray().put(item)))));
		main activity = startMain();
		// A module page shows the background view and hides the splash, and the modules become
		// children of the module loader.
		assertEquals(View.VISIBLE, main.getBgView(activity).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
		assertTrue(main.getModuleLoader(activity).getChildCount() > 0);
	}

	@Test
	public void linksOfTheHtmlPageOpenThePagesActionsAndGroups() throws Exception {
		// The link's number is not the action id: action:2 starts action 23 and actiongroup:2
		// starts the group of action 13, so the client looks the numbers up in the site data.
		server.site().put("Html", "<a href=\"action:2\">官网</a>");
		main activity = startMain();
		android.webkit.WebView web = main.getWebView(activity);
		android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
		// Returning true stops the WebView from navigating; the client starts the page itself.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:2"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(23, ((ActionItem) started.getSerializableExtra("ActionItem")).actionId);

		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:2"));
		// Unlike an action link, a group link needs a further load before its page starts, which
		// is why the test waits here.
		waitFor("the group's list page", () -> shadowOf(activity).peekNextStartedActivity() != null);
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(13, ((ActionItem) started.getSerializableExtra("ActionItem")).actionId);
		// A group's page carries ListInfo along with its ActionItem.
		assertNotNull(started.getSerializableExtra("ListInfo"));
	}

	@Test
	public void linkToAGroupTheServerLacksShowsTheServersMessage() throws Exception {
		server.site().put("Html", "<a href=\"actiongroup:99\">旧栏目</a>");
		main activity = startMain();
		android.webkit.WebView web = main.getWebView(activity);
		// Group 99 does not exist on the server, and the server's refusal text appears in the
		// close dialog.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:99"));
		waitFor("the error", () -> dialogWithButton(activity.getString(R.string.close)) != null);
		assertEquals("内容不存在", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void launchAdIsShownAndOpensItsAction() throws Exception {
		// A Duration of 60000 ms keeps the launch view up for the whole test.
		server.site().put("Launch", new JSONObject().put("Duration", 60000));
		server.site().put("Adv", new JSONObject().put("Url", "/img/adv.png").put("IntervalMinutes", 60)
				.put("ActionItems", new org.json.JSONArray().put(new JSONObject().put("Type", 10).put("ActionID", 23).put("Url", "/"))));
		main activity = startMain();
		View launch = main.getLaunchView(activity);
		assertEquals(View.VISIBLE, launch.getVisibility());
		android.widget.ImageView ad = (android.widget.ImageView) activity.findViewById(R.id.advImg);
		assertNotNull(ad.getDrawable());
		// Showing the ad records LastAdvPopupDate in the login preferences.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").equals(""));
		ad.performClick();
		// Tapping the ad closes the launch view and also starts the ad's action, id 23.
		assertEquals(View.GONE, launch.getVisibility());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(23, ((ActionItem) started.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void failedLoadShowsTheErrorDialogWhoseRetryLoadsAgain() {
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		main activity = Robolectric.buildActivity(main.class).setup().get();
		waitFor("the error dialog", () -> dialogWithButton("重试") != null);
		// getStartupInfo stays null while no load has succeeded.
		assertNull(main.getStartupInfo(activity));
		// The retry has to reach the server again, so the URL is restored before 重试 is tapped.
		ServerConfig.serverUrl = server.baseUrl();
		tap("重试");
		// Both conditions are checked so that the retry has finished and is not still loading: the
		// startup info is present and the loading flag has cleared.
		waitFor("the home screen", () -> main.getStartupInfo(activity) != null && !main.isLoadingStarted(activity));
		waitFor("the grid", () -> main.getMainGrid(activity).getAdapter() != null);
		assertEquals(4, main.getMainGrid(activity).getAdapter().getCount());
	}

	@Test
	public void autoRegistrationCreatesTheUserAndTheNextStartLogsInWithIt() throws Exception {
		startMain();
		// With no stored login the start offers 自动注册, and tapping it creates exactly one user on
		// the server.
		tap("自动注册");
		waitFor("the new user", () -> server.userCount() == 1);
		JSONObject user = server.users().values().iterator().next();
		Context context = RuntimeEnvironment.getApplication();
		// The login string is written to the login preferences only after the server answers, so
		// the test waits for it.
		waitFor("the stored login", () -> !context.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));
		assertEquals(user.getString("LoginStr"), context.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals(user.getString("UserName"), context.getSharedPreferences("login", 0).getString("username", ""));
		assertTrue(main.registered);

		// Clearing the static login state makes the next start act like a fresh process that has
		// only the stored preferences.
		main.loggedIn = false;
		MyApplication.isLoggedIn = false;
		ServerConfig.loginStr = "";
		startMain();
		waitFor("the stored login to be accepted", () -> MyApplication.isLoggedIn);
		assertEquals(user.getString("LoginStr"), ServerConfig.loginStr);
		assertNull("no prompt with a stored login", dialogWithButton("自动注册"));
		// Still one user: the second start logs in with the stored string instead of registering
		// again.
		assertEquals(1, server.userCount());
	}

	@Test
	public void refusedStoredLoginIsCleared() {
		Context context = RuntimeEnvironment.getApplication();
		// Stores a login string the server does not know; the start removes it and stays logged
		// out.
		context.getSharedPreferences("login", 0).edit().putString("loginstr", "unknown").commit();
		startMain();
		waitFor("the stored login to be cleared", () -> context.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));
		assertFalse(MyApplication.isLoggedIn);
	}

	@Test
	public void dailyNoticeIsShownOnceADayAndItsIdIsStored() {
		startMain();
		// The notice dialog has a 不再提醒 button. Tapping it stores the notice's id "1" as
		// NotifyLastID, and the next start shows no notice.
		waitFor("the notice", () -> dialogWithButton("不再提醒") != null);
		TextView message = (TextView) dialogWithButton("不再提醒").findViewById(android.R.id.message);
		assertEquals("欢迎使用本客户端，祝您使用愉快！", message.getText().toString());
		tap("不再提醒");
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("1", context.getSharedPreferences("login", 0).getString("NotifyLastID", ""));

		startMain();
		assertNull(dialogWithButton("不再提醒"));
	}

	@Test
	public void footerTabBarHoldsTheFooterActionsAndTheOptionCell() {
		main activity = startMain();
		waitFor("the footer", () -> main.getSubGrid(activity).getAdapter() != null);
		GridView footer = main.getSubGrid(activity);
		assertEquals(4, footer.getAdapter().getCount());
		// Four cells in four columns: the footer actions, with the option cell at position 3.
		assertEquals(4, footer.getNumColumns());
		assertEquals("关于我们", ((ActionItem) footer.getAdapter().getItem(0)).title);
		View option = footer.getAdapter().getView(3, null, footer);
		option.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(OptionListActivity.class.getName(), started.getComponent().getClassName());
		// The option cell opens OptionListActivity with isExtends set to true.
		assertTrue(started.getBooleanExtra("isExtends", false));
	}

	@Test
	public void backAsksToCloseTheApp() {
		main activity = startMain();
		// onKeyDown is called directly with the back key. The activity answers with the exit
		// question instead of finishing.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor("the exit question", () -> dialogWithButton("退出程序") != null);
		tap("取消");
		assertNull(dialogWithButton("退出程序"));
		// 取消 closes the question and leaves the activity running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void notificationExtrasOpenWhatTheyPointTo() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), main.class);
		// ZhuiType 1 with ZhuiID 23 in the launch intent makes main open action 23 in a
		// BaseActivity once it has started.
		intent.putExtra("ZhuiType", 1);
		intent.putExtra("ZhuiID", 23);
		main activity = startMain(intent);
		waitFor("the pushed page", () -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(23, ((ActionItem) started.getSerializableExtra("ActionItem")).actionId);
	}
}
