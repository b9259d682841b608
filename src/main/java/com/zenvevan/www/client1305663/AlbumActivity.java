/*
 * Builds on BaseActivity's page: the album view goes into mainView, and touches go to
 * AlbumTouchListener. One Handler task hides the title bar and the counter. Each call to
 * toggleBars cancels that task and posts it again, so the bars vanish 3 s after the last touch.
 * The static accessors let other classes read and set the private picture list, gallery, counter,
 * adapter and touch-down point.
 */
package com.zenvevan.www.client1305663;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.AlbumTouchListener;

/**
 * Full-screen picture album, opened with extras "isExtends" = true (BaseActivity builds no page)
 * and "piclist" (picture URLs): a swipe gallery of screen-sized pictures with an "n/total"
 * counter. A touch shows the title bar and the counter for 3 s; a tap without moving closes it.
 */
public class AlbumActivity extends BaseActivity {

	private String[] picList;
	private Gallery bigPic;
	private TextView numberView;
	private AlbumAdapter adapter;
	private float downX;
	private float downY;
	private View titleBar;
	private boolean barsShown = true;
	private final Handler barHandler = new Handler();
	private final Runnable hideBars = new HideBarsRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An absent piclist is replaced by an empty array before the album layout is built, so
		// anything reading the extra gets an array, not null.
		if (getIntent().getStringArrayExtra("piclist") == null) {
			getIntent().putExtra("piclist", new String[0]);
		}
		// Can be null; setBarsShown checks for that before using it.
		titleBar = findViewById(R.id.listHeader);
		AlbumLayout layout = new AlbumLayout(this, this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		mainView.addView(layout);
		mainView.setOndispatchTouchEvent(new AlbumTouchListener(this));
		// barsShown starts as true, so the bars are visible at first and hide on their own 3 s
		// after opening, even if there is no touch.
		barHandler.postDelayed(hideBars, 3000L);
	}

	/** Shows the title bar and the counter, and hides them again 3 s after the last touch. */
	public void toggleBars() {
		// Removing the pending hide first keeps a single timer. For example, touches at 0 s and 2
		// s hide the bars at 5 s, not at 3 s.
		barHandler.removeCallbacks(hideBars);
		if (!barsShown) {
			setBarsShown(true);
		}
		barHandler.postDelayed(hideBars, 3000L);
	}

	/**
	 * numberView stays null until something calls setNumberView, so both views are checked. GONE
	 * also gives their layout space back to the gallery.
	 */
	private void setBarsShown(boolean shown) {
		barsShown = shown;
		int visibility = shown ? View.VISIBLE : View.GONE;
		if (titleBar != null) {
			titleBar.setVisibility(visibility);
		}
		if (numberView != null) {
			numberView.setVisibility(visibility);
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the pending hide so the task cannot run after the activity is destroyed.
		barHandler.removeCallbacks(hideBars);
		super.onDestroy();
	}

	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}

	/**
	 * Each of these setters stores its value and returns it unchanged, so a caller can assign and
	 * use the result in one expression.
	 */
	public static String[] setPicList(AlbumActivity activity, String[] picList) {
		activity.picList = picList;
		return picList;
	}

	public static Gallery getBigPic(AlbumActivity activity) {
		return activity.bigPic;
	}

	public static Gallery setBigPic(AlbumActivity activity, Gallery bigPic) {
		activity.bigPic = bigPic;
		return bigPic;
	}

	public static TextView getNumberView(AlbumActivity activity) {
		return activity.numberView;
	}

	public static TextView setNumberView(AlbumActivity activity, TextView numberView) {
		activity.numberView = numberView;
		return numberView;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}

	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	public static float getDownX(AlbumActivity activity) {
		return activity.downX;
	}

	public static float setDownX(AlbumActivity activity, float downX) {
		activity.downX = downX;
		return downX;
	}

	public static float getDownY(AlbumActivity activity) {
		return activity.downY;
	}

	public static float setDownY(AlbumActivity activity, float downY) {
		activity.downY = downY;
		return downY;
	}

	/** Hides the title bar and the counter. */
	private static final class HideBarsRunnable implements Runnable {
		private final AlbumActivity activity;

		/**
		 * Holds the activity so the task posted to the Handler can call the private setBarsShown.
		 */
		HideBarsRunnable(AlbumActivity activity) {
			this.activity = activity;
		}

		public void run() {
			activity.setBarsShown(false);
		}
	}
}
