package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListGridDialogListener;
import unnamed.DensityUtil;
import unnamed.GridDataUpdater;
import unnamed.GridLabelAdapter;
import unnamed.GridLoadCallback;
import unnamed.GridLoadTask;
import unnamed.CListGridImgTxtRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.ListInfo;
import unnamed.LoadResult;

/**
 * The image-and-text grid list page (ActionItem type 1, style 3): two columns of cells for the
 * list's ListItems (CListGridAdapter: goods cells with price and status, or picture, title and
 * summary; a tap runs the item's default action) or for its categories (CListGridImageAdapter; a
 * tap reloads from page 1 for that category), under the label strip. Scrolling to the end loads
 * the next page (GridLoadTask, GridDataUpdater). Helpers reach its state through the static
 * accessors.
 */
public class CListGridImgTxtView extends LinearLayout {
	private static final int COLUMNS = 2;

	private BaseActivity activity;
	private ActionItem request;
	private ListInfo data;
	private final ArrayList items = new ArrayList();
	private final ArrayList entries = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedLabel = -1;
	private int page = 1;
	private int lastVisibleItem = -1;
	private int columnWidth;
	private boolean loading;
	private boolean refresh;
	private boolean firstLoad = true;
	private boolean fresh;
	private final Handler uiHandler = new Handler();
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	private GridView gridView;
	private GridView labelView;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_gridimgtxt, this);
		gridView = (GridView) findViewById(R.id.clistgit_grid);
		labelView = (GridView) findViewById(R.id.clistgit_labels);
	}

	/** Shows info, the first page of the list item opens. */
	public final void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.request = ListInfo.copyRequest(item);
		this.data = info;
		int width = activity.screenWidth > 0 ? activity.screenWidth : getResources().getDisplayMetrics().widthPixels;
		columnWidth = (width - DensityUtil.dip2px(activity, 4.0F)) / COLUMNS;
		gridView.setNumColumns(COLUMNS);
		gridView.setColumnWidth(columnWidth);
		gridView.setOnScrollListener(new GridScrollListener(this));

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		loadTask = new GridLoadTask(this);

		activity.setRefreshListener(new GridLoadCallback(this));
		activity.setResumeListener(new CListGridImgTxtRefreshCallback(this));

		page = info.pageInfo.currentPage > 0 ? info.pageInfo.currentPage : 1;
		refresh = true;
		new GridDataUpdater(this).run();
	}

	/**
	 * A failed load: the server's message with the actions it offers, a retry row unless nothing
	 * more can be loaded, and a close row.
	 */
	public final void showResult(BaseActivity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = CListView.choices(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
				.setItems(items, new CListGridDialogListener(this, result, activity, items)).show();
	}

	/**
	 * Builds the label strip of a freshly loaded grid: the current label is the one the server
	 * marks, else the one the user chose.
	 */
	public final void showEmpty(ArrayList info) {
		selectedLabel = CListView.labelToSelect(info, selectedLabel);
		bindLabels(info);
	}

	private void bindLabels(ArrayList info) {
		if (info == null || info.size() == 0) {
			if (labels.size() == 0) {
				labelView.setVisibility(GONE);
			}
			return;
		}
		labels = info;
		labelView.setNumColumns(info.size());
		labelView.setAdapter(new GridLabelAdapter(this, info));
		labelView.setVisibility(VISIBLE);
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	/** The grid's request: its ActionItem, whose SourceID a chosen category replaces. */
	public static ActionItem getUrl(CListGridImgTxtView v) {
		return v.request;
	}

	/** Whether the next fetch asks past the cache (after a label was chosen). */
	public static boolean getParams(CListGridImgTxtView v) {
		return v.fresh;
	}

	public static ListInfo getData(CListGridImgTxtView v) {
		return v.data;
	}

	public static void setData(CListGridImgTxtView v, ListInfo info) {
		v.data = info;
	}

	public static int getPage(CListGridImgTxtView v) {
		return v.page;
	}

	public static void setPage(CListGridImgTxtView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListGridImgTxtView v) {
		v.page++;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.data == null || v.data.pageInfo == null ? 1 : v.data.pageInfo.totalPages;
	}

	public static int getSelectedLabel(CListGridImgTxtView v) {
		return v.selectedLabel;
	}

	public static int getLastVisibleItem(CListGridImgTxtView v) {
		return v.lastVisibleItem;
	}

	public static void setLastVisibleItem(CListGridImgTxtView v, int position) {
		v.lastVisibleItem = position;
	}

	/** Width of one grid column in pixels. */
	public static int getColumnWidth(CListGridImgTxtView v) {
		return v.columnWidth;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static void setLoading(CListGridImgTxtView v, boolean loading) {
		v.loading = loading;
	}

	/** Cleared after the first fetch of the page. */
	public static void setFirstLoad(CListGridImgTxtView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	/** Whether the loaded page replaces the cells: it was asked so, or it is page 1. */
	public static boolean isRefresh(CListGridImgTxtView v) {
		return v.refresh || v.page <= 1;
	}

	public static void setRefresh(CListGridImgTxtView v, boolean refresh) {
		v.refresh = refresh;
	}

	/** The ListItem cells. */
	public static ArrayList getItems(CListGridImgTxtView v) {
		return v.items;
	}

	/** The category cells (Entries). */
	public static ArrayList getEntries(CListGridImgTxtView v) {
		return v.entries;
	}

	public static GridView getGridView(CListGridImgTxtView v) {
		return v.gridView;
	}

	public static Handler getUiHandler(CListGridImgTxtView v) {
		return v.uiHandler;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}

	/** Fetches the current page (GridLoadTask); run on a thread of its own. */
	public static Runnable getLoadTask(CListGridImgTxtView v) {
		return v.loadTask;
	}

	/** Called on the loading thread after a successful fetch: GridDataUpdater shows the page. */
	public static void onLoadSuccess(CListGridImgTxtView v) {
		v.fresh = false;
		v.uiHandler.post(new GridDataUpdater(v));
	}

	/** Replaces the label strip's labels (as the newly loaded page gives them), keeping the chosen one. */
	public static void showContent(CListGridImgTxtView v, ArrayList info) {
		v.bindLabels(info);
	}

	/** Makes label the current one: the grid is asked again with the label's action. */
	public static void selectLabel(CListGridImgTxtView v, ActionItem label) {
		v.selectedLabel = v.labels.indexOf(label);
		v.request = ListInfo.copyRequest(label);
		if (v.labelView.getAdapter() != null) {
			((GridLabelAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
		}
	}

	/** Loads the grid again from page 1 (a label was chosen, or a page opened from here asked for it). */
	public static void startLoading(CListGridImgTxtView v) {
		if (v.loading) {
			return;
		}
		v.loading = true;
		v.page = 1;
		v.lastVisibleItem = -1;
		v.refresh = true;
		v.fresh = true;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}
}
