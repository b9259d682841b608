package com.zenvevan.www.client1305663.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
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
import unnamed.ActionTouchListener;
import unnamed.CloseMenuListener;
import unnamed.ContentBackClickListener;
import unnamed.ContentMenuClickListener;
import unnamed.ContentMenuHolder;
import unnamed.ContentTouchListener;
import unnamed.WebPanelTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DialogShower;
import unnamed.ContentDownloadListener;
import unnamed.ContentFileChooserClient;
import unnamed.HtmlPageInfo;
import unnamed.LoadDataTask;
import unnamed.ContentLoadTask;
import unnamed.LoadResult;
import unnamed.MessageFlagPair;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenLinkMenuListener;
import unnamed.PanelClickListener;
import unnamed.FullscreenToggleClickListener;
import unnamed.ReloadListener;
import unnamed.ResultHandler;
import unnamed.ContentShareClickListener;
import unnamed.ShowImageToggleListener;
import unnamed.TextSizeMenuListener;
import unnamed.ViewRefreshListener;

/**
 * The article page (ActionItem type 2, style 0): the server-built HTML of HtmlPageInfo in a web
 * view, later pages appended to it, links handled by ContentWebViewClient with an own back stack,
 * a menu for text size, night mode, optimisation, pictures and the browser, and bars that a touch
 * shows (a drag moves the floating buttons). Code outside reaches its state through the static
 * accessors below; each setter returns the value it stores.
 */
public class ContentShowView extends LinearLayout {

	/** Fetches the page (ContentLoadTask); both fields run the same task. */
	public Runnable loadTask;
	public Runnable loadRunnable;

	private BaseActivity activity;
	private ActionItem pageInfo;
	private HtmlPageInfo pageResult;
	private Handler uiHandler = new Handler();
	private ProgressDialog progressDialog;
	private SharedPreferences preferences;
	private AlertDialog shownDialog;
	private ValueCallback uploadCallback;

	private StringBuilder htmlBuilder = new StringBuilder();
	private int pageIndex = 1;
	private String baseUrl = "";
	private String extraParam = "";
	private String modeFlag = "0";
	private boolean loading;
	private boolean nightMode;
	private boolean webLink;
	private boolean menuVisible = true;

	private Stack backStack = new Stack();
	private ArrayList forwardList = new ArrayList();

	private int screenWidth;
	private int touchY;
	private float downX;
	private float moveX;
	private boolean touching;
	private boolean moved;

	private View rootView;
	private WebView webView;
	private View coverView;
	private View topBar;
	private View bottomBar;
	private View webPanel;
	private View bottomPanel;
	private View topPanel;
	private ImageView forwardButton;

	public ContentShowView(Context context) {
		super(context);
		inflate(context, R.layout.content_show, this);
	}

	/**
	 * Shows info, the page item was opened with (fetched by LoadHtmlPageTask), and wires the
	 * page's listeners and the activity's callbacks.
	 */
	public final void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		this.activity = activity;
		this.pageInfo = item;
		this.pageResult = info;
		this.baseUrl = item.sourceId;
		this.preferences = activity.getSharedPreferences("htmlshow", Activity.MODE_PRIVATE);
		this.screenWidth = activity.screenWidth - 40 > 0 ? activity.screenWidth - 40 : 280;

