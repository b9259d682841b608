/*
 * Drives the app's screens under Robolectric against the stub server that AppTestSupport starts,
 * moving from one screen to the next by hand. Each tap only records an intent on the shadow of the
 * activity that sent it. `started` takes that intent, and `page`, or `buildActivity(...).setup()`,
 * turns it into the next activity. `shop` and `footer` reach a page from main's home grid or
 * footer. `view` waits until a page shows a given view. The tests cover a launch intent carrying
 * ZhuiType/ZhuiID extras, the shop log-in reached through registration and then logout, and the
 * NdAnalytics log lines written on resume and pause.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;
import com.zenvevan.www.client1305663.view.WeShopLoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Jobs that stopped in the app's joins or settings, each run from main. */
@RunWith(RobolectricTestRunner.class)
public class AppJoinsTest extends AppTestSupport {
	private final Context context = RuntimeEnvironment.getApplication();

	/** The home grid's 在线商城 group, with its sub tab `tab` chosen (0 goods, 2 orders, 3 messages). */
	private static BaseActivity shop(main home, int tab) {
		// The home grid's adapter is set only after the startup load ends, so clicking before this
		// wait would find no cells.
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		// Cell 3 is clicked as both position and id 3. The shop page it starts is not launched by
		// Robolectric, so the next line builds it from the recorded intent.
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
		// setup() runs create, start and resume, so the page's sub tabs exist when the next line
		// clicks one.
		BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, started(home)).setup().get();
		((ViewGroup) shop.findViewById(R.id.subtabview)).getChildAt(tab).performClick();
		return shop;
	}

	/** main's footer cell `position`. */
	private static Intent footer(main home, int position) {
		// Waits for the footer's adapter, because it is filled after startup just as the home grid
		// is.
		waitFor("the footer", () -> main.getSubGrid(home).getAdapter() != null);
		GridView footer = main.getSubGrid(home);
		// Clicks the cell's own view rather than calling performItemClick on the grid.
		footer.getAdapter().getView(position, null, footer).performClick();
		return started(home);
	}

	private static Intent started(Activity from) {
		// Only peeks here, so that waiting does not use up the intent. The next line takes it off
		// the queue, so each started intent can be read once. Asking twice for one tap waits until
		// the 15-second timeout and fails.
		waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	private static BaseActivity page(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static <T extends View> T view(BaseActivity host, Class<T> type) {
		// Looks at the last child of mainView, not the first. The shop pages here are found by the
		// type of their newest child.
		waitFor(type.getSimpleName(), () -> host.mainView.getChildCount() > 0 && type.isInstance(host.mainView.getChildAt(host.mainView.getChildCount() - 1)));
		return type.cast(host.mainView.getChildAt(host.mainView.getChildCount() - 1));
	}

	@Test
	public void notificationForARemovedItemStillShowsTheHomeScreen() {
		// Launches main with the ZhuiType and ZhuiID extras instead of a plain launcher intent.
		main home = startMain(new Intent(context, main.class).putExtra("ZhuiType", 1).putExtra("ZhuiID", 9999));
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		assertTrue(main.getMainGrid(home).getAdapter().getCount() > 0);
		// The home grid must fill and no dialog offering the retry button may be showing.
		assertNull(dialogWithButton(context.getString(R.string.retry)));
	}

	/** The shop's log-in page, opened by a logged-out 收藏 on the goods page. */
	private static BaseActivity shopLogIn(View detail) {
		// Tapping likeLayout while logged out must start a page. shopLogIn fails unless that page
		// shows a WeShopLoginView.
		detail.findViewById(R.id.likeLayout).performClick();
		BaseActivity login = page(started((Activity) detail.getContext()));
		view(login, WeShopLoginView.class);
		return login;
	}

	@Test
	public void shopLogInByRegistrationLetsTheFavouriteThroughUntilTheLogout() throws Exception {
		main home = startMain();
		View detail = view(shop(home, 0), WeShopDetailPageView.class);
		BaseActivity login = shopLogIn(detail);
		// The register button starts RegActivity, and `asked` keeps that intent so the result can
		// be returned against it.
		login.mainView.findViewById(R.id.btnRegister).performClick();
		Intent asked = started(login);
		RegActivity reg = Robolectric.buildActivity(RegActivity.class, asked).setup().get();
		((EditText) reg.findViewById(R.id.regname)).setText("zhou");
		((EditText) reg.findViewById(R.id.regpassword)).setText("pw");
		reg.findViewById(R.id.reg).performClick();
		// Registration closes itself once the stub server accepts it.
		waitFor("the registration to close", reg::isFinishing);
		// Robolectric does not deliver activity results, so RegActivity's result code is handed to
		// the log-in page here. The log-in page must then finish.
		shadowOf(login).receiveResult(asked, shadowOf(reg).getResultCode(), null);
		assertTrue(login.isFinishing());

		detail.findViewById(R.id.likeLayout).performClick();
		// The LoginStr the server gave the new user. liked() reads the favourite back from the
		// server under that identity.
		String fan = server.findUserByName("zhou").getString("LoginStr");
		waitFor("the favourite", () -> liked(fan));
		// No page may start after the second tap, so the favourite went through without asking to
		// log in again.
		assertNull(shadowOf((Activity) detail.getContext()).getNextStartedActivity());

		// Footer cell 3 opens the option list. From there the path is row 0 to the account screen,
		// row 3 to the user info screen, then the logout button and its 确定 confirmation.
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, footer(home, 3)).setup().get();
		options.optionListView.performItemClick(null, 0, 0);
		ManageAccountActivity account = Robolectric.buildActivity(ManageAccountActivity.class, started(options)).setup().get();
		account.contentLayout.performItemClick(null, 3, 3);
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, started(account)).setup().get();
		info.findViewById(R.id.userlogout).performClick();
		tap("确定");
		// After logout, the same tap must open the shop log-in page again.
		shopLogIn(detail);
	}

	@Test
	public void pagesResumeAndPauseReachTheAnalytics() {
		// Footer cell 0 opens a page that setup() resumes, and pause() then ends its session.
		ActivityController<BaseActivity> about = Robolectric.buildActivity(BaseActivity.class, footer(startMain(), 0)).setup();
		about.pause();
		String logged = ShadowLog.getLogsForTag("NdAnalytics").toString();
		// The start line must come before the stop line. If no stop line is logged, indexOf gives
		// -1 and the check fails.
		assertTrue(logged, logged.indexOf("session start BaseActivity") >= 0
				&& logged.indexOf("session start BaseActivity") < logged.indexOf("session stop BaseActivity"));
	}
}
