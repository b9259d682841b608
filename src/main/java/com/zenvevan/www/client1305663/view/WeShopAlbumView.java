/*
 * Lets the user pick pictures from one album, showing the chosen count against nine. init settles
 * the chosen list and builds the spinner and the two animations. setUI marks the album's already
 * chosen cells before the two grid adapters are created, then wires the buttons and the
 * activity-result listener. Other code drives the choice through the static accessors and calls
 * updateSelection and refreshGrid. These keep albumData.imageIds and albumData.selectedFlags
 * aligned index by index, with index 0 as the camera cell.
 */
package com.zenvevan.www.client1305663.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddAlbumClickListener;
import unnamed.AlbumPickerAdapter;
import unnamed.AlbumResultListener;
import unnamed.CancelSelectClickListener;
import unnamed.ConfirmSelectClickListener;
import unnamed.CoverInfo;
import unnamed.SelectedPicAdapter;
import unnamed.UploadPicItem;

/**
 * One album's pictures as a grid (the first cell takes a photo) with the strip of chosen pictures
 * ("n/9") below; confirm returns the choice with result 50000.
 */
public class WeShopAlbumView extends LinearLayout {
	private BaseActivity activity;
	private CoverInfo albumData;
	/** The chosen pictures, newest first; the "add" cell (type 3) always closes the list. */
	private ArrayList selectedPics;
	/**
	 * The chosen pictures without the add cell: three pictures plus the add cell make a list of
	 * four, shown as "3/9".
	 */
	private int selectedCount;
	private int currentIndex;
	private int state;
	/**
	 * Empty until setCameraPath stores a path.
	 */
	private String cameraPath = "";
	private AlbumPickerAdapter albumAdapter;
	private SelectedPicAdapter selectedAdapter;
	private Animation shakeAnimation;
	private Animation selectAnimation;

	private GridView albumGrid;
	private GridView selectedGrid;
	private TextView countText;
	private TextView albumsButton;
	private TextView confirmButton;
	private TextView cancelButton;
	private ProgressDialog loadingDialog;
	private Handler handler = new Handler();

	public WeShopAlbumView(Context context) {
		super(context);
		inflate(context, R.layout.shop_album, this);
	}

	public final void init(BaseActivity activity, CoverInfo albumData, ArrayList selectedPics) {
		this.activity = activity;
		this.albumData = albumData;
		// A null list becomes a new one; a caller's list is kept and gets the add cell in place
		// when it is empty.
		this.selectedPics = selectedPics == null ? new ArrayList() : selectedPics;
		if (this.selectedPics.isEmpty()) {
			this.selectedPics.add(new UploadPicItem(3));
		}
		albumGrid = (GridView) findViewById(R.id.gvAlbum);
		selectedGrid = (GridView) findViewById(R.id.gvSelected);
		countText = (TextView) findViewById(R.id.txtCount);
		albumsButton = (TextView) findViewById(R.id.btnAlbums);
		confirmButton = (TextView) findViewById(R.id.btnConfirm);
		cancelButton = (TextView) findViewById(R.id.btnCancel);
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		loadingDialog.setMessage(activity.getString(R.string.loadingstring1));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		// Shifts the view 10 px to the right and back; CycleInterpolator(5) makes five such swings
		// within the 500 ms.
		shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		shakeAnimation.setInterpolator(new CycleInterpolator(5));
		shakeAnimation.setDuration(500);
		// Shrinks the view from 1.5 times to normal size about its centre, in 200 ms.
		selectAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		selectAnimation.setDuration(200);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(albumData.name, null);
		// The flags are set before the adapters exist, so the first draw already shows the chosen
		// cells.
		markSelection(this, buildSelection(this, selectedPics));
		albumAdapter = new AlbumPickerAdapter(this);
		albumGrid.setAdapter(albumAdapter);
		selectedAdapter = new SelectedPicAdapter(this);
		selectedGrid.setAdapter(selectedAdapter);
		// One less than the list size, leaving out the add cell.
		selectedCount = selectedPics.size() - 1;
		countText.setText(selectedCount + "/9");
		albumsButton.setOnClickListener(new AddAlbumClickListener(this));
		confirmButton.setOnClickListener(new ConfirmSelectClickListener(this));
		cancelButton.setOnClickListener(new CancelSelectClickListener(this));
		activity.setActivityResultListener(new AlbumResultListener(this));
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	/**
	 * Being static, it does not override View.getContext(); it returns the activity.
	 */
	public static Context getContext(WeShopAlbumView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopAlbumView view) {
		return view.handler;
	}

	public static ProgressDialog getLoadingDialog(WeShopAlbumView view) {
		return view.loadingDialog;
	}

	public static ArrayList<Parcelable> getSelectedPics(WeShopAlbumView view) {
		return view.selectedPics;
	}

	public static CoverInfo getAlbumData(WeShopAlbumView view) {
		return view.albumData;
	}

	public static SelectedPicAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}

