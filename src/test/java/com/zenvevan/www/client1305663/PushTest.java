/*
 * One end-to-end test of socket push, against the test server from AppTestSupport. It registers a
 * user over plain HTTP, logs in through main and LoginActivity, and waits until the server holds
 * main.token as that user's PushToken. Then it starts TuisongService on the server's push port,
 * adds a message and follows the notification through AlarmAlert back into main. The statics
 * TuisongService.serverPort and main.token are shared with the app code. The finally block
 * destroys the service and puts the port back to 0.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.EditText;

import cn.zhui.push.TuisongService;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.ActionItem;

/** Socket push (PushType "socket"): log-in binds the device, a message added to the server is pushed and opens its item. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

	/** `main` of a build whose settings have socket push on: BackgroundNotification "1", PushType "socket". */
	public static class SocketPushMain extends main {
		/**
		 * Built on first use and cached, so every getResources call returns the same overriding
		 * instance.
		 */
		private Resources settings;

		@Override
		public Resources getResources() {
			if (settings == null) {
				Resources r = super.getResources();
				// Wraps the real assets, display metrics and configuration. Only getString
				// changes: the two push settings get fixed values, and every other id falls
				// through to the real string.
				settings = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.PushType ? "socket" : id == R.string.BackgroundNotification ? "1" : super.getString(id);
					}
				};
			}
			return settings;
		}
	}

	@Test
	public void aMessageAddedToTheServerIsPushedAndItsAlertOpensTheItem() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Registration is a plain GET. The body is read to the end so the request finishes before
		// main starts.
		try (InputStream in = new URL(server.baseUrl() + "/passport/UserReg.aspx?UserName=zhou&PassWord=pw").openStream()) {
			in.readAllBytes();
		}
		// Set before the service is built, so that its connection goes to the test server's push
		// listener rather than a real one.
		TuisongService.serverPort = server.push().port();
		main home = Robolectric.buildActivity(SocketPushMain.class).setup().get();
		// The log-in prompt can only be tapped after startup info has arrived and no load is still
		// running.
		waitFor("the home screen", () -> main.getStartupInfo(home) != null && !main.isLoadingStarted(home));
		tap("登录");
		// Log-in is started for a result. The test builds LoginActivity from that intent itself
		// and later hands RESULT_OK back to home by hand.
		Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
		((EditText) login.findViewById(R.id.username)).setText("zhou");
		((EditText) login.findViewById(R.id.password)).setText("pw");
		login.findViewById(R.id.login).performClick();
		waitFor("the login to close", login::isFinishing);
		shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);
		// Binding happens only after main gets the log-in result. The test waits until the server
		// has stored main's token as the user's PushToken.
		waitFor("the push token bound", () -> main.token.equals(server.findUserByName("zhou").optString("PushToken")));
		waitFor("the push service asked for", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(TuisongService.class.getName(), start.getComponent().getClassName());
		// startCommand(0, 1) passes no flags and start id 1, which mimics the system delivering
		// the start request.
		ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class, start).create().startCommand(0, 1);
		try {
			// The message is added only after the device's socket is open. A message added earlier
			// would not be pushed to this connection.
			waitFor("the device's connection", () -> server.push().connected(main.token));
			// The last argument, 21, comes back at the end as the opened ActionItem's actionId.
			server.push().addMessage("会员日：全场八折。", 1, 21);
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			waitFor("the notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
			Notification n = shadowOf(manager).getAllNotifications().get(0);
			// getSavedIntent gives the intent wrapped inside the notification's PendingIntent,
			// which is what a tap would deliver to AlarmAlert.
			Intent tapped = shadowOf(n.contentIntent).getSavedIntent();
			assertEquals("会员日：全场八折。", tapped.getStringExtra("NewContent"));
			AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, tapped).setup().get();
			tap("查看");
			// The view button on the alert starts main. main in turn starts the pushed item's
			// page, carrying the item under "ActionItem".
			main opened = startMain(shadowOf(alert).getNextStartedActivity());
			waitFor("the pushed item", () -> shadowOf(opened).peekNextStartedActivity().hasExtra("ActionItem"));
			assertEquals(21, ((ActionItem) shadowOf(opened).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
		} finally {
			// This runs even when an assertion fails, so no socket stays open and the static port
			// does not leak into later tests.
			service.destroy();
			TuisongService.serverPort = 0;
		}
	}
}
