package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.TouchListener;

/**
 * The page container of BaseActivity. Every touch first goes to the dispatch listener (set with
 * setOndispatchTouchEvent), then, while "base touch" is on and the layout is touchable, to its own
 * OnTouchListener (the page drag of BaseActivity) even when a child consumes it, and last to the
 * children. setTouchable(false) keeps the drag out while a child (a gallery, a web page) scrolls
 * sideways itself.
 */
public class LayoutRelative extends RelativeLayout {
	private boolean basetouch = false;
	private boolean touchable = true;
	private TouchListener dispatchListener;
	private View.OnTouchListener touchListener;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LayoutRelative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * With base touch on, the OnTouchListener sees every event of the layout, not only the ones
	 * its children leave.
	 */
	public void setBasetouch(boolean basetouch) {
		this.basetouch = basetouch;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public void setOndispatchTouchEvent(TouchListener listener) {
		this.dispatchListener = listener;
	}

	/**
	 * The listener is kept here and called from dispatchTouchEvent, so it sees each event once.
	 */
	@Override
	public void setOnTouchListener(View.OnTouchListener listener) {
		this.touchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (dispatchListener != null)
			dispatchListener.onTouch(ev);
		boolean handled = false;
		if (basetouch && touchable && touchListener != null)
			handled = touchListener.onTouch(this, ev);
		boolean childHandled = super.dispatchTouchEvent(ev);
		return handled || childHandled;
	}

	/**
	 * Without base touch the listener behaves as usual: it sees what the children leave.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!basetouch && touchListener != null && touchListener.onTouch(this, ev))
			return true;
		return super.onTouchEvent(ev);
	}
}
