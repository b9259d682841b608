/*
 * Registers with MyApplication.activityManager, reads WebModeInfo (or a default one), applies the
 * window options before the layout, sets up the WebView and its helper clients, then loads the
 * start page. The page shows in one of two states: the toolbar, or the floating slide and back
 * buttons. onClick returns to the floating buttons. The listener classes reach the private layers,
 * the drag state and the file-chooser callback through the static accessors. Cookies sync only
 * between onResume and onPause, and the WebView is destroyed in onDestroy.
 */
package com.zenvevan.www.client1305663;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.HtmlModeDownloadListener;
import unnamed.HtmlModeFileChooserClient;
import unnamed.GoForwardClickListener;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlCancelListener;
import unnamed.HtmlExitListener;
import unnamed.HtmlModeBackTouchListener;
import unnamed.HtmlModeFocusTouchListener;
import unnamed.HtmlModeSlideTouchListener;
import unnamed.HtmlWebViewClient;
import unnamed.ReloadClickListener;
import unnamed.ServerConfig;
import unnamed.WebModeInfo;

/**
 * HTML launch mode: the whole app is the server's web site in one WebView. A floating slide
 * button (dragged up and down) opens a toolbar with back, forward, reload and hide; a floating
 * back button goes back in the history. Extra "WebModeInfo" gives the start page and the window
 * settings.
 */
public class HtmlModeActivity extends Activity implements View.OnClickListener {
	/**
	 * Created while the activity is built on the main thread, so work posted to it runs on the UI
	 * thread.
	 */
	public Handler handler = new Handler();
	//浏览历史
	public Stack history = new Stack();
	//启动设置（标题是否锁定）与页面设置（触摸时是否收起工具栏）
	public WebModeInfo settings;
	/**
	 * Starts as the same object as settings, so a change made through either name is seen through
	 * the other until pageConfig is given a new object.
	 */
	public WebModeInfo pageConfig;
	public String pageTitle = "";
	public WebView webView;

	private View rootLayer;
	private View toolButtonLayer;
	private View slideButtonLayer;
	private View backButtonLayer;

	//文件选择回调（请求码1）
	private ValueCallback uploadMessage;

	//浮动按钮拖动状态
	private int lastTouchY;
	private boolean moved;
	private boolean pressed;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);

		// When the extra is missing, a WebModeInfo built with its no-argument constructor supplies
		// every setting.
		settings = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		if (settings == null) {
			settings = new WebModeInfo();
		}
		pageConfig = settings;

		// requestWindowFeature must come before setContentView, or Android throws. That is why the
		// window options are applied before the layout is set.
		if (settings.fullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// If both landscape and portrait are set, landscape wins. If neither is set, no
		// orientation is requested here.
		if (settings.landscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (settings.portrait) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.htmlmode);
		// Must run before the getInstance calls in onPause and onResume, which throw if no
		// instance has been created.
		CookieSyncManager.createInstance(this);

		rootLayer = findViewById(R.id.htmlmode_root);
		toolButtonLayer = findViewById(R.id.html_toollayer);
		slideButtonLayer = findViewById(R.id.html_slidelayer);
		backButtonLayer = findViewById(R.id.html_backlayer);

		webView = (WebView) findViewById(R.id.htmlwebview);
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setBuiltInZoomControls(true);
		// 图片在页面加载完后才显示（HtmlWebViewClient.onPageFinished解除）
		ws.setBlockNetworkImage(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new HtmlModeFileChooserClient(this, new WebChromeClient()));
		webView.setDownloadListener(new HtmlModeDownloadListener(this));
		webView.setOnTouchListener(new HtmlModeFocusTouchListener(this));

		slideButtonLayer.setOnTouchListener(new HtmlModeSlideTouchListener(this));
		backButtonLayer.setOnTouchListener(new HtmlModeBackTouchListener(this));
		findViewById(R.id.html_goback).setOnClickListener(new HtmlBackClickListener(this));
		findViewById(R.id.html_goforward).setOnClickListener(new GoForwardClickListener(this));
		findViewById(R.id.html_reload).setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.html_hidetools).setOnClickListener(this);

		// The first load starts only after every client and listener is attached, so the first
		// page's events reach them.
		webView.loadUrl(getStartUrl());
	}

	/** The page WebModeInfo names: a full URL as it is, a path on the server, or the server's home. */
	private String getStartUrl() {
		String page = settings.page == null ? "" : settings.page.trim();
		if (page.startsWith("http://") || page.startsWith("https://")) {
			return page;
		}
		if (page.startsWith("/")) {
			page = page.substring(1);
		}
		return ServerConfig.baseUrl(this, "") + "/" + page;
	}

	/** The toolbar's hide button: back to the floating buttons. */
	@Override
	public void onClick(View v) {
		// Only the hide button is wired to this listener, so any click here means "hide the
		// toolbar".
		toolButtonLayer.setVisibility(View.GONE);
		slideButtonLayer.setVisibility(View.VISIBLE);
		backButtonLayer.setVisibility(View.VISIBLE);
	}

	/** Back goes back in the web history; with none left it asks before leaving the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed in both branches, so the system never finishes the activity directly;
		// only the dialog's confirm listener can leave. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5)
						.setPositiveButton(R.string.ensure, new HtmlExitListener(this))
						.setNegativeButton(R.string.cancel, new HtmlCancelListener(this))
						.show();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The file chooser (request 1) answers the page's stored callback; cancel answers null. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for request 1 never reach super, even when no callback is waiting.
		if (requestCode == 1) {
			if (uploadMessage != null) {
				// Cancel, or a result with no data, still answers the page, with null. Clearing
				// the field afterwards means a later result with no callback waiting is ignored.
				Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			}
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with startSync in onResume, so cookies sync only while the page is in the
		// foreground.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CookieSyncManager.getInstance().startSync();
	}

	@Override
	protected void onDestroy() {
		// Stops loading, then destroys the WebView before the activity goes. After destroy() the
		// webView field must not be used.
		webView.stopLoading();
		webView.destroy();
		super.onDestroy();
	}

	public static void setUploadMessage(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadMessage = callback;
	}

	public static ValueCallback getUploadMessage(HtmlModeActivity activity) {
		return activity.uploadMessage;
	}

	public static View getToolButtonLayer(HtmlModeActivity activity) {
		return activity.toolButtonLayer;
	}

	public static View getSlideButtonLayer(HtmlModeActivity activity) {
		return activity.slideButtonLayer;
	}

	public static View getBackButtonLayer(HtmlModeActivity activity) {
		return activity.backButtonLayer;
	}

	/**
	 * The drag state is only stored here; the touch listeners that call these accessors decide
	 * what it means.
	 */
	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setPressed(HtmlModeActivity activity, boolean pressed) {
		activity.pressed = pressed;
	}

	public static boolean isPressed(HtmlModeActivity activity) {
		return activity.pressed;
	}

	/** The lowest y a floating button may reach: the bottom of the screen area. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		// getHeight is 0 until the first layout pass. In that case the display height is used
		// instead, and it can be larger than the root view.
		int height = activity.rootLayer.getHeight();
		return height > 0 ? height : activity.getResources().getDisplayMetrics().heightPixels;
	}
}
