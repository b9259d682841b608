/*
 * Builds the order evaluation page on top of the inflated layout. init looks up the views,
 * prepares a spinner dialog, loads the device's picture albums through CoverInfo, seeds the
 * picture list with its "add" cell and then calls setUI. setUI sets the character counter, shows
 * the add-photo placeholder and registers the text watcher, click, resume and activity-result
 * callbacks, each given this view. Those callbacks reach the view's state through the static
 * accessors, so init must run before any of them is used.
 */
package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CharacterCountWatcher;
import unnamed.CoverInfo;
import unnamed.EvaluationActivityResultListener;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationCallback;
import unnamed.EvaluationDismissListener;
import unnamed.PhotoPickClickListener;
import unnamed.SubmitEvaluationClickListener;
import unnamed.UploadPicItem;

/**
 * Confirms receipt of an order (orderQuery names it) with an evaluation: a rating (required), up
 * to 140 characters of text and up to 9 photos from the device's albums or the camera, each
 * uploaded as soon as it is chosen.
 */
public class WeShopEvaluationView extends LinearLayout {
	private BaseActivity activity;
	private String orderQuery;
	/**
	 * Replaced in init by the albums CoverInfo.loadAlbums returns, with the allpictures string
	 * passed as a label; the empty list only holds before init.
	 */
	private List coverInfos = new ArrayList();
	/** The chosen pictures; the "add" cell (type 3) always closes the list. */
	private ArrayList selectedPics = new ArrayList();
	/** The upload answers (PictureUploadResult) of the pictures uploaded so far. */
	private List picList = new ArrayList();
	/**
	 * Null until setPicAdapter is called; nothing in this class creates it.
	 */
	private EvaluationAdapter picAdapter;

	private RatingBar ratingBar;
	private EditText contentEdit;
	private TextView countText;
	private View placeholderView;
	private GridView picGrid;
	private View uploadLayout;
	private TextView submitButton;
	private InputMethodManager inputMethodManager;
	/**
	 * Built in init; back or a touch outside it dismisses it.
	 */
	private ProgressDialog loadingDialog;
	private Handler handler = new Handler();

	public WeShopEvaluationView(Context context) {
		super(context);
		inflate(context, R.layout.shop_evaluation, this);
	}

	/**
	 * The views are looked up before setUI because setUI calls updateCount, which reads
	 * contentEdit and countText. A null orderQuery is stored as "", so getOrderQuery returns no
	 * null after init.
	 */
	public final void init(BaseActivity activity, String orderQuery) {
		this.activity = activity;
		this.orderQuery = orderQuery == null ? "" : orderQuery;
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		contentEdit = (EditText) findViewById(R.id.etContent);
		countText = (TextView) findViewById(R.id.txtCount);
		placeholderView = findViewById(R.id.addPhotoLayout);
		picGrid = (GridView) findViewById(R.id.gvUpload);
		uploadLayout = findViewById(R.id.uploadLayout);
		submitButton = (TextView) findViewById(R.id.btnSubmit);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		coverInfos = CoverInfo.loadAlbums(activity, activity.getString(R.string.allpictures));
		// With no picture chosen the list holds just this one cell.
		selectedPics.add(new UploadPicItem(3));
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopevaluation), null);
		// Sets the counter before the watcher is attached, so an empty field starts at 140 left.
		updateCount(this, getInputText(this));
		contentEdit.addTextChangedListener(new CharacterCountWatcher(this));
		// The page starts with the add-photo placeholder visible and the picture grid gone.
		placeholderView.setVisibility(View.VISIBLE);
		picGrid.setVisibility(View.GONE);
		placeholderView.setOnClickListener(new PhotoPickClickListener(this));
		submitButton.setOnClickListener(new SubmitEvaluationClickListener(this));
		activity.setResumeListener(new EvaluationCallback(this));
		activity.setActivityResultListener(new EvaluationActivityResultListener(this));
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	/**
	 * Unlike View.getContext(), this returns the stored activity, so it is null before init.
	 */
	public static Context getContext(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new EvaluationDismissListener(view)).show();
	}

	public static TextView getCountText(WeShopEvaluationView view) {
		return view.countText;
	}

	public static String getInputText(WeShopEvaluationView view) {
		return view.contentEdit.getText().toString();
	}

	/** Shows how many of the 140 characters are left after text. */
	public static void updateCount(WeShopEvaluationView view, String text) {
		// The "#" in the shopleftcount string becomes 140 minus the length. For example, 25
		// characters give 115, and 150 characters give -10, since nothing here caps the value.
		view.countText.setText(view.activity.getString(R.string.shopleftcount).replace("#",
				String.valueOf(140 - text.length())));
	}

	public static EditText getContentEdit(WeShopEvaluationView view) {
		return view.contentEdit;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return view.inputMethodManager;
	}

	public static boolean isRated(WeShopEvaluationView view) {
		// A rating of 0, the bar's value until the user touches it, counts as not rated.
		return view.ratingBar.getRating() > 0;
	}

	public static String getOrderQuery(WeShopEvaluationView view) {
		return view.orderQuery;
	}

	public static List getCoverInfos(WeShopEvaluationView view) {
		return view.coverInfos;
	}

	public static ArrayList<Parcelable> getSelectedPics(WeShopEvaluationView view) {
		// The raw list is returned under a Parcelable element type without any check of its
		// elements.
		return view.selectedPics;
	}

	public static ArrayList setSelectedPics(WeShopEvaluationView view, ArrayList selectedPics) {
		// The whole list is replaced, so a new list must end with the type 3 "add" cell to keep
		// the rule above.
		view.selectedPics = selectedPics;
		return selectedPics;
	}

	public static View getPlaceholderView(WeShopEvaluationView view) {
		return view.placeholderView;
	}

	public static GridView getPicGrid(WeShopEvaluationView view) {
		return view.picGrid;
	}

	public static EvaluationAdapter getAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static EvaluationAdapter setPicAdapter(WeShopEvaluationView view, EvaluationAdapter picAdapter) {
		view.picAdapter = picAdapter;
		return picAdapter;
	}

	public static View getUploadLayout(WeShopEvaluationView view) {
		return view.uploadLayout;
	}

	public static List getPicList(WeShopEvaluationView view) {
		return view.picList;
	}

	/** The file of the device picture with MediaStore id imageId, or "" when there is none. */
	public static String getLocalPath(WeShopEvaluationView view, String imageId) {
		Cursor cursor = null;
		try {
			// Asks MediaStore for only the DATA column of the row whose _ID equals imageId, which
			// is passed as a selection argument.
			cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?",
					new String[] { imageId }, null);
			// Only the first row is read. An id with no matching row, or a null cursor, falls
			// through to "".
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (Exception e) {
			// Any exception is printed and ends as "", the same result as no match.
			e.printStackTrace();
		} finally {
			// Runs even after the return in the try block, so the cursor is closed on every path.
			if (cursor != null) {
				cursor.close();
			}
		}
		return "";
	}
}
