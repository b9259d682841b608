package com.zenvevan.www.client1305663.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvevan.www.client1305663.BaseActivity;

import java.util.ArrayList;

import unnamed.CachedImageLoader;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.RefreshCallback;

/**
 * The drop-down menu of a page's title bar (R.id.menubar). setlistAdapter fills it with the
 * page's menu ActionItems (rows of MenuBarAdapter); show slides it down, hide slides it up,
 * close hides it at once. The menu button of the activity is shown only while there are rows.
 */
public class BaseMenuBar extends LinearLayout {
	private static final long ANIMATION_MS = 200L;

	private ListView listView;
	private CachedImageLoader imageLoader;
	private RefreshCallback refresher;
	private boolean animating = false;
	private boolean animationFinished = true;
	private boolean menuVisible = false;

	public BaseMenuBar(Context context) {
		super(context);
		init(context);
	}

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		imageLoader = new CachedImageLoader(context);
		listView = new ListView(context);
		listView.setBackgroundColor(Color.argb(0xee, 0x33, 0x33, 0x33));
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(listView);
		setVisibility(View.GONE);
	}

	/**
	 * Sets the rows (ActionItems, may be null) and the address used by the "download image" row.
	 */
	public void setlistAdapter(BaseActivity activity, ArrayList items, String url) {
		close();
		ArrayList rows = items == null ? new ArrayList() : items;
		listView.setAdapter(new MenuBarAdapter(this, activity, rows, url));
		if (activity.menuButton != null)
			activity.menuButton.setVisibility(rows.size() > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	/** The page callback run by the "refresh" row. */
	public void setRefresher(RefreshCallback refresher) {
		this.refresher = refresher;
	}

	public void show() {
		if (menuVisible || animating)
			return;
		if (listView.getAdapter() == null || listView.getAdapter().getCount() == 0)
			return;
		menuVisible = true;
		animationFinished = false;
		setVisibility(View.VISIBLE);
		Animation down = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
		down.setDuration(ANIMATION_MS);
		down.setAnimationListener(new MenuBarShowAnimationListener(this));
		startAnimation(down);
	}

	public void hide() {
		if (!menuVisible || animating)
			return;
		Animation up = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
		up.setDuration(ANIMATION_MS);
		up.setAnimationListener(new MenuBarHideAnimationListener(this));
		startAnimation(up);
	}

	/** Hides the menu at once, without animation. */
	public void close() {
		clearAnimation();
		animating = false;
		animationFinished = true;
		setMenuVisible(this, false);
	}

	public void toggle() {
		if (menuVisible)
			hide();
		else
			show();
	}

	public static CachedImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static RefreshCallback getRefresher(BaseMenuBar bar) {
		return bar.refresher;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setAnimationFinished(BaseMenuBar bar, boolean finished) {
		bar.animationFinished = finished;
	}

	public static void setMenuVisible(BaseMenuBar bar, boolean visible) {
		bar.menuVisible = visible;
		bar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
