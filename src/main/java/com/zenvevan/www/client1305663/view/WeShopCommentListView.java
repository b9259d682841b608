package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommentAdapter;
import unnamed.CommentInfo;
import unnamed.CommentItem;
import unnamed.CommentListMerger;
import unnamed.CommentLoadTask;
import unnamed.CommentScrollListener;
import unnamed.CommentListDismissListener;
import unnamed.ShopCommentSubmitClickListener;

/**
 * All comments of one goods (ActionItem type 220), 20 a page: scrolling to the end or tapping the
 * "load more" row loads the next page; a comment can be posted, answered ("@name:") and, by its
 * author, deleted. Filled by init; code outside reaches its state through the static accessors.
 */
public class WeShopCommentListView extends LinearLayout {

	private Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem actionItem;
	private long goodsId;
	private CommentInfo dataHolder;
	private ArrayList<CommentItem> commentItems = new ArrayList<CommentItem>();
	private CommentAdapter commentAdapter;
	private ListView listView;
	private EditText commentEdit;
	private TextView submitButton;
	private boolean isLoading = false;
	private int pageIndex = 1;
	private int lastPosition = -1;
	private String replyPrefix;
	private long bufferedStart;
	private long bufferedEnd;
	private InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
			Context.INPUT_METHOD_SERVICE);

	/** Only inflates the layout; init must run before any accessor. */
	public WeShopCommentListView(Context context) {
		super(context);
		inflate(context, R.layout.shop_comment_list, this);
	}

	/** commentInfo is the first page. */
	public void init(BaseActivity activity, ActionItem actionItem, CommentInfo commentInfo) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.goodsId = goodsIdOf(actionItem);
		this.dataHolder = commentInfo;
		listView = (ListView) findViewById(R.id.lvComment);
		commentEdit = (EditText) findViewById(R.id.txtComment);
		submitButton = (TextView) findViewById(R.id.btnSubmit);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(actionItem.name.equals("") ? null : actionItem.name, null);
		listView.setOnScrollListener(new CommentScrollListener(this));
		submitButton.setOnClickListener(new ShopCommentSubmitClickListener(this, actionItem));
		new CommentListMerger(this).run();
		// An empty first page sets no adapter; a new comment still needs one to appear in.
		if (commentAdapter == null) {
			commentAdapter = new CommentAdapter(this, activity, commentItems);
			listView.setAdapter(commentAdapter);
		}
	}

	/**
	 * The goods id that a comment-list action names: its url is "Comments&ItemID=<goods>&ShopID=<shop>"
	 * (the second and third parts are read by position, also by ShopCommentSubmitTask). 0 if absent.
	 */
	public static long goodsIdOf(ActionItem item) {
		try {
			return Long.parseLong(item.url.split("&")[1].split("=")[1]);
		} catch (Exception e) {
			return 0L;
		}
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static long getGoodsId(WeShopCommentListView view) {
		return view.goodsId;
	}

	/** Shows text in a dialog (icon32x32, title prompt, button close). */
	public static void showResult(WeShopCommentListView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new CommentListDismissListener(view)).show();
	}

	public static boolean isLoading(WeShopCommentListView view) {
		return view.isLoading;
	}

	public static boolean setLoading(WeShopCommentListView view, boolean isLoading) {
		view.isLoading = isLoading;
		return isLoading;
	}

	/** The rows shown: comments, then a "load more" row (id 0) while pages remain. */
	public static ArrayList<CommentItem> getCommentItems(WeShopCommentListView view) {
		return view.commentItems;
	}

	/** The page loaded last. */
	public static CommentInfo getDataHolder(WeShopCommentListView view) {
		return view.dataHolder;
	}

	public static CommentInfo setCommentData(WeShopCommentListView view, CommentInfo dataHolder) {
		view.dataHolder = dataHolder;
		return dataHolder;
	}

	public static int getPageIndex(WeShopCommentListView view) {
		return view.pageIndex;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.dataHolder == null ? 1 : view.dataHolder.pageInfo.totalPages;
	}

	/** Moves on to the next page; the load task then fetches it. */
	public static void beginLoad(WeShopCommentListView view) {
		view.pageIndex++;
	}

	public static Runnable getLoadTask(WeShopCommentListView view) {
		return new CommentLoadTask(view);
	}

	/** Called on the loading thread: the new page is merged into the list on the UI thread. */
	public static void onLoadSuccess(WeShopCommentListView view) {
		view.handler.post(new CommentListMerger(view));
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static CommentAdapter setCommentAdapter(WeShopCommentListView view, CommentAdapter commentAdapter) {
		view.commentAdapter = commentAdapter;
		return commentAdapter;
	}

	public static ListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static int getLastPosition(WeShopCommentListView view) {
		return view.lastPosition;
	}

	public static int setLastPosition(WeShopCommentListView view, int lastPosition) {
		view.lastPosition = lastPosition;
		return lastPosition;
	}

	public static EditText getCommentEdit(WeShopCommentListView view) {
		return view.commentEdit;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return view.inputMethodManager;
	}

	/** The "@name:" a reply starts with; a post whose text lacks it is no reply. */
	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static String setReplyPrefix(WeShopCommentListView view, String replyPrefix) {
		view.replyPrefix = replyPrefix;
		return replyPrefix;
	}

	public static long getBufferedStart(WeShopCommentListView view) {
		return view.bufferedStart;
	}

	public static long setBufferedStart(WeShopCommentListView view, long bufferedStart) {
		view.bufferedStart = bufferedStart;
		return bufferedStart;
	}

	public static long getBufferedEnd(WeShopCommentListView view) {
		return view.bufferedEnd;
	}

	public static long setBufferedEnd(WeShopCommentListView view, long bufferedEnd) {
		view.bufferedEnd = bufferedEnd;
		return bufferedEnd;
	}
}
