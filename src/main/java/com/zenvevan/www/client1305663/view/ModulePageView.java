package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.ModulePageContentRunnable;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadCallback;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageWebViewClient;
import unnamed.PageTemplate;

/**
 * A module page (an ActionItem with a moduleId): the page's own HTML in a WebView, or its native
 * modules built by ModulePageLayout in a scroll view, on the page's background colour or image.
 * The page comes loaded with init; when the page opened for result asks for a refresh (result
 * code 2) it is fetched again (AppHelper.fetchModulePage) on a worker thread.
 */
public class ModulePageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageTemplate pageData;
	private ScrollView contentView;
	private ModulePageLayout presenter;
	private WebView webView;
	private ProgressDialog loadingDialog;
	private Handler handler = new Handler();
	private Runnable loadRunnable;
	private boolean loading;

	public ModulePageView(Context context) {
		super(context);
	}

	/**
	 * Shows page (as loaded for item) at once; a null page is fetched first.
	 */
	public final void init(BaseActivity activity, ActionItem item, PageTemplate page) {
		this.activity = activity;
		this.actionItem = item;
		this.pageData = page;
		inflate(activity, R.layout.module_page, this);
		contentView = (ScrollView) findViewById(R.id.module_scroll);
		presenter = (ModulePageLayout) findViewById(R.id.module_container);
		webView = (WebView) findViewById(R.id.module_webview);
		setupWebView();

		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadRunnable = new ModulePageLoadRunnable(this);

		activity.setRefreshListener(new ModulePageLoadCallback(this));
		activity.setResumeListener(new ModulePageRefreshCallback(this));

		if (page != null) {
			loading = true;
			new ModulePageContentRunnable(this).run();
		} else {
			loadingDialog.show();
			new Thread(loadRunnable).start();
		}
	}

	private void setupWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setSaveFormData(false);
		settings.setSupportZoom(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setSupportMultipleWindows(false);
		settings.setUseWideViewPort(false);
		// Network images wait for onPageFinished (ModulePageWebViewClient), so text shows first.
		settings.setBlockNetworkImage(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setInitialScale(100);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());
		webView.setDownloadListener(new ModulePageDownloadListener(this));
	}

	/**
	 * A failed load: the server's message over its follow-up actions, plus a retry row unless the
	 * status says nothing more can be loaded.
	 */
	public final void display(BaseActivity activity, LoadResult result) {
		loading = false;
		loadingDialog.dismiss();
		int count = result.actions.size();
		CharSequence[] items = new CharSequence[result.isEnd ? count : count + 1];
		for (int i = 0; i < count; i++) {
			ActionItem action = (ActionItem) result.actions.get(i);
			items[i] = !action.name.equals("") ? action.name : action.title;
		}
		if (!result.isEnd) {
			items[count] = activity.getString(R.string.retry);
		}
		String message = result.message != null && !result.message.equals("") ? result.message
				: activity.getString(R.string.prompt);
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(message)
				.setItems(items, new ModulePageItemClickListener(this, result, activity, items))
				.setNegativeButton(R.string.close, null)
				.show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static PageTemplate getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setResult(ModulePageView view, PageTemplate page) {
		view.pageData = page;
	}

	/** The module page id the page is fetched with. */
	public static int getPageId(ModulePageView view) {
		return view.actionItem.modulePageId;
	}

	/** The request parameters the page is fetched with. */
	public static String getPageParam(ModulePageView view) {
		return view.actionItem.actionParam;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	/** After a successful fetch (any thread): shows the page data on the UI thread. */
	public static void showPage(ModulePageView view) {
		view.handler.post(new ModulePageContentRunnable(view));
	}

	/** Fetches and shows the page again, unless a load is running. */
	public static void reload(ModulePageView view) {
		if (view.loading) {
			return;
		}
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Puts the page's title in the title bar and gives the menu bar the default rows. */
	public static void refresh(ModulePageView view) {
		String title = !view.actionItem.name.equals("") ? view.actionItem.name : view.actionItem.title;
		view.activity.showTitleAndList(title.equals("") ? null : title, null);
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static ProgressDialog getLoadingDialog(ModulePageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}

	/** The scroll view holding the native modules. */
	public static View getContentView(ModulePageView view) {
		return view.contentView;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getPresenter(ModulePageView view) {
		return view.presenter;
	}
}
