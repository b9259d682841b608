package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.ContentShowView;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;
import com.zenvevan.www.client1305663.view.WeShopLoginView;
import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;
import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;
import com.zenvevan.www.client1305663.view.WeShopMyOrderView;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/** Jobs that stopped in the app's joins or settings (issue 9, items 1-5), each run from main. */
@RunWith(RobolectricTestRunner.class)
public class AppJoinsTest extends AppTestSupport {
	private final Context context = RuntimeEnvironment.getApplication();

	/** main after the first-start prompt's auto-registration. */
	private main registered() {
		main home = startMain();
		tap("自动注册");
		waitFor("the login", () -> !context.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));
		return home;
	}

	/** The home grid's 在线商城 group, with its sub tab `tab` chosen (0 goods, 2 orders, 3 messages). */
	private static BaseActivity shop(main home, int tab) {
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
		BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, started(home)).setup().get();
		((ViewGroup) shop.findViewById(R.id.subtabview)).getChildAt(tab).performClick();
		return shop;
	}

	/** main's footer cell `position`. */
	private static Intent footer(main home, int position) {
		waitFor("the footer", () -> main.getSubGrid(home).getAdapter() != null);
		GridView footer = main.getSubGrid(home);
		footer.getAdapter().getView(position, null, footer).performClick();
		return started(home);
	}

	private static Intent started(Activity from) {
		waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/** The next screen, which must have been asked for its result under request 60234. */
	private static IntentForResult startedForResult(Activity from) {
		started(from);
		IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(60234, asked.requestCode);
		return asked;
	}

	private static BaseActivity page(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static <T extends View> T view(BaseActivity host, Class<T> type) {
		waitFor(type.getSimpleName(), () -> host.mainView.getChildCount() > 0 && type.isInstance(host.mainView.getChildAt(host.mainView.getChildCount() - 1)));
		return type.cast(host.mainView.getChildAt(host.mainView.getChildCount() - 1));
	}

	private static String firstRow(ListView list) {
		return list.getAdapter().getCount() == 0 ? "" : texts(list.getAdapter().getView(0, null, list));
	}

	private static String texts(View view) {
		if (view instanceof TextView) return ((TextView) view).getText() + "|";
		StringBuilder b = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
		return b.toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void notificationForARemovedItemStillShowsTheHomeScreen() {
		main home = startMain(new Intent(context, main.class).putExtra("ZhuiType", 1).putExtra("ZhuiID", 9999));
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		assertTrue(main.getMainGrid(home).getAdapter().getCount() > 0);
		assertNull(dialogWithButton(context.getString(R.string.retry)));
	}

	@Test
	public void registerButtonOfTheShopLogInOpensRegistration() {
		View detail = view(shop(startMain(), 0), WeShopDetailPageView.class);
		detail.findViewById(R.id.likeLayout).performClick();
		BaseActivity login = page(started((Activity) detail.getContext()));
		view(login, WeShopLoginView.class).findViewById(R.id.btnRegister).performClick();
		assertEquals(RegActivity.class.getName(), started(login).getComponent().getClassName());
	}

	@Test
	public void evaluationReloadsMyOrders() {
		BaseActivity shop = shop(registered(), 2);
		ListView orders = WeShopMyOrderView.getListView(view(shop, WeShopMyOrderView.class));
		orders.getAdapter().getView(0, null, orders).findViewById(R.id.btn2).performClick();
		IntentForResult asked = startedForResult(shop);
		BaseActivity host = page(asked.intent);
		WeShopEvaluationView evaluation = view(host, WeShopEvaluationView.class);
		((RatingBar) host.findViewById(R.id.ratingBar)).setRating(5);
		WeShopEvaluationView.getContentEdit(evaluation).setText("很好");
		host.findViewById(R.id.btnSubmit).performClick();
		waitFor("the evaluation to close", host::isFinishing);
		shadowOf(shop).receiveResult(asked.intent, shadowOf(host).getResultCode(), null);
		waitFor("the reloaded order", () -> firstRow(orders).contains("已完成|"));
	}

	@Test
	public void conversationReloadsTheInbox() {
		BaseActivity shop = shop(registered(), 3);
		ListView inbox = WeShopMessageLastListView.getListView(view(shop, WeShopMessageLastListView.class));
		inbox.getAdapter().getView(0, null, inbox).performClick();
		IntentForResult asked = startedForResult(shop);
		BaseActivity chat = page(asked.intent);
		WeShopMessageHistroyListView.getMessageInput(view(chat, WeShopMessageHistroyListView.class)).setText("好的，谢谢");
		chat.findViewById(R.id.btnSend).performClick();
		waitFor("the sent message", () -> texts(chat.mainView).contains("好的，谢谢"));
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(shop).receiveResult(asked.intent, shadowOf(chat).getResultCode(), null);
		waitFor("the inbox's new last message", () -> firstRow(inbox).contains("好的，谢谢"));
	}

	@Test
	public void pagesResumeAndPauseReachTheAnalytics() {
		ActivityController<BaseActivity> about = Robolectric.buildActivity(BaseActivity.class, footer(startMain(), 0)).setup();
		about.pause();
		String logged = ShadowLog.getLogsForTag("NdAnalytics").toString();
		assertTrue(logged, logged.indexOf("session start BaseActivity") >= 0
				&& logged.indexOf("session start BaseActivity") < logged.indexOf("session stop BaseActivity"));
	}

	@Test
	public void accountInfoHasTheLogoutWordAndPostTabsOneColon() {
		main home = registered();
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, footer(home, main.getSubGrid(home).getAdapter().getCount() - 1)).setup().get();
		options.optionListView.performItemClick(null, 0, 0);
		ManageAccountActivity menu = Robolectric.buildActivity(ManageAccountActivity.class, started(options)).setup().get();
		menu.contentLayout.performItemClick(null, 3, 3);
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, started(menu)).setup().get();
		assertEquals("注销", text(info, R.id.userlogout));
		assertEquals("当前用户：" + context.getSharedPreferences("login", 0).getString("username", ""), text(info, R.id.cusertxt));
		assertEquals("当前密码：" + context.getSharedPreferences("login", 0).getString("password", ""), text(info, R.id.cpswtxt));

		BaseActivity about = page(footer(home, 0));
		WebView web = ContentShowView.getWebView(view(about, ContentShowView.class));
		waitFor("the html", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1");
		WeiboDetailPageView post = view(page(started(about)), WeiboDetailPageView.class);
		waitFor("the comments", () -> WeiboDetailPageView.getCommentAdapter(post) != null);
		assertTrue(WeiboDetailPageView.getCommentTabView(post).getText().toString().matches("评论:\\d+"));
		assertTrue(WeiboDetailPageView.getForwardTabView(post).getText().toString().matches("转发:\\d+"));
	}
}
