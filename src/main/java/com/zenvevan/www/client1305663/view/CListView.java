package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionItem;
import unnamed.CListEntryAdapter;
import unnamed.DialogItemListener;
import unnamed.CListLabelAdapter;
import unnamed.CListRowAdapter;
import unnamed.ListInfo;
import unnamed.CListReloadCallback;
import unnamed.CListLoadTask;
import unnamed.ListLoader;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollListener;
import unnamed.LoadResult;
import unnamed.ResultListAdapter;

/**
 * The plain list page (ActionItem type 1, styles 5, 6, 10 without the map, and any style without a
 * page of its own): rows of ListItems drawn by CListRowAdapter, or category rows (Entries) drawn by
 * CListEntryAdapter, under an optional label strip. A row's tap runs its default action, a category
 * reloads the list from page 1 for itself, a label reloads the list with the label's action; the
 * "see more" row and scrolling to the end load the next page (CListLoadTask, 50 rows a page).
 * Helpers reach its state through the static accessors.
 */
public class CListView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem request;
	private ListInfo data;
	private int type;
	private final ArrayList leftItems = new ArrayList();
	private final ArrayList rightItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedLabel = -1;
	private int page = 1;
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean reset;
	private boolean fresh;
	private final Handler handler = new Handler();
	private Runnable loadTask;
	private ListView listView;
	private GridView labelView;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_view, this);
		listView = (ListView) findViewById(R.id.clist_list);
		labelView = (GridView) findViewById(R.id.clist_labels);
	}

	/** Shows info, the first page of the list item opens. */
	public final void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.request = ListInfo.copyRequest(item);
		this.type = item.style != 0 ? item.style : item.uiControl;
		this.data = info;
		this.loadTask = new CListLoadTask(this);
		listView.setOnScrollListener(new ListScrollListener(this));
		activity.setRefreshListener(new CListReloadCallback(this));
		activity.setResumeListener(new ListRefreshCallback(this));
		page = info.pageInfo.currentPage > 0 ? info.pageInfo.currentPage : 1;
		reset = true;
		new ListLoader(this).run();
	}

	/**
	 * A failed load: the server's message with the actions it offers, a retry row unless nothing
	 * more can be loaded, and a close row.
	 */
	public final void showResult(BaseActivity activity, LoadResult result) {
		loading = false;
		CharSequence[] items = choices(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
				.setItems(items, new DialogItemListener(this, result, activity, items)).show();
	}

	/** Labels of a failure dialog: the actions, retry unless isEnd, close. */
	static CharSequence[] choices(Context context, LoadResult result) {
		ArrayList names = new ArrayList();
		for (int i = 0; i < result.actions.size(); i++) {
			ActionItem action = (ActionItem) result.actions.get(i);
			names.add(action.title.equals("") ? action.name : action.title);
		}
		if (!result.isEnd) {
			names.add(context.getString(R.string.retry));
		}
		names.add(context.getString(R.string.close));
		return (CharSequence[]) names.toArray(new CharSequence[0]);
	}

	/** The label a freshly loaded page selects: the one the server marks, else the one the user chose (-1: none). */
	static int labelToSelect(ArrayList labels, int selected) {
		int current = -1;
		for (int i = 0; labels != null && i < labels.size(); i++) {
			if (((ActionItem) labels.get(i)).isCurrent) {
				current = i;
				break;
			}
		}
		return current >= 0 || labels == null || selected >= labels.size() ? current : selected;
	}

	/**
	 * Builds the label strip of a freshly loaded list: the current label is the one the server
	 * marks, else the one the user chose.
	 */
	public final void showActions(ArrayList actions) {
		selectedLabel = labelToSelect(actions, selectedLabel);
		bindLabels(actions);
	}

	private void bindLabels(ArrayList actions) {
		if (actions == null || actions.size() == 0) {
			if (labels.size() == 0) {
				labelView.setVisibility(GONE);
			}
			return;
		}
		labels = actions;
		labelView.setNumColumns(actions.size());
		labelView.setAdapter(new CListLabelAdapter(this, activity, actions));
		labelView.setVisibility(VISIBLE);
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
	}

	/** The list's request: its ActionItem, whose SourceID a chosen category replaces. */
	public static ActionItem getUrl(CListView v) {
		return v.request;
	}

	/** Whether the next fetch asks past the cache (after a label or category was chosen). */
	public static boolean getParams(CListView v) {
		return v.fresh;
	}

	public static ListInfo getData(CListView v) {
		return v.data;
	}

	public static void setResult(CListView v, ListInfo info) {
		v.data = info;
	}

	/** The list's style: 5 draws large icons and the large shop rows, 0 and 5 the typed rows. */
	public static int getType(CListView v) {
		return v.type;
	}

	/** 1 while the list shows its rows (not the loading or message row). */
	public static int getViewType(CListView v) {
		ListAdapter adapter = v.listView.getAdapter();
		return adapter instanceof CListRowAdapter || adapter instanceof CListEntryAdapter ? 1 : 0;
	}

	/** The ListItem rows. */
	public static ArrayList getLeftItems(CListView v) {
		return v.leftItems;
	}

	/** The category rows (Entries). */
	public static ArrayList getRightItems(CListView v) {
		return v.rightItems;
	}

	public static ListView getListView(CListView v) {
		return v.listView;
	}

	public static Handler getHandler(CListView v) {
		return v.handler;
	}

	/** Fetches the current page (CListLoadTask); run on a thread of its own. */
	public static Runnable getLoadTask(CListView v) {
		return v.loadTask;
	}

	public static int getPage(CListView v) {
		return v.page;
	}

	public static void setPage(CListView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListView v) {
		v.page++;
	}

	public static int getPageCount(CListView v) {
		return v.data == null || v.data.pageInfo == null ? 1 : v.data.pageInfo.totalPages;
	}

	public static int getSelectedLabel(CListView v) {
		return v.selectedLabel;
	}

	public static int getLastFirstVisible(CListView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView v, int position) {
		v.lastFirstVisible = position;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	public static void setLoading(CListView v, boolean loading) {
		v.loading = loading;
	}

	/** true: the next loaded page replaces the rows (a new category or label) instead of adding to them. */
	public static void setRefreshing(CListView v, boolean refreshing) {
		v.reset = refreshing;
	}

	/** Whether the loaded page replaces the rows: it was asked so, or it is page 1. */
	public static boolean isReset(CListView v) {
		return v.reset || v.page <= 1;
	}

	/** Called on the loading thread after a successful fetch: ListLoader shows the page. */
	public static void notifyLoaded(CListView v) {
		v.fresh = false;
		v.handler.post(new ListLoader(v));
	}

	/** Replaces the label strip's labels (as the newly loaded page gives them), keeping the chosen one. */
	public static void setActions(CListView v, ArrayList actions) {
		v.bindLabels(actions);
	}

	/** Makes label the current one: the list is asked again with the label's action. */
	public static void setCurrentLabel(CListView v, ActionItem label) {
		v.selectedLabel = v.labels.indexOf(label);
		v.request = ListInfo.copyRequest(label);
		if (v.labelView.getAdapter() != null) {
			((CListLabelAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
		}
	}

	/** Shows the loading row in place of the rows while a new list is fetched. */
	public static void showLoading(CListView v) {
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", v.getContext().getString(R.string.loadingstring1));
		rows.add(row);
		v.listView.setAdapter(new ResultListAdapter(v.getContext(), rows, R.layout.listresultitem,
				new String[] { "text" }, new int[] { R.id.loadingtext }));
	}

	/** Loads the list again from page 1 (after a label was chosen, or a page opened from here asked for it). */
	public static void startLoad(CListView v, BaseActivity activity) {
		if (v.loading) {
			return;
		}
		v.page = 1;
		v.lastFirstVisible = -1;
		v.reset = true;
		v.fresh = true;
		showLoading(v);
		new Thread(v.loadTask).start();
	}
}
