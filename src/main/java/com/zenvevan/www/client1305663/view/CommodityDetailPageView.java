/*
 * Inflates the detail layout in the constructor; init then looks up the child views, builds a
 * spinner dialog and a DetailLoadTask, registers reload and resume listeners on the activity, and
 * either binds the page it was handed or starts a fetch. Binding happens in setUI, which posts a
 * CommodityDetailBinder to the handler created with the view, so a worker thread never touches the
 * views itself. A failed load goes through display, whose dialog rows come from choices. Helper
 * classes reach the fields through the static accessors, so init must run before any accessor
 * hands out a view or the dialog, which stay null until then.
 */
package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommodityDetail;
import unnamed.CommodityDetailBinder;
import unnamed.DetailLoadTask;
import unnamed.DetailRefreshListener;
import unnamed.DetailReloadListener;
import unnamed.HtmlPageInfo;
import unnamed.LoadResult;
import unnamed.ShopDialogClickListener;

/**
 * The commodity detail page (ActionItem type 2, style 2): picture, title, prices and notes, the
 * main and extra buttons, the shop and brand blocks and related goods, all from the
 * CommodityDetail of the page. CommodityDetailBinder fills it; code outside reaches its state
 * through the static accessors below, each setter returning the value it stores.
 */
public class CommodityDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem pageInfo;
	private HtmlPageInfo pageResult;
	/**
	 * Handler() binds to the looper of the thread constructing the view, so everything posted here
	 * runs on that thread, the UI thread when the view is built there.
	 */
	private Handler uiHandler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * One Runnable instance, so each loadDetail call starts a new Thread running this same task
	 * object.
	 */
	private Runnable loadTask;
	/**
	 * Cleared when a load ends in setUI or display; within this class only setLoading sets it.
	 */
	private boolean loading;

	/**
	 * One empty entry rather than an empty array, so index 0 can be read before setPictures
	 * replaces it.
	 */
	private String[] pictures = new String[] { "" };
	private ActionItem mainAction;
	private ActionItem shopAction;
	private ActionItem extraAction;
	private ActionItem brandAction;
	/**
	 * Raw list; setGoodsList swaps a null argument for a new empty list, so this field never
	 * becomes null through that setter.
	 */
	private ArrayList goodsList = new ArrayList();

	private ImageView pictureView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView priceView;
	private TextView originalPriceView;
	private TextView noteView;
	private TextView remarkView;
	private TextView tipView;
	private View mainButton;
	private TextView mainButtonLabel;
	private View extraButton;
	private TextView extraButtonLabel;
	private View shopLayout;
	private TextView shopNameView;
	private TextView shopIntroView;
	private TextView shopContactView;
	private View brandLayout;
	private View brandItemView;
	private ImageView brandPictureView;
	private TextView brandNameView;
	private ImageView brandIconView;
	private View goodsLayout;
	private ListView goodsListView;
	private ImageView shareButton;
	private View loadingView;

	public CommodityDetailPageView(Context context) {
		super(context);
		// Only inflates; every view field and the dialog stay null until init runs.
		inflate(context, R.layout.detail_commodity, this);
	}

	public final void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		this.activity = activity;
		this.pageInfo = item;
		this.pageResult = info;
		pictureView = (ImageView) findViewById(R.id.commodity_picture);
		titleView = (TextView) findViewById(R.id.commodity_title);
		subtitleView = (TextView) findViewById(R.id.commodity_subtitle);
		priceView = (TextView) findViewById(R.id.commodity_price);
		originalPriceView = (TextView) findViewById(R.id.commodity_originalprice);
		noteView = (TextView) findViewById(R.id.commodity_note);
		remarkView = (TextView) findViewById(R.id.commodity_remark);
		tipView = (TextView) findViewById(R.id.commodity_tip);
		mainButton = findViewById(R.id.commodity_mainbutton);
		mainButtonLabel = (TextView) findViewById(R.id.commodity_mainbutton_label);
		extraButton = findViewById(R.id.commodity_extrabutton);
		extraButtonLabel = (TextView) findViewById(R.id.commodity_extrabutton_label);
		shopLayout = findViewById(R.id.commodity_shop);
		shopNameView = (TextView) findViewById(R.id.commodity_shop_name);
		shopIntroView = (TextView) findViewById(R.id.commodity_shop_intro);
		shopContactView = (TextView) findViewById(R.id.commodity_shop_contact);
		brandLayout = findViewById(R.id.commodity_brand);
		brandItemView = findViewById(R.id.commodity_brand_item);
		brandPictureView = (ImageView) findViewById(R.id.commodity_brand_picture);
		brandNameView = (TextView) findViewById(R.id.commodity_brand_name);
		brandIconView = (ImageView) findViewById(R.id.commodity_brand_icon);
		goodsLayout = findViewById(R.id.commodity_goods);
		goodsListView = (ListView) findViewById(R.id.commodity_goods_list);
		shareButton = (ImageView) findViewById(R.id.commodity_share);
		loadingView = findViewById(R.id.commodity_loading);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		// Cancellable by back key and outside touch; no cancel listener is set, so dismissing the
		// spinner leaves loadTask running.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		// Built after progressDialog because loadDetail shows that dialog and then starts this
		// task.
		loadTask = new DetailLoadTask(this);

		// Registered before the first load starts, so activity refresh and resume calls reach this
		// view even while the first fetch is running.
		activity.setRefreshListener(new DetailReloadListener(this));
		activity.setResumeListener(new DetailRefreshListener(this));

		// Binds at once only when info, its result and detail items are present and the result
		// reports success. Example: info with result.success false, or items null, goes to
		// loadDetail, which shows the spinner and starts a worker thread.
		if (info != null && info.result != null && info.result.success && info.detail.items != null) {
			// The activity gets the page info before the detail is bound.
			activity.showHtmlInfo(info);
			setUI(activity, info.detail.items);
		} else {
			loadDetail(this, activity);
		}
	}

	/** Fills the page from detail on the UI thread (callable from the loading thread). */
	public final void setUI(BaseActivity activity, CommodityDetail detail) {
		// Cleared before posting, so the flag drops as soon as a result arrives even though
		// binding happens later on the handler's thread.
		loading = false;
		// Binding is deferred to the handler, which is why setUI may be called from the loading
		// thread.
		uiHandler.post(new CommodityDetailBinder(this, detail, activity));
	}

	/**
	 * A failed load: the message with the offered actions, a retry row unless the status says
	 * nothing more can be loaded, and a close row.
	 */
	public final void display(BaseActivity activity, LoadResult result) {
		loading = false;
		// Hides both the spinner dialog and the inline loading view, since either may be up when a
		// load fails.
		progressDialog.dismiss();
		loadingView.setVisibility(View.GONE);
		CharSequence[] items = choices(activity, result);
		// An empty message gives the generic prompt as title; the listener gets the same items
		// array so it can tell which row was picked.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
				.setItems(items, new ShopDialogClickListener(this, result, activity, items)).show();
	}

	/** Labels of a failure dialog: the actions, retry unless isEnd, close. */
	static CharSequence[] choices(Context context, LoadResult result) {
		// Rows are ordered actions, then retry, then close. Example: two actions with isEnd false
		// give [a1, a2, retry, close]; with isEnd true, [a1, a2, close]. So a row index below
		// actions.size() is an action, and the last row is always close.
		ArrayList labels = new ArrayList();
		for (int i = 0; i < result.actions.size(); i++) {
			labels.add(((ActionItem) result.actions.get(i)).title);
		}
		if (!result.isEnd) {
			labels.add(context.getString(R.string.retry));
		}
		labels.add(context.getString(R.string.close));
		// A zero-length array argument makes toArray allocate a CharSequence[] of the list's size;
		// the cast is needed because the list is raw.
		return (CharSequence[]) labels.toArray(new CharSequence[0]);
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getPageInfo(CommodityDetailPageView v) {
		return v.pageInfo;
	}

	public static HtmlPageInfo getPageResult(CommodityDetailPageView v) {
		return v.pageResult;
	}

	public static HtmlPageInfo setPageResult(CommodityDetailPageView v, HtmlPageInfo result) {
		v.pageResult = result;
		return result;
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static boolean setLoading(CommodityDetailPageView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static Handler getUiHandler(CommodityDetailPageView v) {
		return v.uiHandler;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(CommodityDetailPageView v) {
		return v.loadTask;
	}

	/** Fetches the page anew on a worker thread. */
	public static void loadDetail(CommodityDetailPageView v, BaseActivity activity) {
		// Shows the dialog on the caller's thread first, so this must be called from a looper
		// thread such as the UI thread; the loading flag is not consulted, so each call starts one
		// more thread.
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static String[] getPictures(CommodityDetailPageView v) {
		return v.pictures;
	}

	public static String[] setPictures(CommodityDetailPageView v, String[] pictures) {
		v.pictures = pictures;
		return pictures;
	}

	public static ActionItem getMainAction(CommodityDetailPageView v) {
		return v.mainAction;
	}

	public static ActionItem setMainAction(CommodityDetailPageView v, ActionItem action) {
		v.mainAction = action;
		return action;
	}

	public static ActionItem getShopAction(CommodityDetailPageView v) {
		return v.shopAction;
	}

	public static ActionItem setShopAction(CommodityDetailPageView v, ActionItem action) {
		v.shopAction = action;
		return action;
	}

	public static ActionItem getExtraAction(CommodityDetailPageView v) {
		return v.extraAction;
	}

	public static ActionItem setExtraAction(CommodityDetailPageView v, ActionItem action) {
		v.extraAction = action;
		return action;
	}

	public static ActionItem getBrandAction(CommodityDetailPageView v) {
		return v.brandAction;
	}

	public static ActionItem setBrandAction(CommodityDetailPageView v, ActionItem action) {
		v.brandAction = action;
		return action;
	}

	/** What the share button shares: the page itself. */
	public static ActionItem getShareAction(CommodityDetailPageView v) {
		// Returns the very object getPageInfo returns, so changes made through one show in the
		// other.
		return v.pageInfo;
	}

	public static ArrayList getGoodsList(CommodityDetailPageView v) {
		return v.goodsList;
	}

	public static ArrayList setGoodsList(CommodityDetailPageView v, ArrayList goods) {
		// Returns the stored value, not the argument: setGoodsList(v, null) stores and returns a
		// new empty list.
		v.goodsList = goods == null ? new ArrayList() : goods;
		return v.goodsList;
	}

	public static ImageView getPictureView(CommodityDetailPageView v) {
		return v.pictureView;
	}

	public static View getMainButton(CommodityDetailPageView v) {
		return v.mainButton;
	}

	public static View getShopLayout(CommodityDetailPageView v) {
		return v.shopLayout;
	}

	public static View getExtraButton(CommodityDetailPageView v) {
		return v.extraButton;
	}

	public static View getBrandLayout(CommodityDetailPageView v) {
		return v.brandLayout;
	}

	public static ImageView getBrandPictureView(CommodityDetailPageView v) {
		return v.brandPictureView;
	}

	public static View getBrandItemView(CommodityDetailPageView v) {
		return v.brandItemView;
	}

	public static View getGoodsLayout(CommodityDetailPageView v) {
		return v.goodsLayout;
	}

	/**
	 * display hides this view; no method in this class shows it again.
	 */
	public static View getLoadingView(CommodityDetailPageView v) {
		return v.loadingView;
	}

	public static TextView getTitleView(CommodityDetailPageView v) {
		return v.titleView;
	}

	public static TextView getSubtitleView(CommodityDetailPageView v) {
		return v.subtitleView;
	}

	public static TextView getPriceView(CommodityDetailPageView v) {
		return v.priceView;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView v) {
		return v.originalPriceView;
	}

	public static TextView getNoteView(CommodityDetailPageView v) {
		return v.noteView;
	}

	public static TextView getRemarkView(CommodityDetailPageView v) {
		return v.remarkView;
	}

	public static TextView getTipView(CommodityDetailPageView v) {
		return v.tipView;
	}

	public static TextView getMainButtonLabel(CommodityDetailPageView v) {
		return v.mainButtonLabel;
	}

	public static TextView getShopNameView(CommodityDetailPageView v) {
		return v.shopNameView;
	}

	public static TextView getShopIntroView(CommodityDetailPageView v) {
		return v.shopIntroView;
	}

	public static TextView getShopContactView(CommodityDetailPageView v) {
		return v.shopContactView;
	}

	public static TextView getExtraButtonLabel(CommodityDetailPageView v) {
		return v.extraButtonLabel;
	}

	public static TextView getBrandNameView(CommodityDetailPageView v) {
		return v.brandNameView;
	}

	public static ImageView getBrandIconView(CommodityDetailPageView v) {
		return v.brandIconView;
	}

	public static ImageView getShareButton(CommodityDetailPageView v) {
		return v.shareButton;
	}

	public static ListView getGoodsListView(CommodityDetailPageView v) {
		// No method in this class attaches an adapter or touches goodsList contents; both are only
		// handed out.
		return v.goodsListView;
	}
}