	public static AlbumPickerAdapter getAlbumAdapter(WeShopAlbumView view) {
		return view.albumAdapter;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static int setSelectedCount(WeShopAlbumView view, int selectedCount) {
		view.selectedCount = selectedCount;
		return selectedCount;
	}

	public static int setSelectedIndex(WeShopAlbumView view, int index) {
		view.currentIndex = index;
		return index;
	}

	public static int getCurrentIndex(WeShopAlbumView view) {
		return view.currentIndex;
	}

	/** What shakes when no more pictures may be chosen. */
	public static View getShakeTarget(WeShopAlbumView view) {
		return view.countText;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}

	public static Animation getSelectAnimation(WeShopAlbumView view) {
		return view.selectAnimation;
	}

	public static String setCameraPath(WeShopAlbumView view, String cameraPath) {
		view.cameraPath = cameraPath;
		return cameraPath;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static int setState(WeShopAlbumView view, int state) {
		view.state = state;
		return state;
	}

	/** Reads in to its end, at most max bytes. */
	public static byte[] readBytes(WeShopAlbumView view, InputStream in, int max) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		try {
			// Each read asks for at most min(8192, bytes still allowed), so with max 10000 the
			// reads ask for 8192 and then 1808. The loop stops at max, at the end of the stream
			// (-1), or on a read that returns 0.
			while (out.size() < max && (n = in.read(buffer, 0, Math.min(buffer.length, max - out.size()))) > 0) {
				out.write(buffer, 0, n);
			}
		} finally {
			// The stream is closed even when a read throws.
			in.close();
		}
		return out.toByteArray();
	}

	/** The MediaStore ids of the pictures in pics. */
	public static ArrayList buildSelection(WeShopAlbumView view, List pics) {
		ArrayList ids = new ArrayList();
		for (int i = 0; i < pics.size(); i++) {
			UploadPicItem item = (UploadPicItem) pics.get(i);
			// Only type 1 items give an id; the add cell (type 3) and any other type are skipped.
			if (item.type == 1) {
				ids.add(item.path);
			}
		}
		return ids;
	}

	/**
	 * Marks the album's cells whose picture is among ids (newest first); when the newest one is
	 * missing from the album (a photo just taken), it is put first after the camera cell.
	 */
	public static void updateSelection(WeShopAlbumView view, ArrayList ids) {
		ArrayList imageIds = view.albumData.imageIds;
		// With no ids, nothing is inserted and markSelection clears every flag.
		if (ids.size() > 0) {
			String newest = (String) ids.get(0);
			boolean found = false;
			// Starts at 1 to pass the camera cell; each imageIds entry is turned into a string to
			// compare with the string id.
			for (int j = 1; j < imageIds.size() && !found; j++) {
				found = String.valueOf(imageIds.get(j)).equals(newest);
			}
			if (!found) {
				try {
					// Inserting at 1 in both lists keeps ids and flags aligned. A non-numeric id
					// throws before either insert, is logged, and leaves both lists unchanged.
					imageIds.add(1, Integer.valueOf(newest));
					view.albumData.selectedFlags.add(1, Boolean.TRUE);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
		markSelection(view, ids);
	}

	private static void markSelection(WeShopAlbumView view, ArrayList ids) {
		ArrayList imageIds = view.albumData.imageIds;
		for (int j = 1; j < imageIds.size(); j++) {
			// Every cell from 1 on gets true exactly when its id string is among ids;
			// selectedFlags must be at least as long as imageIds, or set throws.
			view.albumData.selectedFlags.set(j, Boolean.valueOf(ids.contains(String.valueOf(imageIds.get(j)))));
		}
	}

	/** Shows the album and the chosen pictures again, with index as the current choice. */
	public static void refreshGrid(WeShopAlbumView view, int index, List pics) {
		view.currentIndex = index;
		// Derived from the list again, as in setUI, so the count and its label follow adds and
		// removals.
		view.selectedCount = pics.size() - 1;
		view.countText.setText(view.selectedCount + "/9");
		view.albumAdapter.notifyDataSetChanged();
		view.selectedAdapter.notifyDataSetChanged();
	}
}