		rootView = findViewById(R.id.content_root);
		webView = (WebView) findViewById(R.id.content_webview);
		coverView = findViewById(R.id.content_cover);
		topBar = findViewById(R.id.content_topbar);
		bottomBar = findViewById(R.id.content_bottombar);
		webPanel = findViewById(R.id.content_webpanel);
		bottomPanel = findViewById(R.id.content_bottompanel);
		topPanel = findViewById(R.id.content_toppanel);
		forwardButton = (ImageView) findViewById(R.id.content_forward);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		ContentLoadTask task = new ContentLoadTask(this);
		loadTask = task;
		loadRunnable = task;

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		webView.setWebViewClient(new ContentWebViewClient(this, info));
		webView.setWebChromeClient(new ContentFileChooserClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentDownloadListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));

		findViewById(R.id.content_share).setOnClickListener(new ContentShareClickListener(this, item, info));
		findViewById(R.id.content_menu).setOnClickListener(new PanelClickListener(this));
		findViewById(R.id.content_back).setOnClickListener(new ContentBackClickListener(this));
		findViewById(R.id.content_fullscreen).setOnClickListener(new FullscreenToggleClickListener(this));
		topPanel.setOnClickListener(new FullscreenToggleClickListener(this));
		forwardButton.setOnClickListener(new ForwardClick(this));
		webPanel.setOnTouchListener(new WebPanelTouchListener(this));
		bottomPanel.setOnTouchListener(new ActionTouchListener(this, item));

		// displayMode 1 keeps the bars up; otherwise the page opens clean under a hint the first
		// touch removes.
		if (item.displayMode == 1) {
			coverView.setVisibility(View.GONE);
			topBar.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
		}

		activity.setRefreshListener(new ReloadListener(this));
		activity.setResumeListener(new ViewRefreshListener(this));
		activity.setOptionsMenuListener(new ContentMenuHolder(this));
		activity.setActivityResultListener(new UploadResult(this));

		nightMode = preferences.getBoolean("NightMode", false);
		reload();
		if (info != null && info.result != null && info.result.success) {
			refreshContent(this);
		} else {
			progressDialog.show();
			new Thread(loadTask).start();
		}
	}

	/** Back in the page's history: the previous web page, or the article itself. */
	public final void goBack() {
		if (backStack.size() > 0) {
			forwardList.add(backStack.pop());
		}
		// The step back is no new visit, so it must not be recorded again.
		webLink = false;
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new LoadDataTask(this).run();
		}
	}

	/** Forward again after goBack; forward steps are web pages. */
	final void goForward() {
		if (webView.canGoForward()) {
			webLink = true;
			webView.goForward();
		}
	}

	/** Applies the text size and picture settings; closes the dialog that changed them. */
	public final void reload() {
		if (shownDialog != null && shownDialog.isShowing()) {
			shownDialog.dismiss();
		}
		int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		WebSettings settings = webView.getSettings();
		if (size == android.R.style.TextAppearance_Large) {
			settings.setTextSize(WebSettings.TextSize.LARGER);
		} else if (size == android.R.style.TextAppearance_Medium) {
			settings.setTextSize(WebSettings.TextSize.NORMAL);
		} else {
			settings.setTextSize(WebSettings.TextSize.SMALLER);
		}
		settings.setLoadsImagesAutomatically(preferences.getInt("ShowImg", 1) == 1);
		webView.setBackgroundColor(nightMode ? 0xFF000000 : 0xFFFFFFFF);
	}

	/** Bars up, or floating buttons instead of the bars. */
	public final void toggleToolbar() {
		coverView.setVisibility(View.GONE);
		topPanel.setVisibility(View.GONE);
		if (topBar.getVisibility() == View.VISIBLE) {
			topBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
			webPanel.setVisibility(View.VISIBLE);
			bottomPanel.setVisibility(View.VISIBLE);
		} else {
			topBar.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
			webPanel.setVisibility(View.GONE);
			bottomPanel.setVisibility(View.GONE);
		}
	}

	/** Opens the page menu (filled by fillMenu) when the page has content. */
	public final void toggleMenu() {
		if (menuVisible) {
			activity.openOptionsMenu();
		}
	}

	public final void setMenuVisible(boolean visible) {
		menuVisible = visible;
		findViewById(R.id.content_menu).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * A failed load (called from the loading thread): the message with the offered actions, a
	 * retry row unless the status says nothing more can be loaded, and a close row.
	 */
	public final void showLoadError(BaseActivity activity, LoadResult result) {
		ArrayList labels = new ArrayList();
		for (int i = 0; i < result.actions.size(); i++) {
			labels.add(((ActionItem) result.actions.get(i)).title);
		}
		if (!result.isEnd) {
			labels.add(activity.getString(R.string.retry));
		}
		labels.add(activity.getString(R.string.close));
		CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[0]);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
				.setItems(items, new ContentMenuClickListener(this, result, activity, items));
		uiHandler.post(new DialogShower(this, builder));
	}

	/**
	 * The HTML shown: the pages loaded so far, with the night-mode colours and without pictures
	 * when the "htmlshow" settings ask for that.
	 */
	private String buildHtml() {
		StringBuilder style = new StringBuilder();
		if (nightMode) {
			style.append("body{background:#000000;color:#BBBBBB;}a{color:#6699CC;}");
		}
		if (preferences.getInt("ShowImg", 1) == 0) {
			style.append("img{display:none;}");
		}
		if (style.length() == 0) {
			return htmlBuilder.toString();
		}
		return "<style type=\"text/css\">" + style + "</style>" + htmlBuilder;
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(ContentShowView v) {
		return v.activity;
	}

	public static ActionItem getPageInfo(ContentShowView v) {
		return v.pageInfo;
	}

	public static HtmlPageInfo getPageResult(ContentShowView v) {
		return v.pageResult;
	}

	public static HtmlPageInfo setPageResult(ContentShowView v, HtmlPageInfo result) {
		v.pageResult = result;
		return result;
	}

	public static WebView getWebView(ContentShowView v) {
		return v.webView;
	}

	public static String getHtml(ContentShowView v) {
		return v.buildHtml();
	}

	public static String getHtmlContent(ContentShowView v) {
		return v.buildHtml();
	}

	/** The loaded pages without styling; "" before anything was loaded. */
	public static String getContent(ContentShowView v) {
		return v.htmlBuilder.toString();
	}

	/** The address to hand to a browser: the web page shown, else the item's own URL. */
	public static String getUrl(ContentShowView v) {
		String url = v.webView.getUrl();
		if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
			return url;
		}
		return v.pageInfo.url.equals("") ? null : v.pageInfo.url;
	}

	public static StringBuilder setHtmlBuilder(ContentShowView v, StringBuilder builder) {
		v.htmlBuilder = builder;
		return builder;
	}

	public static int getPageIndex(ContentShowView v) {
		return v.pageIndex;
	}

	public static int getScreenWidth(ContentShowView v) {
		return v.screenWidth;
	}

	public static int getTouchY(ContentShowView v) {
		return v.touchY;
	}

	public static int setTouchY(ContentShowView v, int y) {
		v.touchY = y;
		return y;
	}

	/** Lowest bottom edge a dragged button may reach: the page's height. */
	public static int getBottomLimit(ContentShowView v) {
		return v.rootView.getHeight();
	}

	public static float getMoveX(ContentShowView v) {
		return v.moveX;
	}

	public static float getDownX(ContentShowView v) {
		return v.downX;
	}

	public static float setDownX(ContentShowView v, float x) {
		v.downX = x;
		return x;
	}

	public static float setMoveX(ContentShowView v, float x) {
		v.moveX = x;
		return x;
	}

	public static boolean isLoading(ContentShowView v) {
		return v.loading;
	}

	public static boolean setLoading(ContentShowView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	/** A finger is down on a floating button. */
	public static boolean isDraggable(ContentShowView v) {
		return v.touching;
	}

	public static boolean setTouching(ContentShowView v, boolean touching) {
		v.touching = touching;
		return touching;
	}

	public static boolean isMoved(ContentShowView v) {
		return v.moved;
	}

	public static boolean setMoved(ContentShowView v, boolean moved) {
		v.moved = moved;
		return moved;
	}

	public static boolean setNightMode(ContentShowView v, boolean nightMode) {
		v.nightMode = nightMode;
		return nightMode;
	}

	/** Whether the page shown comes from a web link, so its visit goes into the back stack. */
	public static boolean isHistoryEnabled(ContentShowView v) {
		return v.webLink;
	}

	public static boolean setWebLink(ContentShowView v, boolean webLink) {
		v.webLink = webLink;
		return webLink;
	}

	public static SharedPreferences getPreferences(ContentShowView v) {
		return v.preferences;
	}

	/** The source id the page is fetched with. */
	public static String getBaseUrl(ContentShowView v) {
		return v.baseUrl;
	}

	/** Parameters a reload link added ("&Key=value..."), sent after the item's own. */
	public static String getExtraParam(ContentShowView v) {
		return v.extraParam;
	}

	/** "1" asks the next fetch past the cache, "0" not. */
	public static String getModeFlag(ContentShowView v) {
		return v.modeFlag;
	}

	public static String setModeFlag(ContentShowView v, String flag) {
		v.modeFlag = flag;
		return flag;
	}

	/** A reload link's new action parameters replace the item's. */
	public static String setActionParam(ContentShowView v, String actionParam) {
		v.pageInfo.actionParam = actionParam;
		v.pageIndex = 1;
		return actionParam;
	}

	/** A reload link's page parameters; the page is built anew from its first part. */
	public static String setPageParam(ContentShowView v, String pageParam) {
		v.extraParam = pageParam;
		v.pageIndex = 1;
		return pageParam;
	}

	public static ProgressDialog getProgressDialog(ContentShowView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(ContentShowView v) {
		return v.uiHandler;
	}

	/**
	 * After a fetch: appends the page's HTML, shows it, and on a first page takes over its title,
	 * menu and link targets.
	 */
	public static void refreshContent(ContentShowView v) {
		HtmlPageInfo info = v.pageResult;
		if (info == null) {
			return;
		}
		if (v.pageIndex == 1) {
			v.htmlBuilder = new StringBuilder();
			v.backStack.clear();
			v.forwardList.clear();
			v.backStack.push(new MessageFlagPair("", false, false));
			v.activity.showHtmlInfo(info);
			v.webView.setWebViewClient(new ContentWebViewClient(v, info));
		}
		v.htmlBuilder.append(info.page.html);
		v.webLink = false;
		v.reload();
		new LoadDataTask(v).run();
		v.setMenuVisible(v.htmlBuilder.length() > 0);
	}

	/** Prepares a fresh fetch of page index (run loadTask next). */
	public static void reloadContent(ContentShowView v, int index) {
		v.pageIndex = index;
		v.modeFlag = "1";
		v.progressDialog.show();
	}

	/** The page menu: text size, night mode, optimisation, pictures, browser, close. */
	public static void fillMenu(ContentShowView v, Menu menu) {
		BaseActivity a = v.activity;
		menu.add(a.getString(R.string.seltextsize)).setOnMenuItemClickListener(new TextSizeMenuListener(v));
		menu.add(a.getString(v.preferences.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode))
				.setOnMenuItemClickListener(new NightModeToggleListener(v));
		menu.add(a.getString(v.preferences.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off
				: R.string.optimizationmode_on)).setOnMenuItemClickListener(new NoOptimizeToggleListener(v));
		menu.add(a.getString(v.preferences.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off))
				.setOnMenuItemClickListener(new ShowImageToggleListener(v));
		menu.add(a.getString(R.string.openbrowser)).setOnMenuItemClickListener(new OpenLinkMenuListener(v));
		menu.add(a.getString(R.string.close)).setOnMenuItemClickListener(new CloseMenuListener(v));
	}

	public static AlertDialog showDialog(ContentShowView v, AlertDialog dialog) {
		v.shownDialog = dialog;
		return dialog;
	}

	public static ValueCallback getUploadCallback(ContentShowView v) {
		return v.uploadCallback;
	}

	public static ValueCallback setUploadCallback(ContentShowView v, ValueCallback callback) {
		v.uploadCallback = callback;
		return callback;
	}

	/** The back stack as a list; more than one entry means there is a page to go back to. */
	public static ArrayList getHistory(ContentShowView v) {
		return new ArrayList(v.backStack);
	}

	public static ArrayList getForwardList(ContentShowView v) {
		return v.forwardList;
	}

	public static Stack getBackStack(ContentShowView v) {
		return v.backStack;
	}

	public static ImageView getForwardButton(ContentShowView v) {
		return v.forwardButton;
	}

	/** The floating back button. */
	public static View getWebPanel(ContentShowView v) {
		return v.webPanel;
	}

	/** The floating button that hides the floating buttons. */
	public static View getBottomPanel(ContentShowView v) {
		return v.bottomPanel;
	}

	/** The tab that brings the bars back. */
	public static View getTopPanel(ContentShowView v) {
		return v.topPanel;
	}

	public static View getCoverView(ContentShowView v) {
		return v.coverView;
	}

	public static View getTopBar(ContentShowView v) {
		return v.topBar;
	}

	public static View getBottomBar(ContentShowView v) {
		return v.bottomBar;
	}

	/** Forward button of the bottom bar. */
	private static final class ForwardClick implements View.OnClickListener {
		private final ContentShowView view;

		ForwardClick(ContentShowView view) {
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			view.goForward();
		}
	}

	/** Hands the file picked for a page's upload field (request 1) back to the page. */
	private static final class UploadResult implements ResultHandler {
		private final ContentShowView view;

		UploadResult(ContentShowView view) {
			this.view = view;
		}

		@Override
		public void onResult(int requestCode, int resultCode, Intent data) {
			if (requestCode == 1 && view.uploadCallback != null) {
				Uri uri = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
				view.uploadCallback.onReceiveValue(uri);
				view.uploadCallback = null;
			}
		}
	}
}
