/*
 * Shows a paged list of the latest message per partner; its state lives here and the scroll
 * listener, load runnable and result handler reach it through static accessors. `init` sets up the
 * views, a spinner dialog and the load runnable. `setUI` then draws any first page at once, sets
 * the empty text and registers the scroll and activity-result listeners. Paging keeps `pageIndex`
 * (asked for) and `loadedPage` (arrived): `nextPage` aims at `loadedPage` + 1, `setPage` restarts,
 * and `onLoadComplete` records the arrival and queues the redraw.
 */
package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.MessageLastListResultHandler;
import unnamed.LastListScrollListener;
import unnamed.LastMessageInfo;
import unnamed.LoadMessagesRunnable;
import unnamed.MessageDismissListener;
import unnamed.MessageListAdapter;
import unnamed.MessageListUpdater;

/**
 * The inbox: one row per partner with the unread count, the last message and its date, 20 a page.
 * A tap opens the conversation; result 60235 from it reloads the inbox.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private BaseActivity activity;
	private LastMessageInfo result;
	/**
	 * The rows shown so far; `getMessages` hands out this very list rather than a copy.
	 */
	private ArrayList messages = new ArrayList();
	private int pageIndex = 1;
	/** The last page that arrived; the next load asks for the page after it. */
	private int loadedPage = 0;
	private boolean loading = false;
	private MessageListAdapter adapter;
	private Runnable loadRunnable;
	/**
	 * `sourceDateFormat` uses the pattern "yyyy-MM-dd HH:mm:ss" and `displayDateFormat` the
	 * shorter "MM-dd HH:mm", which drops the year and the seconds. Neither is thread-safe, so each
	 * should be used from one thread at a time.
	 */
	private DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private DateFormat displayDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	private ListView listView;
	private TextView emptyText;
	private ProgressDialog loadingDialog;
	/**
	 * Bound to the looper of the constructing thread, so updates posted by `onLoadComplete` run on
	 * that thread.
	 */
	private Handler handler = new Handler();

	public WeShopMessageLastListView(Context context) {
		super(context);
		inflate(context, R.layout.shop_message_last, this);
	}

	public final void init(BaseActivity activity, LastMessageInfo result) {
		this.activity = activity;
		this.result = result;
		listView = (ListView) findViewById(R.id.lvMessage);
		emptyText = (TextView) findViewById(R.id.txtEmpty);
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadRunnable = new LoadMessagesRunnable(this);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopmessage), null);
		pageIndex = 1;
		// `loadedPage` is 1 only when a first page came with `init`. With none it is 0, so the
		// first `nextPage` asks for page 1 (0 + 1).
		loadedPage = result != null ? 1 : 0;
		if (result != null) {
			new MessageListUpdater(this).run();
		}
		// Decided here once, after any first page is drawn.
		emptyText.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setOnScrollListener(new LastListScrollListener(this));
		activity.setActivityResultListener(new MessageLastListResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopMessageLastListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView view) {
		return view.handler;
	}

	public static void showDialog(WeShopMessageLastListView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new MessageDismissListener(view)).show();
	}

	public static ArrayList getMessages(WeShopMessageLastListView view) {
		return view.messages;
	}

	/** Restarts paging at page (the inbox is reloaded from there). */
	public static int setPage(WeShopMessageLastListView view, int page) {
		view.pageIndex = page;
		// `setPage(view, 1)` leaves `loadedPage` at 0, so a following `nextPage` keeps `pageIndex`
		// at 1.
		view.loadedPage = page - 1;
		return page;
	}

	public static int getPageIndex(WeShopMessageLastListView view) {
		return view.pageIndex;
	}

	public static int getPageCount(WeShopMessageLastListView view) {
		// The total comes from the page currently held; with no page held it is 0.
		return view.result == null ? 0 : view.result.pageInfo.totalPages;
	}

	public static boolean isLoading(WeShopMessageLastListView view) {
		return view.loading;
	}

	public static boolean setLoading(WeShopMessageLastListView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	/** Points the next load at the page after the last one that arrived (a retry asks again). */
	public static void nextPage(WeShopMessageLastListView view) {
		view.pageIndex = view.loadedPage + 1;
	}

	public static Runnable getLoadRunnable(WeShopMessageLastListView view) {
		return view.loadRunnable;
	}

	public static LastMessageInfo getResult(WeShopMessageLastListView view) {
		return view.result;
	}

	public static LastMessageInfo setResult(WeShopMessageLastListView view, LastMessageInfo result) {
		view.result = result;
		return result;
	}

	/** Called by the loader's thread once a page arrived: shows it on the UI thread. */
	public static void onLoadComplete(WeShopMessageLastListView view) {
		// Marks `pageIndex` as arrived and clears `loading` on the loader's thread before the
		// redraw runs, so another load may start before this page is drawn.
		view.loadedPage = view.pageIndex;
		view.loading = false;
		view.handler.post(new MessageListUpdater(view));
	}

	public static DateFormat getDisplayDateFormat(WeShopMessageLastListView view) {
		return view.displayDateFormat;
	}

	public static DateFormat getSourceDateFormat(WeShopMessageLastListView view) {
		return view.sourceDateFormat;
	}

	public static MessageListAdapter getAdapter(WeShopMessageLastListView view) {
		return view.adapter;
	}

	public static MessageListAdapter setMessageAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
		view.adapter = adapter;
		return adapter;
	}

	public static ListView getListView(WeShopMessageLastListView view) {
		return view.listView;
	}
}
