package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListGalleryItemClickListener;
import unnamed.CListGallerySelectListener;
import unnamed.GalleryHandler;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryInitCallback;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryUpdateRunnable;
import unnamed.LabelListAdapter;
import unnamed.ListInfo;
import unnamed.LoadResult;
import unnamed.ShopGalleryAdapter;

/**
 * The gallery list page (ActionItem type 1, style 2): a horizontal gallery of the list's ListItems
 * (ShopGalleryAdapter: goods or pictures; a tap runs the item's default action) or of its
 * categories (GalleryImageAdapter; a tap reloads from page 1 for that category), under the label
 * strip. Selecting the last loaded item loads the next page (GalleryLoadRunnable,
 * GalleryUpdateRunnable). Helpers reach its state through the static accessors.
 */
public class CListGalleryView extends LinearLayout {

	/** Runs the load results on the UI thread. */
	public Handler handler = new GalleryHandler(this);

	private BaseActivity activity;
	private ActionItem request;
	private ListInfo result;
	private final ArrayList itemList = new ArrayList();
	private final ArrayList imageList = new ArrayList();
	private ArrayList labels = new ArrayList();
	private int selectedLabel = -1;
	private int page = 1;
	private int imageWidth;
	private int imageHeight;
	private boolean loading;
	private boolean refresh;
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	private Gallery gallery;
	private GridView labelView;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.clist_gallery, this);
		gallery = (Gallery) findViewById(R.id.clistgallery_gallery);
		labelView = (GridView) findViewById(R.id.clistgallery_labels);
	}

	/** Shows info, the first page of the list item opens. */
	public final void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.request = ListInfo.copyRequest(item);
		this.result = info;
		int width = activity.screenWidth > 0 ? activity.screenWidth : getResources().getDisplayMetrics().widthPixels;
		imageWidth = width * 3 / 5;
		imageHeight = imageWidth;
		gallery.setOnItemClickListener(new CListGalleryItemClickListener(this));
		gallery.setOnItemSelectedListener(new CListGallerySelectListener(this, info));

		progressDialog = newProgressDialog(activity);
		loadTask = new GalleryLoadRunnable(this);

		activity.setRefreshListener(new GalleryInitCallback(this));
		activity.setResumeListener(new GalleryRefreshCallback(this));

		page = info.pageInfo.currentPage > 0 ? info.pageInfo.currentPage : 1;
		refresh = true;
		new GalleryUpdateRunnable(this).run();
	}

	private static ProgressDialog newProgressDialog(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(context.getString(R.string.loadingstring1));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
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
				.setItems(items, new GalleryItemClickListener(this, result, activity, items)).show();
	}

	/**
	 * Builds the label strip of a freshly loaded gallery: the current label is the one the server
	 * marks, else the one the user chose.
	 */
	public final void handleEmptyData(ArrayList info) {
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
		labelView.setAdapter(new LabelListAdapter(this, info));
		labelView.setVisibility(VISIBLE);
	}

	// ---- static accessors ----

	public static BaseActivity getHostActivity(CListGalleryView v) {
		return v.activity;
	}

	/** The gallery's request: its ActionItem, whose SourceID a chosen category replaces. */
	public static ActionItem getRequestKey(CListGalleryView v) {
		return v.request;
	}

	public static ListInfo getResult(CListGalleryView v) {
		return v.result;
	}

	public static void setResult(CListGalleryView v, ListInfo info) {
		v.result = info;
	}

	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	public static void setPage(CListGalleryView v, int page) {
		v.page = page;
	}

	public static int getPageCount(CListGalleryView v) {
		return v.result == null || v.result.pageInfo == null ? 1 : v.result.pageInfo.totalPages;
	}

	/** 1 while the gallery shows its items (ShopGalleryAdapter or GalleryImageAdapter). */
	public static int getMode(CListGalleryView v) {
		Adapter adapter = v.gallery.getAdapter();
		return adapter instanceof ShopGalleryAdapter || adapter instanceof GalleryImageAdapter ? 1 : 0;
	}

	/** Index of the current label in the label strip, -1 for none. */
	public static int getSelectedPosition(CListGalleryView v) {
		return v.selectedLabel;
	}

	public static int getImageWidth(CListGalleryView v) {
		return v.imageWidth;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.imageHeight;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static void setLoading(CListGalleryView v, boolean loading) {
		v.loading = loading;
	}

	/** Whether the loaded page replaces the items: it was asked so, or it is page 1. */
	public static boolean isRefresh(CListGalleryView v) {
		return v.refresh || v.page <= 1;
	}

	public static void setRefresh(CListGalleryView v, boolean refresh) {
		v.refresh = refresh;
	}

	/** The ListItems shown. */
	public static ArrayList getItemList(CListGalleryView v) {
		return v.itemList;
	}

	/** The categories (Entries) shown. */
	public static ArrayList getImageList(CListGalleryView v) {
		return v.imageList;
	}

	public static AdapterView getListView(CListGalleryView v) {
		return v.gallery;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView v) {
		return v.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView v, ProgressDialog dialog) {
		v.progressDialog = dialog;
	}

	/** Fetches the current page (GalleryLoadRunnable); run on a thread of its own. */
	public static Runnable getLoadTask(CListGalleryView v) {
		return v.loadTask;
	}

	/** Called on the loading thread after a successful fetch: GalleryUpdateRunnable shows the page. */
	public static void onLoadSuccess(CListGalleryView v) {
		v.handler.post(new GalleryUpdateRunnable(v));
	}

	/** Replaces the label strip's labels (as the newly loaded page gives them), keeping the chosen one. */
	public static void handleData(CListGalleryView v, ArrayList info) {
		v.bindLabels(info);
	}

	/** Makes label the current one: the gallery is asked again with the label's action. */
	public static void setSelectedLabel(CListGalleryView v, ActionItem label) {
		v.selectedLabel = v.labels.indexOf(label);
		v.request = ListInfo.copyRequest(label);
		if (v.labelView.getAdapter() != null) {
			((LabelListAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
		}
	}

	/** Moves on to the next page, added after the items shown, and shows the progress dialog. */
	public static void prepareLoad(CListGalleryView v) {
		v.page++;
		v.refresh = false;
		v.progressDialog.show();
	}

	/** Loads the gallery again from page 1 (a label was chosen, or a page opened from here asked for it). */
	public static void reload(CListGalleryView v) {
		if (v.loading) {
			return;
		}
		v.loading = true;
		v.page = 1;
		v.refresh = true;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}
}
