/*
 * Drives the account screens, the options and the background new-content check through the app's
 * activities against the test server. Tests start main with startMain, tap dialog buttons by
 * label, and pass each started intent on to the next activity with open. Results and side effects
 * are checked in three places: the server's user records, the "login" shared preferences and
 * static fields such as ServerConfig.loginStr and MyApplication.isLoggedIn. The helpers at the end
 * chain these steps. accountMenu and options reach the account screens from main's footer, and
 * loggedInAs stores a login before main starts.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerConfig;

/** Log-in, registration, the account screens, options and the new-content notification. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestSupport {
	/**
	 * The application context. Its "login" preferences are where the app stores loginstr and
	 * username.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Set by each test or by loggedInAs; accountMenu reads it to reach the options screen.
	 */
	private main home;

	@Test
	public void promptLoginLogsInARegisteredUser() throws Exception {
		// The user is registered before main starts, so the log-in below is for an existing
		// account.
		JSONObject user = register("zhang", "123456");
		home = startMain();
		tap("登录");
		Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
		type(login, R.id.username, "zhang");
		type(login, R.id.password, "123456");
		login.findViewById(R.id.login).performClick();
		waitFor("the login to close", login::isFinishing);
		// LoginActivity sets RESULT_OK itself, but the shadow does not deliver it. The next line
		// forwards it to home so main reloads.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);
		waitFor("main to reload", () -> !main.isLoadingStarted(home));
		assertTrue(main.loggedIn);
		// After log-in, the server's LoginStr for the user is held in the static
		// ServerConfig.loginStr.
		assertEquals(user.getString("LoginStr"), ServerConfig.loginStr);
		assertEquals("zhang", context.getSharedPreferences("login", 0).getString("username", ""));
	}

	@Test
	public void promptRegisterCreatesTheUserAndRefusesItsNameAgain() {
		home = startMain();
		tap("注册");
		Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
		RegActivity reg = Robolectric.buildActivity(RegActivity.class, asked).setup().get();
		type(reg, R.id.regname, "li");
		type(reg, R.id.regpassword, "secret");
		reg.findViewById(R.id.reg).performClick();
		waitFor("the registration to close", reg::isFinishing);
		JSONObject user = server.findUserByName("li");
		// The server record keeps the password exactly as typed.
		assertEquals("secret", user.optString("Password"));
		// A successful registration also logs in: the server's LoginStr is stored under
		// "loginstr".
		assertEquals(user.optString("LoginStr"), context.getSharedPreferences("login", 0).getString("loginstr", ""));

		// A second registration screen built from the same intent tries the same name. It must
		// show the refusal toast and stay open.
		RegActivity again = Robolectric.buildActivity(RegActivity.class, asked).setup().get();
		type(again, R.id.regname, "li");
		type(again, R.id.regpassword, "other");
		again.findViewById(R.id.reg).performClick();
		waitFor("the refusal", () -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
	}

	@Test
	public void autoRegisterFromTheAccountPageLeavesNoDialogOnTheClosedPage() {
		home = startMain();
		// On first start main shows a dialog with an auto-register button. It is dismissed so the
		// later tap finds the dialog raised from the account page.
		waitFor("the first-start prompt", () -> dialogWithButton("自动注册") != null);
		dialogWithButton("自动注册").dismiss();
		UserInfoActivity info = open(accountMenu(3), UserInfoActivity.class);
		// Tapping log-out while nobody is logged in offers auto-registration. Choosing it finishes
		// the page at once, and the login is stored in the background.
		info.findViewById(R.id.userlogout).performClick();
		tap("自动注册");
		assertTrue(info.isFinishing());
		waitFor("the login", () -> !context.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));
		// Running pending main-looper work lets any dialog posted after the page closed appear. It
		// must not be showing.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void changePasswordFromTheOptions() throws Exception {
		JSONObject user = loggedInAs("wang", "old1");
		ChangePasswordActivity screen = open(accountMenu(1), ChangePasswordActivity.class);
		type(screen, R.id.oldpwd, "old1");
		type(screen, R.id.newpwd, "new2");
		screen.findViewById(R.id.mpwdconfirm).performClick();
		waitFor("the change to close", screen::isFinishing);
		// The new password must show in the server's record for the user, and a success toast must
		// follow.
		assertEquals("new2", user.getString("Password"));
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changeUserNameFromTheOptions() throws Exception {
		JSONObject user = loggedInAs("wang", "pw");
		// Row 0 is the user-name change. It needs the current password, "pw", along with the new
		// name.
		ChangeUsernameActivity screen = open(accountMenu(0), ChangeUsernameActivity.class);
		type(screen, R.id.cpwd, "pw");
		type(screen, R.id.newname, "wang2");
		screen.findViewById(R.id.mnameconfirm).performClick();
		waitFor("the change to close", screen::isFinishing);
		assertEquals("wang2", user.getString("UserName"));
		// The stored username follows the rename, not only the server record.
		assertEquals("wang2", context.getSharedPreferences("login", 0).getString("username", ""));
	}

	@Test
	public void logoutClearsTheStoredLogin() throws Exception {
		loggedInAs("zhao", "pw");
		UserInfoActivity info = open(accountMenu(3), UserInfoActivity.class);
		assertEquals("当前用户：zhao", text(info, R.id.cusertxt));
		// loggedInAs stores only loginstr and username, so the password line shows the not-saved
		// placeholder.
		assertEquals("当前密码：（未保存密码）", text(info, R.id.cpswtxt));
		assertEquals("注销", text(info, R.id.userlogout));
		info.findViewById(R.id.userlogout).performClick();
		// Log-out asks for confirmation. Once confirmed, the stored and static login strings are
		// both empty.
		tap("确定");
		assertEquals("", context.getSharedPreferences("login", 0).getString("loginstr", ""));
		assertEquals("", ServerConfig.loginStr);
		// The account page reports log-out to its caller with result code 1.
		assertEquals(1, shadowOf(info).getResultCode());
	}

	@Test
	public void updateCheckWithANewerVersionOpensTheDownload() {
		OptionListActivity options = options(startMain());
		// The update row (AutoUpdate "1"): the third option, after the account row.
		options.optionListView.performItemClick(null, 3, 0);
		// A ProgressDialog shows while the check runs. The offer has arrived once the latest
		// dialog is no longer that progress dialog.
		waitFor("the update offer", () -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本2.0，是否下载？", shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the looper runs the work posted by the button click, which starts the download
		// intent.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent download = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The download link points at the test server, at the APK for the offered version 2.0.
		assertEquals(server.baseUrl() + "/download/client-2.0.apk", download.getDataString());
	}

	@Test
	public void backgroundCheckNotifiesOfNewContentAndTheAlertOpensIt() throws Exception {
		OptionListActivity options = options(startMain());
		// Option row 2 opens the local settings screen.
		options.optionListView.performItemClick(null, 2, 0);
		LocalSettingsActivity settings = open(options, LocalSettingsActivity.class);
		Preference on = settings.findPreference("bgnotification");
		// The change listener is called directly, as if the switch were turned on. It must start
		// CheckNewService.
		on.getOnPreferenceChangeListener().onPreferenceChange(on, true);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), service.getComponent().getClassName());
		// Checks all day, whatever hour the test runs at.
		context.getSharedPreferences(LocalSettingsActivity.PREFS, 0).edit().putString("starttime", "0").putString("endtime", "0").commit();
		// The service schedules an alarm. Sending that alarm's PendingIntent runs a check at once
		// instead of waiting for the time to arrive.
		Robolectric.buildService(CheckNewService.class, service).create().startCommand(0, 1);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		shadowOf(alarms).getNextScheduledAlarm().operation.send();

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor("the notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
		// After the check, the preferences hold "101" under "lastID".
		assertEquals("101", context.getSharedPreferences(LocalSettingsActivity.PREFS, 0).getString("lastID", ""));
		Notification n = shadowOf(manager).getAllNotifications().get(0);
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
		tap("查看");
		Intent opened = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), opened.getComponent().getClassName());
		// The alert passes the content's type and id on to main as the ZhuiType and ZhuiID extras.
		assertEquals(1, opened.getIntExtra("ZhuiType", 0));
		assertEquals(23, opened.getIntExtra("ZhuiID", 0));
	}

	@Test
	public void aLaterBackgroundCheckNotifiesOfTheNewerMessage() throws Exception {
		// The same all-day window as the test before, set first so this check is not skipped
		// because of the hour.
		context.getSharedPreferences(LocalSettingsActivity.PREFS, 0).edit().putString("starttime", "0").putString("endtime", "0").commit();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Calling the receiver directly stands in for the alarm going off.
		new CheckAlarmReceiver().onReceive(context, new Intent(context, CheckAlarmReceiver.class));
		waitFor("the notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
		Notification first = shadowOf(manager).getAllNotifications().get(0);
		server.push().addMessage("会员日：全场八折。", 1, 21);
		new CheckAlarmReceiver().onReceive(context, new Intent(context, CheckAlarmReceiver.class));
		// One notification slot is reused. A new object in that slot shows that the second check
		// replaced the first notification.
		waitFor("the next notification", () -> shadowOf(manager).getAllNotifications().get(0) != first);
		Intent tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals("会员日：全场八折。", tapped.getStringExtra("NewContent"));
		// The id given to addMessage, 21, reaches the notification intent as ZhuiID.
		assertEquals(21, tapped.getIntExtra("ZhuiID", 0));
	}

	@Test
	public void refusedLoginAndPasswordChangeShowTheServersMessage() throws Exception {
		// A refused change shows the server's message as a toast and leaves the screen open. The
		// server keeps the old password.
		JSONObject user = loggedInAs("sun", "right");
		ChangePasswordActivity screen = open(accountMenu(1), ChangePasswordActivity.class);
		type(screen, R.id.oldpwd, "wrong");
		type(screen, R.id.newpwd, "new");
		screen.findViewById(R.id.mpwdconfirm).performClick();
		waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(screen.isFinishing());
		assertEquals("right", user.getString("Password"));

		// This LoginActivity is built straight from an intent with "isExtends", not reached
		// through main.
		Intent intent = new Intent(context, LoginActivity.class).putExtra("isExtends", true);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		type(login, R.id.username, "sun");
		type(login, R.id.password, "bad");
		login.findViewById(R.id.login).performClick();
		waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
	}

	// ---- helpers ----

	/** A user made on the server as another device would (plain registration request). */
	@Test
	public void weChatShareOfAPageTellsThatWeChatIsNeeded() {
		// A type-104 item with a page url and an image is launched from main. The page it opens
		// shows the msg_share_installwx toast, because WeChat is not installed under the test.
		home = startMain();
		unnamed.ActionItem item = new unnamed.ActionItem();
		item.type = 104;
		item.name = "关于我们";
		item.url = server.baseUrl() + "/content/Show.aspx?ID=21";
		item.image = server.baseUrl() + "/img/share.png";
		unnamed.ActionLauncher.launch(home, item, null);
		open(home, BaseActivity.class);
		waitFor("the WeChat hint", () -> context.getString(R.string.msg_share_installwx).equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * URL-encodes both fields so non-ASCII names survive. It returns the server's record for the
	 * name once the request has completed.
	 */
	private JSONObject register(String name, String password) throws Exception {
		try (InputStream in = new URL(server.baseUrl() + "/passport/UserReg.aspx?UserName=" + URLEncoder.encode(name, "UTF-8")
				+ "&PassWord=" + URLEncoder.encode(password, "UTF-8")).openStream()) {
			in.readAllBytes();
		}
		return server.findUserByName(name);
	}

	/** main started with that user's login stored, as after an earlier log-in. */
	private JSONObject loggedInAs(String name, String password) throws Exception {
		JSONObject user = register(name, password);
		// Stores loginstr and username the way an earlier log-in would. main must then accept them
		// on start and set MyApplication.isLoggedIn.
		context.getSharedPreferences("login", 0).edit().putString("loginstr", user.getString("LoginStr")).putString("username", name).commit();
		home = startMain();
		waitFor("the stored login to be accepted", () -> MyApplication.isLoggedIn);
		return user;
	}

	/** The option cell of main's footer → the options screen. */
	private static OptionListActivity options(main home) {
		// The footer adapter is set only after loading, so the test waits for it. The last cell is
		// the options cell.
		waitFor("the footer", () -> main.getSubGrid(home).getAdapter() != null);
		GridView footer = main.getSubGrid(home);
		// The cell view comes straight from getView and is clicked directly. This relies on
		// getView attaching the click listener.
		footer.getAdapter().getView(footer.getAdapter().getCount() - 1, null, footer).performClick();
		return open(home, OptionListActivity.class);
	}

	/** Options → the account row → account management, whose row `row` is tapped. */
	private ManageAccountActivity accountMenu(int row) {
		OptionListActivity options = options(home);
		// Option row 0 is the account row, which opens ManageAccountActivity.
		options.optionListView.performItemClick(null, 0, 0);
		ManageAccountActivity menu = open(options, ManageAccountActivity.class);
		// Clicks the list item at position `row`, passing `row` as its id as well. No view is
		// passed.
		menu.contentLayout.performItemClick(null, row, row);
		return menu;
	}

	private static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Checks the target class before building, so a wrong route fails here with the class
		// names instead of later.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
