/*
 * Lists the user's orders page by page; the view holds the orders, paging state and adapter, while
 * the scroll, navigate and result listeners and the loader task reach them through static
 * accessors. `init` builds the views, a spinner dialog and the loader, then `setUI` draws any
 * first page, sets the empty text and wires the listeners. Paging keeps `pageIndex` (asked for)
 * and `loadedPage` (arrived): `prepareLoad` aims at `loadedPage` + 1, `setPageIndex` restarts, and
 * `updateOrders` records the arrival and queues the redraw and then the empty check.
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

import java.util.ArrayList;

import unnamed.OrderDismissListener;
import unnamed.OrderListPage;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdater;
import unnamed.OrderLoader;
import unnamed.OrderMainNavigateListener;
import unnamed.OrderResultListener;
import unnamed.OrderScrollListener;

/**
 * The user's orders, 20 a page; scrolling to the end (or tapping the load-more row) loads the
 * next page, and result 60235 from an order action reloads from page 1.
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	private OrderListPage result;
	/**
	 * The orders shown so far; `getOrders` hands out this very list.
	 */
	private ArrayList orders = new ArrayList();
	private int pageIndex = 1;
	/** The last page that arrived; the next load asks for the page after it. */
	private int loadedPage = 0;
	/**
	 * -1 until `setLastPosition` stores a position.
	 */
	private int lastPosition = -1;
	/**
	 * Changed only through `setLoading`; `updateOrders` does not clear it, so whoever sets it must
	 * also clear it.
	 */
	private boolean loading = false;
	private OrderListAdapter adapter;
	private Runnable loadTask;

	private ListView listView;
	private TextView emptyText;
	private TextView homeButton;
	private ProgressDialog loadingDialog;
	private Handler handler = new Handler();

	public WeShopMyOrderView(Context context) {
		super(context);
		inflate(context, R.layout.shop_myorder, this);
	}

	public final void init(BaseActivity activity, OrderListPage result) {
		this.activity = activity;
		this.result = result;
		listView = (ListView) findViewById(R.id.lvOrders);
		emptyText = (TextView) findViewById(R.id.txtEmpty);
		homeButton = (TextView) findViewById(R.id.btnHome);
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadTask = new OrderLoader(this);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopmyorder), null);
		pageIndex = 1;
		// With no first page `loadedPage` is 0, so `prepareLoad` asks for page 1; with one it is 1
		// and the next request is page 2.
		loadedPage = result != null ? 1 : 0;
		if (result != null) {
			new OrderListUpdater(this).run();
		}
		emptyText.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setOnScrollListener(new OrderScrollListener(this));
		homeButton.setOnClickListener(new OrderMainNavigateListener(this));
		activity.setActivityResultListener(new OrderResultListener(this));
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static void showMessageDialog(WeShopMyOrderView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new OrderDismissListener(view)).show();
	}

	public static boolean isLoading(WeShopMyOrderView view) {
		return view.loading;
	}

	public static boolean setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static OrderListPage getResult(WeShopMyOrderView view) {
		return view.result;
	}

	public static OrderListPage setResult(WeShopMyOrderView view, OrderListPage result) {
		view.result = result;
		return result;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	/** Restarts paging at pageIndex (the list is reloaded from there). */
	public static int setPageIndex(WeShopMyOrderView view, int pageIndex) {
		view.pageIndex = pageIndex;
		// `setPageIndex(view, 1)` gives `loadedPage` 0, so a following `prepareLoad` keeps asking
		// for page 1.
		view.loadedPage = pageIndex - 1;
		return pageIndex;
	}

	public static int getPageCount(WeShopMyOrderView view) {
		// 0 while no page is held, otherwise the total page count of the held page.
		return view.result == null ? 0 : view.result.paging.totalPages;
	}

	public static int getLastPosition(WeShopMyOrderView view) {
		return view.lastPosition;
	}

	public static int setLastPosition(WeShopMyOrderView view, int lastPosition) {
		view.lastPosition = lastPosition;
		return lastPosition;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static OrderListAdapter setOrderAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
		return adapter;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	/** Called by the loader's thread once a page arrived: shows it on the UI thread. */
	public static void updateOrders(WeShopMyOrderView view) {
		// The page asked for is now taken as arrived, before the UI thread has drawn it.
		view.loadedPage = view.pageIndex;
		view.handler.post(new OrderListUpdater(view));
		// Queued after the list update; a `Handler` runs runnables posted this way in the order
		// posted, so the check sees the orders that update added.
		view.handler.post(new EmptyStateRunnable(view));
	}

	/** Points the next load at the page after the last one that arrived (a retry asks again). */
	public static void prepareLoad(WeShopMyOrderView view) {
		view.pageIndex = view.loadedPage + 1;
	}

	public static Runnable getLoadTask(WeShopMyOrderView view) {
		return view.loadTask;
	}

	/** Shows the empty text while there are no orders. */
	static final class EmptyStateRunnable implements Runnable {
		/**
		 * The outer view, whose private fields `run` reads directly, as a nested class may.
		 */
		private final WeShopMyOrderView view;

		EmptyStateRunnable(WeShopMyOrderView view) {
			this.view = view;
		}

		/**
		 * Reads the orders list and touches a view, so it has to run on the UI thread, which is
		 * where `updateOrders` posts it.
		 */
		public void run() {
			view.emptyText.setVisibility(view.orders.isEmpty() ? View.VISIBLE : View.GONE);
		}
	}
}
