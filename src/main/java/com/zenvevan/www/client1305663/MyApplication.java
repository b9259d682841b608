package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.WxApi;

/**
 * The application: the app-wide state the screens share (web mode, login state, offline flag,
 * the user's info, the action params of the login and register pages), the open activities so the
 * app can close them all, the web session, and a handler that logs uncaught exceptions.
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context context;
	public static final UncaughtExceptionLogger handlerUncaughtException = new UncaughtExceptionLogger();
	public static final ActivityStack activityManager = new ActivityStack();
	public static final Session session = new Session();
	/** The whole app runs as a web site (launch mode 1 or 2). */
	public static boolean webMode;
	public static boolean isLoggedIn;
	public static boolean offline;
	public static String loginActionParam = "login";
	public static String registerActionParam = "register";
	/** The logged-in user's name, as the shop log-in answer (PhoneLoginResult) gives it. */
	public static String userInfo = "";
	/** The WeChat API; stays null while no WeChat SDK is bundled with the app. */
	public static WxApi wxApi;

	/** Cleared when the map SDK refuses the app's key. */
	public boolean mapPermissionGranted = true;

	public void onCreate() {
		super.onCreate();
		instance = this;
		context = getApplicationContext();
	}

	/** Clean-up before the process ends: closes every kept activity and drops the web session. */
	public void release() {
		activityManager.finishAll();
		session.clear();
	}

	/**
	 * Logs an exception no one caught, then hands it to the handler that was installed before
	 * (the system's, which ends the process).
	 */
	public static final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
		private Thread.UncaughtExceptionHandler previous;
		private String where = "";

		public synchronized void init(Activity activity) {
			where = activity.getClass().getSimpleName();
			Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
			if (current != this) {
				previous = current;
				Thread.setDefaultUncaughtExceptionHandler(this);
			}
		}

		public void uncaughtException(Thread thread, Throwable e) {
			Log.e("ZhuiDebug", "uncaught exception in " + thread.getName() + " (last screen " + where + ")", e);
			if (previous != null) {
				previous.uncaughtException(thread, e);
			}
		}
	}

	/** The activities the app has opened, so release() can finish them together. */
	public static final class ActivityStack {
		private final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

		public synchronized void addActivity(Activity activity) {
			for (int i = activities.size() - 1; i >= 0; i--) {
				Activity kept = activities.get(i).get();
				if (kept == null || kept.isFinishing() || kept == activity) {
					activities.remove(i);
				}
			}
			activities.add(new WeakReference<Activity>(activity));
		}

		public synchronized void finishAll() {
			for (WeakReference<Activity> ref : activities) {
				Activity activity = ref.get();
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
			}
			activities.clear();
		}
	}

	/** The web session: the session cookies the web pages of the app have collected. */
	public static final class Session {
		public void clear() {
			try {
				CookieManager cookies = CookieManager.getInstance();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					cookies.removeSessionCookies(null);
					cookies.flush();
				} else {
					cookies.removeSessionCookie();
				}
			} catch (RuntimeException e) {
				Log.w("ZhuiDebug", "session cookies not cleared: " + e);
			}
		}
	}
}
