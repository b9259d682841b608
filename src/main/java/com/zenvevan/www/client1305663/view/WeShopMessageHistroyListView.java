/*
 * Runs a paged chat screen whose state lives in this view, while listeners, runnables and a loader
 * on another thread reach it through the static accessors. `init` finds the views, builds a
 * spinner dialog and the load runnable, and stores the first page through `setHistoryResult`.
 * `setUI` then draws that page and wires the scroll, input, send, exit and back-key listeners.
 * Paging keeps two fields: `nextPage` aims `pageIndex` at `loadedPage` + 1, and `setPageIndex`
 * records an arrived page in both. So a page that never arrives is asked for again.
 */
package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ChatAdapter;
import unnamed.MessageHistoryDismissListener;
import unnamed.FinishResultListener;
import unnamed.HistoryClickListener;
import unnamed.HistoryScrollListener;
import unnamed.LoadHistoryRunnable;
import unnamed.MessageInfo;
import unnamed.RefreshMessagesRunnable;
import unnamed.MessageHistoryBackKeyListener;
import unnamed.SendMessageHandler;

/**
 * A conversation with one partner (user.actionParam names them, e.g. "&toUID=42"): chat bubbles,
 * oldest at the top, older pages (10 each) loading when scrolled to the top; a tapped attachment
 * slides down a preview; the box at the bottom sends a message. Leaving sets result 60235 so that
 * the inbox reloads.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	public ChatAdapter adapter;

	private BaseActivity activity;
	private ActionItem user;
	private MessageInfo historyResult;
	/**
	 * The messages shown so far; `getMessages` hands out this very list, so whoever fills it works
	 * on the instance the screen holds.
	 */
	private ArrayList messages = new ArrayList();
	/**
	 * Attachments of every page received, in arrival order; `setHistoryResult` only appends, so
	 * the list grows with each page.
	 */
	private ArrayList attachments = new ArrayList();
	private int pageIndex = 1;
	/**
	 * Starts at 1 and changes only through `setPageCount`.
	 */
	private int pageCount = 1;
	/** The last page that arrived; the next load asks for the page after it. */
	private int loadedPage = 0;
	/**
	 * Read and written only through `isLoading` and `setLoading`; `onHistoryLoaded` does not touch
	 * it, so whoever sets it must also clear it.
	 */
	private boolean loading = false;
	/**
	 * Both times start empty and change only through `setFirstTime` and `setLastTime`.
	 */
	private String firstTime = "";
	private String lastTime = "";
	/**
	 * `SimpleDateFormat` is not thread-safe, so the shared instance from `getDateFormat` should be
	 * used from one thread at a time.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private Runnable loadRunnable;

	private ListView listView;
	private EditText messageInput;
	private TextView sendButton;
	private View previewLayout;
	private ImageView previewImage;
	private TextView previewTitle;
	private TextView previewTime;
	private View previewClose;
	private View previewArrow;
	private InputMethodManager inputMethodManager;
	private ProgressDialog loadingDialog;
	/**
	 * A `Handler` made with no arguments binds to the looper of the constructing thread, normally
	 * the UI thread, so runnables posted to it run there.
	 */
	private Handler handler = new Handler();

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		inflate(context, R.layout.shop_message_history, this);
	}

	/**
	 * Order matters: views are found before anything uses them, and `setHistoryResult` runs before
	 * `setUI`, which checks `historyResult` to decide whether to draw a first page.
	 */
	public final void init(BaseActivity activity, MessageInfo historyResult, ActionItem user) {
		this.activity = activity;
		this.user = user;
		listView = (ListView) findViewById(R.id.lvChat);
		messageInput = (EditText) findViewById(R.id.etMessage);
		sendButton = (TextView) findViewById(R.id.btnSend);
		previewLayout = findViewById(R.id.previewLayout);
		previewImage = (ImageView) findViewById(R.id.previewImage);
		previewTitle = (TextView) findViewById(R.id.previewTitle);
		previewTime = (TextView) findViewById(R.id.previewTime);
		previewClose = findViewById(R.id.previewClose);
		previewArrow = findViewById(R.id.previewArrow);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadRunnable = new LoadHistoryRunnable(this);
		// Goes through `setHistoryResult` rather than a plain field write so the first page's
		// attachments are collected too.
		setHistoryResult(this, historyResult);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopchat), null);
		previewLayout.setVisibility(View.GONE);
		pageIndex = 1;
		if (historyResult != null) {
			// Runs at once rather than through the handler, since `setUI` runs on the thread that
			// built the view.
			new RefreshMessagesRunnable(this).run();
		}
		// `loadedPage` becomes 1 whether or not a first page came in, so the first `nextPage` asks
		// for page 2 (1 + 1).
		loadedPage = pageIndex;
		listView.setOnScrollListener(new HistoryScrollListener(this));
		messageInput.setOnClickListener(new HistoryClickListener(this));
		sendButton.setOnClickListener(new SendMessageHandler(this));
		activity.setExitListener(new FinishResultListener(this));
		activity.setKeyListener(new MessageHistoryBackKeyListener(this));
	}

	public static BaseActivity getBaseActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	/**
	 * Builds and shows the alert in one chain; the close button's listener is given this view.
	 */
	public static void showError(WeShopMessageHistroyListView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new MessageHistoryDismissListener(view)).show();
	}

	public static ActionItem getUser(WeShopMessageHistroyListView view) {
		return view.user;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	/**
	 * Returns its argument so a caller can set and test the flag in one expression.
	 */
	public static boolean setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static MessageInfo getHistoryResult(WeShopMessageHistroyListView view) {
		return view.historyResult;
	}

	/** Keeps the page that arrived; its attachments join those of the pages before. */
	public static MessageInfo setHistoryResult(WeShopMessageHistroyListView view, MessageInfo historyResult) {
		view.historyResult = historyResult;
		// A null page replaces the stored result but adds no attachments; a non-null page needs a
		// non-null attachments list, as `addAll` throws on null.
		if (historyResult != null) {
			view.attachments.addAll(historyResult.attachments);
		}
		return historyResult;
	}

	public static int getPageIndex(WeShopMessageHistroyListView view) {
		return view.pageIndex;
	}

	/** The page that arrived last. */
	public static int setPageIndex(WeShopMessageHistroyListView view, int pageIndex) {
		// Writes both fields: when page 3 arrives, `pageIndex` and `loadedPage` become 3, and the
		// next `nextPage` asks for 4.
		view.pageIndex = pageIndex;
		view.loadedPage = pageIndex;
		return pageIndex;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static int setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
		return pageCount;
	}

	/** Points the next load at the page after the last one that arrived (a retry asks again). */
	public static void nextPage(WeShopMessageHistroyListView view) {
		// If page 3 was asked for and never arrived, `loadedPage` is still 2, so this sets
		// `pageIndex` back to 3.
		view.pageIndex = view.loadedPage + 1;
	}

	public static Runnable getLoadRunnable(WeShopMessageHistroyListView view) {
		return view.loadRunnable;
	}

	/** Called by the loader's thread once a page arrived: shows it on the UI thread. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView view) {
		// Only queues the refresh; it runs later on the handler's thread, so any state changed
		// after this call may already show in it.
		view.handler.post(new RefreshMessagesRunnable(view));
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static String getFirstTime(WeShopMessageHistroyListView view) {
		return view.firstTime;
	}

	public static String setFirstTime(WeShopMessageHistroyListView view, String firstTime) {
		view.firstTime = firstTime;
		return firstTime;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static String setLastTime(WeShopMessageHistroyListView view, String lastTime) {
		view.lastTime = lastTime;
		return lastTime;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static EditText getMessageInput(WeShopMessageHistroyListView view) {
		return view.messageInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopMessageHistroyListView view) {
		return view.inputMethodManager;
	}

	public static List getAttachments(WeShopMessageHistroyListView view) {
		return view.attachments;
	}

	public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
		return view.previewImage;
	}

	public static TextView getPreviewTitle(WeShopMessageHistroyListView view) {
		return view.previewTitle;
	}

	public static TextView getPreviewTime(WeShopMessageHistroyListView view) {
		return view.previewTime;
	}

	public static View getPreviewLayout(WeShopMessageHistroyListView view) {
		return view.previewLayout;
	}

	public static View getPreviewClose(WeShopMessageHistroyListView view) {
		return view.previewClose;
	}

	public static View getPreviewArrow(WeShopMessageHistroyListView view) {
		return view.previewArrow;
	}
}
