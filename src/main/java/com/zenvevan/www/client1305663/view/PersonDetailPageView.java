/*
 * Holds a person page's views and load state, and hands them to the helper runnables and listeners
 * through static accessors. init looks up every child view, builds the spinner and the load task,
 * and registers refresh and resume listeners with the activity. A page info that already carries a
 * successful result is shown at once; anything else goes through updateView, which shows the
 * spinner and runs the load task on a new thread. showPage copies the person out of pageState,
 * then posts the title and the binding to the handler in that order, so both reach the screen on
 * the handler's thread.
 */
package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.ActionItem;
import unnamed.HtmlPageInfo;
import unnamed.LoadResult;
import unnamed.PersonDetailBindRunnable;
import unnamed.PersonDetailChoiceListener;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;

/**
 * The person page (ActionItem type 2, style 301): avatar, name, gender, location, school, three
 * counted links, follow and action buttons, and the person's latest posts, from the page's
 * PersonDetailData. PersonDetailBindRunnable fills it; code outside reaches its state through the
 * static accessors below, each setter returning the value it stores.
 */
public class PersonDetailPageView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem params;
	/**
	 * The page info that is shown. showPage and ShowTitle read it when they run, so a fresh result
	 * must be stored through setPageResult before showPage is called.
	 */
	private HtmlPageInfo pageState;
	private PersonDetailData personData;
	/**
	 * Bound to the looper of the thread that constructs the view. showPage and Presenter.bind post
	 * through it, which lets the loading thread have the views updated on that thread.
	 */
	private Handler handler = new Handler();
	private ProgressDialog loadingDialog;
	private Runnable loadTask;
	/**
	 * Built with the field, so it already exists before init runs and can be passed to updateView
	 * from init.
	 */
	private Presenter presenter = new Presenter(this);
	/**
	 * Cleared by showLoadFailure; other code sets and reads it through setLoading and isLoading.
	 */
	private boolean loading;

	private View headerView;
	private ImageView avatarView;
	private View genderView;
	private TextView nameView;
	private TextView locationView;
	private TextView schoolView;
	private View statCell1;
	private View statCell2;
	private View statCell3;
	private TextView stat1Count;
	private TextView stat1Label;
	private TextView stat2Count;
	private TextView stat2Label;
	private TextView stat3Count;
	private TextView stat3Label;
	private TextView followButton;
	private TextView actionButton;
	private ListView photoList;
	private View moreButton;

	/** Binds person data to the page on the UI thread. */
	public static final class Presenter {
		private final PersonDetailPageView view;

		Presenter(PersonDetailPageView view) {
			this.view = view;
		}

		public void bind(PersonDetailData data) {
			// A null person posts nothing, so the views keep whatever they already show.
			if (data != null) {
				view.handler.post(new PersonDetailBindRunnable(view, data, view.activity));
			}
		}
	}

	public PersonDetailPageView(Context context) {
		super(context);
		// Inflating here puts the children in place before init looks them up; the view accessors
		// return null until init has run.
		inflate(context, R.layout.detail_person, this);
	}

	public final void init(BaseActivity activity, ActionItem item, HtmlPageInfo info) {
		this.activity = activity;
		this.params = item;
		this.pageState = info;
		headerView = findViewById(R.id.person_header);
		avatarView = (ImageView) findViewById(R.id.person_avatar);
		genderView = findViewById(R.id.person_gender);
		nameView = (TextView) findViewById(R.id.person_name);
		locationView = (TextView) findViewById(R.id.person_location);
		schoolView = (TextView) findViewById(R.id.person_school);
		statCell1 = findViewById(R.id.person_stat1);
		statCell2 = findViewById(R.id.person_stat2);
		statCell3 = findViewById(R.id.person_stat3);
		stat1Count = (TextView) findViewById(R.id.person_stat1_count);
		stat1Label = (TextView) findViewById(R.id.person_stat1_label);
		stat2Count = (TextView) findViewById(R.id.person_stat2_count);
		stat2Label = (TextView) findViewById(R.id.person_stat2_label);
		stat3Count = (TextView) findViewById(R.id.person_stat3_count);
		stat3Label = (TextView) findViewById(R.id.person_stat3_label);
		followButton = (TextView) findViewById(R.id.person_follow);
		actionButton = (TextView) findViewById(R.id.person_action);
		photoList = (ListView) findViewById(R.id.person_list);
		moreButton = findViewById(R.id.person_more);

		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		// One task serves the whole life of the page; every updateView starts a new thread on this
		// same Runnable.
		loadTask = new PersonDetailLoadTask(this);

		activity.setRefreshListener(new PersonDetailLoadCallback(this));
		activity.setResumeListener(new PersonDetailRefreshCallback(this));

		// Each check guards the next read. With info null, info.result null or success false, the
		// page is fetched instead of shown.
		if (info != null && info.result != null && info.result.success) {
			// The page's own title is passed as the override, so ShowTitle sets it only when that
			// title is non-empty.
			showPage(this, activity, info.page.title);
		} else {
			updateView(this, presenter);
		}
	}

	/**
	 * A failed load: the message with the offered actions, a retry row unless the status says
	 * nothing more can be loaded, and a close row.
	 */
	public final void showLoadFailure(BaseActivity activity, LoadResult result) {
		// The flag is cleared and the spinner dismissed before the choices appear, so the page
		// counts as idle while the dialog is up.
		loading = false;
		loadingDialog.dismiss();
		CharSequence[] items = CommodityDetailPageView.choices(activity, result);
		// An empty message gives the generic prompt string as the dialog title.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(result.message.equals("") ? activity.getString(R.string.prompt) : result.message)
				.setItems(items, new PersonDetailChoiceListener(this, result, activity, items)).show();
	}

	// ---- static accessors ----

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getParams(PersonDetailPageView v) {
		return v.params;
	}

	public static HtmlPageInfo getPageState(PersonDetailPageView v) {
		return v.pageState;
	}

	public static HtmlPageInfo setPageResult(PersonDetailPageView v, HtmlPageInfo result) {
		v.pageState = result;
		return result;
	}

	/**
	 * Shows the loaded page (callable from the loading thread): the page's title, menu and
	 * person. title is the title of the page part, preferred over the page's own when set.
	 */
	public static void showPage(PersonDetailPageView v, BaseActivity activity, String title) {
		// Read at call time, so the person comes from whatever pageState holds at that moment.
		v.personData = v.pageState.person;
		// Posted before the binding below, and both go through the same handler, so the title is
		// set before the person is bound.
		v.handler.post(new ShowTitle(v, activity, title));
		v.presenter.bind(v.personData);
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static boolean setLoading(PersonDetailPageView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}

	public static ProgressDialog getLoadingDialog(PersonDetailPageView v) {
		return v.loadingDialog;
	}

	public static Runnable getLoadTask(PersonDetailPageView v) {
		return v.loadTask;
	}

	public static Presenter getPresenter(PersonDetailPageView v) {
		return v.presenter;
	}

	public static PersonDetailData getPersonData(PersonDetailPageView v) {
		return v.personData;
	}

	/** Loads the page anew; presenter shows it when it arrives. */
	public static void updateView(PersonDetailPageView v, Presenter presenter) {
		// The spinner is shown on the calling thread before the load thread starts; each call
		// starts one more thread.
		v.loadingDialog.show();
		new Thread(v.loadTask).start();
	}

	public static int getScreenWidth(PersonDetailPageView v) {
		return v.activity.screenWidth;
	}

	public static View getHeaderView(PersonDetailPageView v) {
		return v.headerView;
	}

	public static ImageView getAvatarView(PersonDetailPageView v) {
		return v.avatarView;
	}

	public static View getGenderView(PersonDetailPageView v) {
		return v.genderView;
	}

	public static View getStatCell1(PersonDetailPageView v) {
		return v.statCell1;
	}

	public static View getStatCell2(PersonDetailPageView v) {
		return v.statCell2;
	}

	public static View getStatCell3(PersonDetailPageView v) {
		return v.statCell3;
	}

	public static View getMoreButton(PersonDetailPageView v) {
		return v.moreButton;
	}

	public static TextView getNameView(PersonDetailPageView v) {
		return v.nameView;
	}

	public static TextView getLocationView(PersonDetailPageView v) {
		return v.locationView;
	}

	public static TextView getSchoolView(PersonDetailPageView v) {
		return v.schoolView;
	}

	public static TextView getStat1Count(PersonDetailPageView v) {
		return v.stat1Count;
	}

	public static TextView getStat1Label(PersonDetailPageView v) {
		return v.stat1Label;
	}

	public static TextView getStat2Count(PersonDetailPageView v) {
		return v.stat2Count;
	}

	public static TextView getStat2Label(PersonDetailPageView v) {
		return v.stat2Label;
	}

	public static TextView getStat3Count(PersonDetailPageView v) {
		return v.stat3Count;
	}

	public static TextView getStat3Label(PersonDetailPageView v) {
		return v.stat3Label;
	}

	public static TextView getFollowButton(PersonDetailPageView v) {
		return v.followButton;
	}

	public static TextView getActionButton(PersonDetailPageView v) {
		return v.actionButton;
	}

	public static ListView getPhotoList(PersonDetailPageView v) {
		return v.photoList;
	}

	/** Title and menu of a loaded page, on the UI thread. */
	private static final class ShowTitle implements Runnable {
		private final PersonDetailPageView view;
		private final BaseActivity activity;
		private final String title;

		ShowTitle(PersonDetailPageView view, BaseActivity activity, String title) {
			this.view = view;
			this.activity = activity;
			this.title = title;
		}

		@Override
		public void run() {
			// showHtmlInfo first sets the title and menu from the page. A non-empty title then
			// replaces the title text and is parsed as HTML, so "<b>Home</b>" shows in bold; null
			// or "" leaves the title that showHtmlInfo set.
			activity.showHtmlInfo(view.pageState);
			if (title != null && !title.equals("")) {
				activity.titleView.setText(Html.fromHtml(title));
			}
		}
	}
}
