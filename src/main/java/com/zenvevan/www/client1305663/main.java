package com.zenvevan.www.client1305663;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.zenvevan.www.client1305663.component.ModulePageLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import unnamed.CancelListener;
import unnamed.ContentListResult;
import unnamed.DensityUtil;
import unnamed.DownloadStartListener;
import unnamed.ExitDialogClickListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusTouchListener;
import unnamed.HttpClient;
import unnamed.AppHelper;
import unnamed.CachedImageLoader;
import unnamed.LoginResult;
import unnamed.MainWebChromeClient;
import unnamed.MainWebViewClient;
import unnamed.MyLocationListener;
import unnamed.PrefsHelper;
import unnamed.ServerConfig;
import unnamed.ServiceStarterRunnable;
import unnamed.SplashTouchListener;
import unnamed.StartupLoader;

/**
 * The launcher screen. Shows the splash, waits briefly for a first location fix, then runs
 * StartupLoader on its own thread (login, push service, daily notice, content list, push extras,
 * launch ad) which builds the home screen here: a web page, a module page, or a grid or list of
 * the content groups, with the footer tab bar. Back asks whether to close the app; request 1
 * (login or registration) logs in and reloads, request 3 hands a picked file to the web page.
 * Its helpers reach its state through the static accessors below.
 */
public class main extends Activity {
	/** A login string is stored and accepted (or being checked). */
	public static boolean loggedIn;
	/** The user was registered automatically in this run. */
	public static boolean registered;
	/** This device's push token, bound to the user for socket push (/apns/Bind). */
	public static String token = "";

	static final String PREFS_FILE = "com.zenvevan.www.client1305663_preferences";
	/** The splash fades after this many ms unless the content has replaced it before. */
	static final int SPLASH_TIME = 3000;
	/** How long the first load waits for a location fix. */
	static final int LOCATION_WAIT = 3000;

	private static volatile boolean contentLoaded;
	private static Context appContext;

	public CachedImageLoader imageLoader;

	private Handler handler;
	private PrefsHelper loginPrefs;
	private volatile ContentListResult contentList;
	private volatile CountDownLatch startupLatch = new CountDownLatch(1);
	private volatile boolean iconLoaded;
	private volatile boolean loadingStarted;
	private volatile ArrayList actionItems = new ArrayList();
	private final ArrayList<HashMap<String, Object>> itemMaps = new ArrayList<HashMap<String, Object>>();
	private Location location;
	private LocationManager locationManager;
	private MyLocationListener locationListener;
	private ValueCallback uploadCallback;

	private View splash;
	private View launchView;
	private View bgView;
	private WebView webView;
	private GridView mainGrid;
	private ListView mainList;
	private GridView subGrid;
	private ListView menuList;
	private ModulePageLayout moduleLoader;

	private Runnable hideSplash;
	private Runnable hideLaunch;
	private Runnable firstLoad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		MyApplication.handlerUncaughtException.init(this);
		MyApplication.activityManager.addActivity(this);
		setContentView(R.layout.main);

		handler = new Handler();
		loginPrefs = new PrefsHelper(getSharedPreferences("login", Context.MODE_PRIVATE));
		imageLoader = new CachedImageLoader(this);
		if (token == null || token.equals("")) {
			token = deviceToken(this);
		}

		splash = findViewById(R.id.splash);
		launchView = findViewById(R.id.launchview);
		bgView = findViewById(R.id.modulebg);
		webView = (WebView) findViewById(R.id.mainwebview);
		mainGrid = (GridView) findViewById(R.id.maingrid);
		mainList = (ListView) findViewById(R.id.mainlist);
		subGrid = (GridView) findViewById(R.id.footerList);
		menuList = (ListView) findViewById(R.id.menulist);
		moduleLoader = new ModulePageLayout(this);
		((ViewGroup) bgView).addView(moduleLoader, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		CookieSyncManager.createInstance(this);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Images are let through once the page has finished (MainWebViewClient).
		settings.setBlockNetworkImage(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new MainWebChromeClient(this, null));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new FocusTouchListener(this));

		hideSplash = new FadeOutRunnable(this);
		hideLaunch = new HideLaunchRunnable(this);
		firstLoad = new FirstLoadRunnable(this);
		splash.setOnTouchListener(new SplashTouchListener(this));
		handler.postDelayed(hideSplash, SPLASH_TIME);

