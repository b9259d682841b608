package com.zenvevan.www.client1305663;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.ServerConfig;

/**
 * Starts the server replacement on 127.0.0.1, points the app at it and starts `main` as the
 * launcher does; waitFor runs the main looper while the app's threads talk to the server.
 */
public abstract class AppTestSupport {
	protected StubServer server;

	@Before
	public void startServer() {
		server = StubServer.start(0);
		ServerConfig.serverUrl = server.baseUrl();
		ServerConfig.loginStr = "";
		main.loggedIn = false;
		main.registered = false;
		MyApplication.isLoggedIn = false;
	}

	@After
	public void stopServer() {
		server.stop();
		ServerConfig.serverUrl = null;
	}

	protected main startMain() {
		return startMain(null);
	}

	protected main startMain(Intent intent) {
		ActivityController<main> controller = intent == null ? Robolectric.buildActivity(main.class)
				: Robolectric.buildActivity(main.class, intent);
		main activity = controller.setup().get();
		waitFor("the home screen", () -> main.getStartupInfo(activity) != null && !main.isLoadingStarted(activity));
		return activity;
	}

	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		fail("timed out waiting for " + what);
	}

	/** Taps the "see more" row at position more twice; the rows the list shows once its loads have ended. */
	protected static int tapTwice(ListView rows, int more, BooleanSupplier loading) throws Exception {
		waitFor("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == more + 1);
		View row = rows.getAdapter().getView(more, null, rows);
		row.performClick();
		row.performClick();
		waitFor("the next page", () -> rows.getAdapter().getCount() > more + 1 && !loading.getAsBoolean());
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		return rows.getAdapter().getCount();
	}

	/** Whether the goods 501 is among that user's favourites on the server. */
	protected boolean liked(String login) {
		try (InputStream in = new URL(server.baseUrl() + "/weshop/item/WsItemDetail.aspx?ItemID=501&LoginStr=" + login).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("Detail").getBoolean("Liked");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The showing dialog with a button of that text, or null. */
	protected static AlertDialog dialogWithButton(String text) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing()) {
				for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
					Button button = ((AlertDialog) dialog).getButton(which);
					if (button != null && button.getText().toString().equals(text)) {
						return (AlertDialog) dialog;
					}
				}
			}
		}
		return null;
	}

	/** Waits for the dialog with that button and taps the button. */
	protected static void tap(String buttonText) {
		waitFor("a dialog with " + buttonText, () -> dialogWithButton(buttonText) != null);
		AlertDialog dialog = dialogWithButton(buttonText);
		for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
			Button button = dialog.getButton(which);
			if (button != null && button.getText().toString().equals(buttonText)) {
				button.performClick();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
