package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.HtmlPageInfo;
import unnamed.WeiboDetailLoadTask;
import unnamed.LoadResult;
import unnamed.ReloadTask;
import unnamed.UserLinkSpan;
import unnamed.WeiboCommentAdapter;
import unnamed.WeiboDetailBindTask;
import unnamed.WeiboDetailData;
import unnamed.WeiboDetailMenuClickListener;
import unnamed.WeiboLoadListener;
import unnamed.WeiboRefreshListener;
import unnamed.WeiboTextPart;

/**
 * The post detail page (ActionItem type 2, style 3): author, text with "@user" links, picture or
 * forwarded post, counts, the comments and forwards in two tabs (more pages through ReloadTask),
 * two link buttons and sharing. WeiboDetailBindTask fills it from the page's WeiboDetailData;
 * code outside reaches its state through the static accessors below, each setter returning the
 * value it stores.
 */
public class WeiboDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem item;
	private HtmlPageInfo detailResult;
	private HtmlPageInfo reloadResult;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	private Runnable reloadTask;
	private boolean loading;
	private int currentTab = 1;
	private int commentPageNumber = 2;
	private int forwardPageNumber = 2;
	private ActionItem moreLink;
	private int scrollOffset;
	private WeiboCommentAdapter commentAdapter;
	private WeiboCommentAdapter forwardAdapter;

	private ImageView avatarView;
	private TextView nameView;
	private TextView textContainer;
	private ImageView imageView;
	private View imageContainer;
	private TextView forwardNameView;
	private TextView forwardTextContainer;
	private ImageView forwardImageView;
	private TextView summaryView;
	private TextView commentCountView;
	private TextView forwardCountView;
	private TextView commentTabView;
	private TextView forwardTabView;
	private TextView firstLinkView;
	private TextView secondLinkView;
	private View shareView;
	private ListView listView;

	public WeiboDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.detail_weibo, this);
	}

	public final void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		this.activity = activity;
		this.item = item;
		this.detailResult = info;
		avatarView = (ImageView) findViewById(R.id.weibo_avatar);
		nameView = (TextView) findViewById(R.id.weibo_name);
		textContainer = (TextView) findViewById(R.id.weibo_text);
		imageView = (ImageView) findViewById(R.id.weibo_image);
		imageContainer = findViewById(R.id.weibo_forward);
		forwardNameView = (TextView) findViewById(R.id.weibo_forward_name);
		forwardTextContainer = (TextView) findViewById(R.id.weibo_forward_text);
		forwardImageView = (ImageView) findViewById(R.id.weibo_forward_image);
		summaryView = (TextView) findViewById(R.id.weibo_summary);
		commentCountView = (TextView) findViewById(R.id.weibo_commentcount);
		forwardCountView = (TextView) findViewById(R.id.weibo_forwardcount);
		commentTabView = (TextView) findViewById(R.id.weibo_tab_comment);
		forwardTabView = (TextView) findViewById(R.id.weibo_tab_forward);
		firstLinkView = (TextView) findViewById(R.id.weibo_firstlink);
		secondLinkView = (TextView) findViewById(R.id.weibo_secondlink);
		shareView = findViewById(R.id.weibo_share);
		listView = (ListView) findViewById(R.id.weibo_list);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		loadTask = new WeiboDetailLoadTask(this);
		reloadTask = new ReloadTask(this);

		activity.setRefreshListener(new WeiboLoadListener(this));
		activity.setResumeListener(new WeiboRefreshListener(this));

		if (info != null && info.result != null && info.result.success) {
			renderHtml(this, activity, info.page.html);
		} else {
			loadDetail(this, activity);
		}
	}

	/**
	 * A failed load: the message with the offered actions, a retry row unless the status says
	 * nothing more can be loaded, and a close row.
	 */
	public final void showLoadFailure(BaseActivity activity, LoadResult result) {
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = CommodityDetailPageView.choices(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
				.setItems(items, new WeiboDetailMenuClickListener(this, result, activity, items)).show();
	}

	/** Gives a list inside the scrolling page the height of all its rows. */
	public final void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) {
			return;
		}
		int width = MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : getWidth(),
				MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			row.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** Text parts as one text: plain parts as they are, "@user" parts as links to the user. */
	private CharSequence joinParts(ArrayList parts) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (int i = 0; i < parts.size(); i++) {
			WeiboTextPart part = (WeiboTextPart) parts.get(i);
			int start = text.length();
			text.append(part.text);
			if (part.link != null) {
				text.setSpan(new UserLinkSpan(this, part.link), start, text.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return text;
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getDetailItem(WeiboDetailPageView v) {
		return v.item;
	}

	public static ActionItem getActionItem(WeiboDetailPageView v) {
		return v.item;
	}

	public static HtmlPageInfo getDetailResult(WeiboDetailPageView v) {
		return v.detailResult;
	}

	public static HtmlPageInfo setDetailResult(WeiboDetailPageView v, HtmlPageInfo result) {
		v.detailResult = result;
		return result;
	}

	/** The last page of comments or forwards loaded by ReloadTask. */
	public static HtmlPageInfo getReloadResult(WeiboDetailPageView v) {
		return v.reloadResult;
	}

	public static HtmlPageInfo setReloadResult(WeiboDetailPageView v, HtmlPageInfo result) {
		v.reloadResult = result;
		return result;
	}

	/**
	 * Shows the loaded page (callable from the loading thread): title and menu, the post, its
	 * comments and the link buttons. A page without post data shows html as its text.
	 */
	public static void renderHtml(WeiboDetailPageView v, BaseActivity activity, String html) {
		WeiboDetailData data = v.detailResult.data;
		if (data != null && data.commentPage != null) {
			v.moreLink = data.commentPage.moreLink;
		}
		v.handler.post(new Render(v, activity, data, html));
	}

	/** Fetches the page anew on a worker thread. */
	public static void loadDetail(WeiboDetailPageView v, BaseActivity activity) {
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static boolean setLoading(WeiboDetailPageView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	/** 1 = comments shown, 2 = forwards. */
	public static int getCurrentTab(WeiboDetailPageView v) {
		return v.currentTab;
	}

	public static byte setCurrentTab(WeiboDetailPageView v, byte tab) {
		v.currentTab = tab;
		return tab;
	}

	/** Which list "see more" loads: that of the current tab. */
	public static int getReloadType(WeiboDetailPageView v) {
		return v.currentTab;
	}

	/** The "more" link of the list shown, else the post itself. */
	public static ActionItem getReloadTarget(WeiboDetailPageView v) {
		return v.moreLink != null ? v.moreLink : v.item;
	}

	/** Request parameters for the next page of comments. */
	public static String getReverseParam(WeiboDetailPageView v) {
		return "&Tab=Comment&Page=" + v.commentPageNumber;
	}

	/** Request parameters for the next page of forwards. */
	public static String getOrderParam(WeiboDetailPageView v) {
		return "&Tab=Forward&Page=" + v.forwardPageNumber;
	}

	public static int setCommentPageNumber(WeiboDetailPageView v, int page) {
		v.commentPageNumber = page;
		return page;
	}

	public static int setForwardPageNumber(WeiboDetailPageView v, int page) {
		v.forwardPageNumber = page;
		return page;
	}

	/** Keeps the "more" link of the list now shown. */
	public static ActionItem setForwardPageInfo(WeiboDetailPageView v, ActionItem link) {
		v.moreLink = link;
		return link;
	}

	/** Horizontal shift the page wants for the activity's content on resume (none). */
	public static int getScrollOffset(WeiboDetailPageView v) {
		return v.scrollOffset;
	}

	public static Handler getHandler(WeiboDetailPageView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView v) {
		return v.loadTask;
	}

	public static Runnable getReloadTask(WeiboDetailPageView v) {
		return v.reloadTask;
	}

	/** Loads the whole page again (the retry row of the failure dialog). */
	public static Runnable getRefreshTask(WeiboDetailPageView v) {
		return v.loadTask;
	}

	public static WeiboCommentAdapter getCommentAdapter(WeiboDetailPageView v) {
		return v.commentAdapter;
	}

	public static WeiboCommentAdapter setCommentAdapter(WeiboDetailPageView v, WeiboCommentAdapter adapter) {
		v.commentAdapter = adapter;
		return adapter;
	}

	public static WeiboCommentAdapter getForwardAdapter(WeiboDetailPageView v) {
		return v.forwardAdapter;
	}

	public static WeiboCommentAdapter setForwardAdapter(WeiboDetailPageView v, WeiboCommentAdapter adapter) {
		v.forwardAdapter = adapter;
		return adapter;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}

	/** Shows a post's text parts in container (a TextView). */
	public static void showTextParts(WeiboDetailPageView v, ArrayList parts, View container) {
		TextView text = (TextView) container;
		text.setText(v.joinParts(parts));
		text.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** Shows a comment's text parts in text. */
	public static void showComments(WeiboDetailPageView v, ArrayList parts, TextView text) {
		text.setText(v.joinParts(parts));
		text.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public static ImageView getAvatarView(WeiboDetailPageView v) {
		return v.avatarView;
	}

	public static ImageView getImageView(WeiboDetailPageView v) {
		return v.imageView;
	}

	/** The block of the forwarded post. */
	public static View getImageContainer(WeiboDetailPageView v) {
		return v.imageContainer;
	}

	public static View getForwardTextContainer(WeiboDetailPageView v) {
		return v.forwardTextContainer;
	}

	public static ImageView getForwardImageView(WeiboDetailPageView v) {
		return v.forwardImageView;
	}

	public static View getTextContainer(WeiboDetailPageView v) {
		return v.textContainer;
	}

	public static View getFirstLinkView(WeiboDetailPageView v) {
		return v.firstLinkView;
	}

	public static View getSecondLinkView(WeiboDetailPageView v) {
		return v.secondLinkView;
	}

	public static View getShareView(WeiboDetailPageView v) {
		return v.shareView;
	}

	public static TextView getNameView(WeiboDetailPageView v) {
		return v.nameView;
	}

	public static TextView getForwardNameView(WeiboDetailPageView v) {
		return v.forwardNameView;
	}

	public static TextView getCommentCountView(WeiboDetailPageView v) {
		return v.commentCountView;
	}

	public static TextView getForwardCountView(WeiboDetailPageView v) {
		return v.forwardCountView;
	}

	public static TextView getSummaryView(WeiboDetailPageView v) {
		return v.summaryView;
	}

	public static TextView getForwardTabView(WeiboDetailPageView v) {
		return v.forwardTabView;
	}

	public static TextView getCommentTabView(WeiboDetailPageView v) {
		return v.commentTabView;
	}

	/** Shows a loaded page on the UI thread. */
	private static final class Render implements Runnable {
		private final WeiboDetailPageView view;
		private final BaseActivity activity;
		private final WeiboDetailData data;
		private final String html;

		Render(WeiboDetailPageView view, BaseActivity activity, WeiboDetailData data, String html) {
			this.view = view;
			this.activity = activity;
			this.data = data;
			this.html = html;
		}

		@Override
		public void run() {
			activity.showHtmlInfo(view.detailResult);
			if (data == null) {
				if (html != null && !html.equals("")) {
					view.summaryView.setText(Html.fromHtml(html));
				}
				return;
			}
			view.currentTab = 1;
			view.commentAdapter = null;
			view.forwardAdapter = null;
			view.commentPageNumber = 2;
			view.forwardPageNumber = 2;
			showLink(view.firstLinkView, data.firstLink);
			showLink(view.secondLinkView, data.secondLink);
			new WeiboDetailBindTask(view, data, activity).run();
		}

		private static void showLink(TextView button, ActionItem link) {
			if (link == null) {
				button.setVisibility(View.GONE);
			} else {
				button.setVisibility(View.VISIBLE);
				button.setText(link.title.equals("") ? link.name : link.title);
			}
		}
	}
}