		startFirstLoad();
	}

	/**
	 * With the network location provider on (and allowed), the first load waits for a fix
	 * (MyLocationListener starts it) or at most LOCATION_WAIT ms; otherwise it starts at once.
	 */
	private void startFirstLoad() {
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new MyLocationListener(this);
		boolean waiting = false;
		try {
			if (locationManager != null
					&& checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
					&& locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, locationListener);
				waiting = true;
			}
		} catch (RuntimeException e) {
			AppHelper.log("no location: " + e);
		}
		if (waiting) {
			handler.postDelayed(firstLoad, LOCATION_WAIT);
		} else {
			firstLoad.run();
		}
	}

	/** Loads everything again (after a log-in, or when asked by the "RELOAD" extra). */
	void reload() {
		AppHelper.log("loadContent reload");
		setLoading(this, true);
		new Thread(getLoadRunnable(this)).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// StartupLoader reads the push extras from getIntent().
		setIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false) || intent.hasExtra("ZhuiType")) {
			reload();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Login or registration stored the new login string before returning RESULT_OK.
			if (resultCode == RESULT_OK) {
				String loginstr = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
				if (!loginstr.equals("")) {
					ServerConfig.loginStr = loginstr;
					login(this);
				}
				reload();
			}
		} else if (requestCode == 3) {
			if (uploadCallback != null) {
				Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
				uploadCallback.onReceiveValue(result);
				uploadCallback = null;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.exitprompt)
					.setPositiveButton(R.string.closeapp, new ExitDialogClickListener(this))
					.setNegativeButton(R.string.exitcancel, new CancelListener(this))
					.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(hideSplash);
		handler.removeCallbacks(hideLaunch);
		handler.removeCallbacks(firstLoad);
		try {
			locationManager.removeUpdates(locationListener);
		} catch (RuntimeException e) {
			AppHelper.log("removeUpdates: " + e);
		}
		imageLoader.clearCaches();
		super.onDestroy();
	}

	/** Sets the footer tab bar's actions; ContentDisplayer builds the bar from them. */
	public void showActionItems(ArrayList items) {
		actionItems = items == null ? new ArrayList() : items;
	}

	// ---- state shared with the start-up helpers ----

	public static Handler getHandler(main m) {
		return m.handler;
	}

	/** The "login" preferences (loginstr, username, password, notice and ad dates). */
	public static PrefsHelper getPrefs(main m) {
		return m.loginPrefs;
	}

	public static void setPrefs(main m, PrefsHelper prefs) {
		m.loginPrefs = prefs;
	}

	/** The content list of the last load; null before the first one. */
	public static ContentListResult getStartupInfo(main m) {
		return m.contentList;
	}

	public static void setContentList(main m, ContentListResult result) {
		m.contentList = result;
	}

	/** Counted down once the launch ad is loaded (or skipped) in the current load. */
	public static CountDownLatch getStartupLatch(main m) {
		return m.startupLatch;
	}

	public static void setIconLoaded(main m, boolean loaded) {
		m.iconLoaded = loaded;
	}

	/** Whether the launch ad's image is loaded and may be shown. */
	public static boolean shouldShowAdv(main m) {
		return m.iconLoaded;
	}

	public static View getLaunchView(main m) {
		return m.launchView;
	}

	public static Runnable getHideLaunchRunnable(main m) {
		return m.hideLaunch;
	}

	public static View splashView(main m) {
		return m.splash;
	}

	/** The pending fade of the splash (the same instance is posted and removed). */
	public static Runnable hide(main m) {
		return m.hideSplash;
	}

	/** The rows of the home grid or list: "ItemImage" Bitmap, "ItemText", "ItemComment". */
	public static ArrayList<HashMap<String, Object>> getItemMaps(main m) {
		return m.itemMaps;
	}

	public static GridView getMainGrid(main m) {
		return m.mainGrid;
	}

	public static ListView getMainList(main m) {
		return m.mainList;
	}

	/** The footer tab bar. */
	public static GridView getSubGrid(main m) {
		return m.subGrid;
	}

	/** The footer's actions (see showActionItems). */
	public static ArrayList getSubTabs(main m) {
		return m.actionItems;
	}

	public static AdapterView getMenuList(main m) {
		return m.menuList;
	}

	public static WebView getWebView(main m) {
		return m.webView;
	}

	/** The module page's background (and scroll) view. */
	public static View getBgView(main m) {
		return m.bgView;
	}

	public static ModulePageLayout getModuleLoader(main m) {
		return m.moduleLoader;
	}

	/** A new start-up load (a fresh ad latch for it); run it on its own thread. */
	public static Runnable getLoadRunnable(main m) {
		m.startupLatch = new CountDownLatch(1);
		m.iconLoaded = false;
		return new StartupLoader(m);
	}

	public static void setLoading(main m, boolean loading) {
		m.loadingStarted = loading;
	}

	public static boolean isLoadingStarted(main m) {
		return m.loadingStarted;
	}

	public static void setLocation(main m, Location location) {
		m.location = location;
	}

	public static Location getLocation(main m) {
		return m.location;
	}

	public static LocationManager getLocationManager(main m) {
		return m.locationManager;
	}

	public static ValueCallback getUploadCallback(main m) {
		return m.uploadCallback;
	}

	public static void setUploadCallback(main m, ValueCallback callback) {
		m.uploadCallback = callback;
	}

	/** Marks the home content as shown. */
	public static void setContentLoaded(boolean loaded) {
		contentLoaded = loaded;
	}

	/** The app's sign sent with the content list: md5 of package name and login string. */
	public static String getSoftSign(main m, String loginStr) {
		return DensityUtil.md5(m.getPackageName() + (loginStr == null ? "" : loginStr));
	}

	// ---- login, push service ----

	/** Checks the stored login string with the server on its own thread (see StoredLoginCheck). */
	public static void loginAndLoad(main m) {
		new Thread(new StoredLoginCheck(m)).start();
	}

	/**
	 * The user is logged in (after registration or log-in): with BackgroundNotification "1" the
	 * push service of PushType is started, binding the push token first for "socket".
	 */
	public static void login(Context context) {
		loggedIn = true;
		MyApplication.isLoggedIn = true;
		if (context.getString(R.string.BackgroundNotification).equals("1")) {
			new Thread(new ServiceStarterRunnable(context)).start();
		}
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager == null ? null : manager.getRunningServices(Integer.MAX_VALUE);
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : services) {
			if (info.service != null && info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/** The app's own settings file (push token state: "TSID", "haveSend"). */
	public static PrefsHelper prefs() {
		Context context = MyApplication.context != null ? MyApplication.context : appContext;
		return new PrefsHelper(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE));
	}

	/** A token for this device, kept in prefs() once made. */
	static String deviceToken(Context context) {
		PrefsHelper p = prefs();
		String saved = p.getString("DeviceToken");
		if (!saved.equals("")) {
			return saved;
		}
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		String made = DensityUtil.md5(context.getPackageName() + (id == null || id.equals("") ? UUID.randomUUID().toString() : id));
		p.putString("DeviceToken", made);
		return made;
	}

	/**
	 * GET /passport/UserLogin with the stored login string (in the common params). Accepted: the
	 * user counts as logged in and the answer's login string and name are kept. Refused: the
	 * stored login is cleared. A failed request leaves everything as it is.
	 */
	static final class StoredLoginCheck implements Runnable {
		private final main activity;

		StoredLoginCheck(main activity) {
			this.activity = activity;
		}

		public void run() {
			try {
				String url = ServerConfig.baseUrl(activity, "") + "/passport/UserLogin." + ServerConfig.pageExt
						+ "?" + ServerConfig.commonParams(activity).substring(1);
				LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				if (result.status.success) {
					if (!result.loginStr.equals("")) {
						ServerConfig.loginStr = result.loginStr;
						editor.putString("loginstr", result.loginStr);
					}
					if (!result.userName.equals("")) {
						editor.putString("username", result.userName);
					}
					loggedIn = true;
					MyApplication.isLoggedIn = true;
				} else {
					AppHelper.log("stored login refused: " + result.status.message);
					editor.remove("loginstr");
					ServerConfig.loginStr = "";
					loggedIn = false;
					MyApplication.isLoggedIn = false;
				}
				editor.commit();
			} catch (Exception e) {
				AppHelper.log("login check failed: " + e);
			}
		}
	}

	/** Starts the first load unless the location listener has started it already. */
	static final class FirstLoadRunnable implements Runnable {
		private final main activity;

		FirstLoadRunnable(main activity) {
			this.activity = activity;
		}

		public void run() {
			if (getStartupInfo(activity) == null && !isLoadingStarted(activity)) {
				AppHelper.log("loadContent 1");
				setLoading(activity, true);
				new Thread(getLoadRunnable(activity)).start();
			}
		}
	}

	/** Hides the launch ad after its duration. */
	static final class HideLaunchRunnable implements Runnable {
		private final main activity;

		HideLaunchRunnable(main activity) {
			this.activity = activity;
		}

		public void run() {
			activity.launchView.setVisibility(View.GONE);
		}
	}
}
