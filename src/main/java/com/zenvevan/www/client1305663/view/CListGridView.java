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
import unnamed.ContentFetchTask;
import unnamed.DensityUtil;
import unnamed.GridCloseCallback;
import unnamed.CListGridRefreshCallback;
import unnamed.ItemDialogListener;
import unnamed.ItemSelectionListener;
import unnamed.CListGridLabelAdapter;
import unnamed.ListDataLoader;
import unnamed.ListInfo;
import unnamed.LoadResult;
import unnamed.NoOpTouchListener;
import unnamed.PagingScrollListener;

/**
 * The image grid list page (ActionItem type 1, style 1): square picture cells of the list's
 * ListItems (GridImageAdapter; a tap runs the item's default action) or of its categories
 * (GridImageItemAdapter; a tap reloads the grid from page 1 for that category), under the label
 * strip. Scrolling to the end loads the next page behind a progress dialog (ContentFetchTask,
 * ListDataLoader). Helpers reach its state through the static accessors.
 */
public class CListGridView extends LinearLayout {
	private static final int COLUMNS = 3;

	private BaseActivity activity;
	private ActionItem request;
	private ListInfo pageData;
	private final ArrayList gridItems = new ArrayList();
	private final ArrayList entries = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedLabel = -1;
	private int pageIndex = 1;
	private int lastScrollPosition = -1;
	private int cellSize;
	private boolean loading;
	private boolean clearOnLoad;
	private boolean firstLoad = true;
	private boolean fresh;
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	private GridView gridView;
	private GridView labelView;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_grid, this);
		gridView = (GridView) findViewById(R.id.clistgrid_grid);
		labelView = (GridView) findViewById(R.id.clistgrid_labels);
	}

	/** Shows info, the first page of the list item opens. */
	public final void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.request = ListInfo.copyRequest(item);
		this.pageData = info;
		int width = activity.screenWidth > 0 ? activity.screenWidth : getResources().getDisplayMetrics().widthPixels;
		int spacing = DensityUtil.dip2px(activity, 2.0F);
		cellSize = (width - spacing * (COLUMNS + 1)) / COLUMNS;
		gridView.setNumColumns(COLUMNS);
		gridView.setColumnWidth(cellSize);
		gridView.setOnScrollListener(new PagingScrollListener(this));
		gridView.setOnTouchListener(new NoOpTouchListener(this));
		gridView.setOnItemSelectedListener(new ItemSelectionListener(this));

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		loadTask = new ContentFetchTask(this);

		activity.setRefreshListener(new GridCloseCallback(this));
		activity.setResumeListener(new CListGridRefreshCallback(this));

		pageIndex = info.pageInfo.currentPage > 0 ? info.pageInfo.currentPage : 1;
		clearOnLoad = true;
		new ListDataLoader(this).run();
	}

	/**
	 * A failed load: the server's message with the actions it offers, a retry row unless nothing
	 * more can be loaded, and a close row.
	 */
	public final void showActionDialog(BaseActivity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = CListView.choices(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
				.setItems(items, new ItemDialogListener(this, result, activity, items)).show();
	}

	/**
	 * Builds the label strip of a freshly loaded grid: the current label is the one the server
	 * marks, else the one the user chose.
	 */
	public final void setupHeader(ArrayList header) {
		selectedLabel = CListView.labelToSelect(header, selectedLabel);
		bindLabels(header);
	}

	private void bindLabels(ArrayList header) {
		if (header == null || header.size() == 0) {
			if (labels.size() == 0) {
				labelView.setVisibility(GONE);
			}
			return;
		}
		labels = header;
		labelView.setNumColumns(header.size());
		labelView.setAdapter(new CListGridLabelAdapter(this, header));
		labelView.setVisibility(VISIBLE);
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	/** The grid's request: its ActionItem, whose SourceID a chosen category replaces. */
	public static ActionItem getRequest(CListGridView v) {
		return v.request;
	}

	/** Whether the next fetch asks past the cache (after a label was chosen). */
	public static boolean getLoadOptions(CListGridView v) {
		return v.fresh;
	}

	public static ListInfo getPageData(CListGridView v) {
		return v.pageData;
	}

	public static void setPageData(CListGridView v, ListInfo info) {
		v.pageData = info;
	}

	public static int getPageIndex(CListGridView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(CListGridView v, int page) {
		v.pageIndex = page;
	}

	public static void nextPage(CListGridView v) {
		v.pageIndex++;
	}

	public static int getPageCount(CListGridView v) {
		return v.pageData == null || v.pageData.pageInfo == null ? 1 : v.pageData.pageInfo.totalPages;
	}

	public static int getSelectedLabel(CListGridView v) {
		return v.selectedLabel;
	}

	public static int getLastScrollPosition(CListGridView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListGridView v, int position) {
		v.lastScrollPosition = position;
	}

	/** Side of a square cell in pixels. */
	public static int getCellSize(CListGridView v) {
		return v.cellSize;
	}

	public static boolean isLoading(CListGridView v) {
		return v.loading;
	}

	public static void setLoading(CListGridView v, boolean loading) {
		v.loading = loading;
	}

	/** Cleared after the first fetch of the page. */
	public static void setFirstLoad(CListGridView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	/** Whether the loaded page replaces the cells: it was asked so, or it is page 1. */
	public static boolean isClearOnLoad(CListGridView v) {
		return v.clearOnLoad || v.pageIndex <= 1;
	}

	public static void setClearOnLoad(CListGridView v, boolean clear) {
		v.clearOnLoad = clear;
	}

	/** The ListItem cells. */
	public static ArrayList getGridItems(CListGridView v) {
		return v.gridItems;
	}

	/** The category cells (Entries). */
	public static ArrayList getEntries(CListGridView v) {
		return v.entries;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(CListGridView v) {
		return v.progressDialog;
	}

	/** Fetches the current page (ContentFetchTask); run on a thread of its own. */
	public static Runnable getLoadTask(CListGridView v) {
		return v.loadTask;
	}

	/** Called on the loading thread after a successful fetch: ListDataLoader shows the page. */
	public static void postLoadResult(CListGridView v) {
		v.fresh = false;
		v.handler.post(new ListDataLoader(v));
	}

	/** Replaces the label strip's labels (as the newly loaded page gives them), keeping the chosen one. */
	public static void refreshHeader(CListGridView v, ArrayList header) {
		v.bindLabels(header);
	}

	/** Makes label the current one: the grid is asked again with the label's action. */
	public static void selectLabel(CListGridView v, ActionItem label) {
		v.selectedLabel = v.labels.indexOf(label);
		v.request = ListInfo.copyRequest(label);
		if (v.labelView.getAdapter() != null) {
			((CListGridLabelAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
		}
	}

	/** Loads the grid again from page 1 (a label was chosen, or a page opened from here asked for it). */
	public static void startLoading(CListGridView v) {
		if (v.loading) {
			return;
		}
		v.pageIndex = 1;
		v.lastScrollPosition = -1;
		v.clearOnLoad = true;
		v.fresh = true;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}
}
