package com.zenvevan.www.client1305663.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.ActionItem;
import unnamed.FileChooserResultListener;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDragTouchListener;
import unnamed.InnerWebViewForwardListener;
import unnamed.InnerWebViewReloadListener;
import unnamed.InnerWebViewSlideTouchListener;
import unnamed.WebBackClickListener;
import unnamed.WebTouchListener;
import unnamed.WebViewRefresher;

/**
 * The in-app browser (ActionItem type 10): item.url in a web view with back, forward and reload
 * buttons, the page's title as the screen title, file upload and download handling, and two
 * floating buttons (back, hide) that a drag moves up and down. Code outside reaches its state
 * through the static accessors below; each setter returns the value it stores.
 */
public class InnerWebView extends LinearLayout {

	/** Where the last touch on the page went down and moved to (horizontal). */
	public float downX;
	public float moveX;

	private BaseActivity activity;
	private ActionItem item;
	private Handler handler = new Handler();
	private String currentUrl;
	private Stack urlStack = new Stack();
	private ValueCallback fileCallback;
	private int touchStartY;
	private boolean dragging;
	private boolean sliding;

	private View rootView;
	private WebView webView;
	private View webContainer;
	private View topBar;
	private View bottomBar;
	private View mainBar;
	private View secondaryBar;
	private View titleBar;
	private ImageView forwardButton;

	public InnerWebView(Context context) {
		super(context);
		inflate(context, R.layout.inner_web, this);
	}

	public final void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		rootView = findViewById(R.id.innerweb_root);
		webView = (WebView) findViewById(R.id.innerweb_webview);
		webContainer = findViewById(R.id.innerweb_container);
		topBar = findViewById(R.id.innerweb_topbar);
		bottomBar = findViewById(R.id.innerweb_bottombar);
		mainBar = findViewById(R.id.innerweb_mainbar);
		secondaryBar = findViewById(R.id.innerweb_secondarybar);
		titleBar = findViewById(R.id.innerweb_titlebar);
		forwardButton = (ImageView) findViewById(R.id.innerweb_forward);

		CookieSyncManager.createInstance(activity);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerWebDownloadListener(this));
		webView.setOnTouchListener(new WebTouchListener(this, item));

		findViewById(R.id.innerweb_back).setOnClickListener(new WebBackClickListener(this));
		forwardButton.setOnClickListener(new InnerWebViewForwardListener(this));
		findViewById(R.id.innerweb_reload).setOnClickListener(new InnerWebViewReloadListener(this));
		mainBar.setOnTouchListener(new InnerWebViewDragTouchListener(this));
		secondaryBar.setOnTouchListener(new InnerWebViewSlideTouchListener(this, item));
		titleBar.setOnClickListener(new ShowBarsClick(this));

		// kind 1 keeps the tool bar up from the start; otherwise a hint shows until the first
		// touch.
		if (item.kind == 1) {
			topBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.VISIBLE);
		}

		activity.setResumeListener(new WebViewRefresher(this));
		activity.setActivityResultListener(new FileChooserResultListener(this));
		webView.loadUrl(item.url);
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(InnerWebView v) {
		return v.activity;
	}

	public static WebView getWebView(InnerWebView v) {
		return v.webView;
	}

	/** The title of the page shown (the screen title), "" when it has none. */
	public static String getCurrentUrl(InnerWebView v) {
		return v.currentUrl;
	}

	public static String setPageTitle(InnerWebView v, String title) {
		v.currentUrl = title;
		return title;
	}

	public static Handler getHandler(InnerWebView v) {
		return v.handler;
	}

	/** Pages visited, server jump pages left out. */
	public static Stack getUrlStack(InnerWebView v) {
		return v.urlStack;
	}

	/** The pages ahead of the current one in the web view's history. */
	public static ArrayList getHistory(InnerWebView v) {
		ArrayList ahead = new ArrayList();
		WebBackForwardList list = v.webView.copyBackForwardList();
		if (list != null) {
			for (int i = list.getCurrentIndex() + 1; i < list.getSize(); i++) {
				ahead.add(list.getItemAtIndex(i).getUrl());
			}
		}
		return ahead;
	}

	public static ImageView getForwardButton(InnerWebView v) {
		return v.forwardButton;
	}

	/** The page's pending file-upload callback (one for every upload form). */
	public static ValueCallback getUploadCallback(InnerWebView v) {
		return v.fileCallback;
	}

	public static ValueCallback setUploadCallback(InnerWebView v, ValueCallback callback) {
		v.fileCallback = callback;
		return callback;
	}

	public static ValueCallback getFileCallback(InnerWebView v) {
		return v.fileCallback;
	}

	public static ValueCallback setFileCallback(InnerWebView v, ValueCallback callback) {
		v.fileCallback = callback;
		return callback;
	}

	public static int setTouchY(InnerWebView v, int y) {
		v.touchStartY = y;
		return y;
	}

	public static int getTouchStartY(InnerWebView v) {
		return v.touchStartY;
	}

	/** Lowest bottom edge a dragged button may reach: the page's height. */
	public static int getMaxBottom(InnerWebView v) {
		return v.rootView.getHeight();
	}

	public static boolean setDragging(InnerWebView v, boolean dragging) {
		v.dragging = dragging;
		return dragging;
	}

	public static boolean setSliding(InnerWebView v, boolean sliding) {
		v.sliding = sliding;
		return sliding;
	}

	/** A drag moved the button, so its release is no tap. */
	public static boolean isBusy(InnerWebView v) {
		return v.sliding;
	}

	/** A finger is down on a floating button. */
	public static boolean isDraggable(InnerWebView v) {
		return v.dragging;
	}

	/** The floating hide button. */
	public static View getSecondaryBar(InnerWebView v) {
		return v.secondaryBar;
	}

	/** The hint over the page before the first touch. */
	public static View getTopBar(InnerWebView v) {
		return v.topBar;
	}

	/** The tool bar (back, forward, reload). */
	public static View getBottomBar(InnerWebView v) {
		return v.bottomBar;
	}

	public static View getWebContainer(InnerWebView v) {
		return v.webContainer;
	}

	/** The floating back button. */
	public static View getMainBar(InnerWebView v) {
		return v.mainBar;
	}

	/** The tab that brings the floating buttons back. */
	public static View getTitleBar(InnerWebView v) {
		return v.titleBar;
	}

	/** The tab's click: floating buttons back, tab away. */
	private static final class ShowBarsClick implements View.OnClickListener {
		private final InnerWebView view;

		ShowBarsClick(InnerWebView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.mainBar.setVisibility(View.VISIBLE);
			view.secondaryBar.setVisibility(View.VISIBLE);
			view.titleBar.setVisibility(View.GONE);
		}
	}
}
