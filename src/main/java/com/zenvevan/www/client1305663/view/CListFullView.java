package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.ItemChoiceListener;
import unnamed.CListFullReloadCallback;
import unnamed.ListInfo;
import unnamed.CListFullResumeCallback;
import unnamed.CListFullLoadTask;
import unnamed.ListUpdateTask;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadResult;
import unnamed.ResultListAdapter;

/**
 * The full (feed) list page (ActionItem type 1, style 4): rows with icon, title, summary, date,
 * thumbnail and action button, or weibo-style posts (FeedListAdapter); or category rows
 * (CListFullAdapter; a tap reloads from page 1 for that category). The "see more" row and
 * scrolling to the end load the next page (CListFullLoadTask, ListUpdateTask). Helpers reach its state
 * through the static accessors.
 */
public class CListFullView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem request;
	private ListInfo result;
	private final ArrayList items = new ArrayList();
	private final ArrayList entries = new ArrayList();
	private int page = 1;
	private int lastPosition = -1;
	private boolean loading;
	private boolean reset;
	private boolean fresh;
	private final Handler handler = new Handler();
	private Runnable loadTask;
	private ListView listView;

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_full, this);
		listView = (ListView) findViewById(R.id.clistfull_list);
	}

	/** Shows info, the first page of the list item opens. */
	public final void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.request = ListInfo.copyRequest(item);
		this.result = info;
		this.loadTask = new CListFullLoadTask(this);
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		activity.setRefreshListener(new CListFullReloadCallback(this));
		activity.setResumeListener(new CListFullResumeCallback(this));
		page = info.pageInfo.currentPage > 0 ? info.pageInfo.currentPage : 1;
		reset = true;
		new ListUpdateTask(this).run();
	}

	/**
	 * A failed load: the server's message with the actions it offers, a retry row unless nothing
	 * more can be loaded, and a close row.
	 */
	public final void showResult(LoadResult status) {
		loading = false;
		CharSequence[] choices = CListView.choices(activity, status);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(status.message.equals("") ? activity.getString(R.string.prompt) : status.message)
				.setItems(choices, new ItemChoiceListener(this, status, choices)).show();
	}

	private void showLoadingRow() {
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", getContext().getString(R.string.loadingstring1));
		rows.add(row);
		listView.setAdapter(new ResultListAdapter(getContext(), rows, R.layout.listresultitem,
				new String[] { "text" }, new int[] { R.id.loadingtext }));
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(CListFullView v) {
		return v.activity;
	}

	/** The list's request: its ActionItem, whose SourceID a chosen category replaces. */
	public static ActionItem getUrl(CListFullView v) {
		return v.request;
	}

	/** Whether the next fetch asks past the cache (after a reload was asked for). */
	public static boolean getLoadParam(CListFullView v) {
		return v.fresh;
	}

	public static ListInfo getResult(CListFullView v) {
		return v.result;
	}

	public static void setResult(CListFullView v, ListInfo info) {
		v.result = info;
	}

	public static int getPage(CListFullView v) {
		return v.page;
	}

	public static void setPage(CListFullView v, int page) {
		v.page = page;
	}

	public static int getPageCount(CListFullView v) {
		return v.result == null || v.result.pageInfo == null ? 1 : v.result.pageInfo.totalPages;
	}

	public static int getLastPosition(CListFullView v) {
		return v.lastPosition;
	}

	public static void setLastPosition(CListFullView v, int position) {
		v.lastPosition = position;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean loading) {
		v.loading = loading;
	}

	/** Whether the loaded page replaces the rows: it was asked so, or it is page 1. */
	public static boolean isReset(CListFullView v) {
		return v.reset || v.page <= 1;
	}

	/** true: the next loaded page replaces the rows instead of adding to them. */
	public static void setReset(CListFullView v, boolean reset) {
		v.reset = reset;
	}

	/** The ListItem rows. */
	public static ArrayList getItems(CListFullView v) {
		return v.items;
	}

	/** The category rows (Entries). */
	public static ArrayList getEntries(CListFullView v) {
		return v.entries;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static Handler getHandler(CListFullView v) {
		return v.handler;
	}

	/** Fetches the current page (CListFullLoadTask); run on a thread of its own. */
	public static Runnable getLoadTask(CListFullView v) {
		return v.loadTask;
	}

	/** Called on the loading thread after a successful fetch: ListUpdateTask shows the page. */
	public static void onLoadSuccess(CListFullView v) {
		v.fresh = false;
		v.handler.post(new ListUpdateTask(v));
	}

	/** Gives the loaded page's title and menu to the activity. */
	public static void refreshView(CListFullView v) {
		if (v.result != null) {
			v.activity.showListInfo(v.result);
		}
	}

	/** Moves on to the next page, added after the rows shown. */
	public static void prepareLoad(CListFullView v) {
		v.page++;
		v.reset = false;
	}

	/** A new list (a category was chosen) is about to be fetched: it will replace the rows, shown loading meanwhile. */
	public static void beginLoad(CListFullView v) {
		v.reset = true;
		v.lastPosition = -1;
		v.showLoadingRow();
	}

	/** Loads the list again from page 1 (a page opened from here asked for it). */
	public static void reload(CListFullView v) {
		if (v.loading) {
			return;
		}
		v.page = 1;
		v.fresh = true;
		beginLoad(v);
		new Thread(v.loadTask).start();
	}
}
