/*
 * Draws a row of page dots, one circle per page, with the dot at pageIndex white and the rest
 * grey. The count comes from setPageCount when it is positive, or else from the adapter of the
 * first AdapterView found under the parent or grandparent. onMeasure sizes the row from that
 * count, and onDraw centres it.
 */
package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

/**
 * The dot page indicator under a carousel: one dot per page, the current one white, the others
 * grey. The page count is set with setPageCount, or else taken from the adapter of the carousel
 * (an AdapterView) beside it in the same layout.
 */
public class PointPageView extends View {
	private int pageIndex = 0;
	private int pageCount = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context) {
		super(context);
	}

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PointPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	public void setPageCount(int count) {
		pageCount = count;
		requestLayout();
		invalidate();
	}

	/**
	 * A positive explicit count wins. Otherwise the parent, then the grandparent, is searched, and
	 * 0 comes back when neither holds an AdapterView with an adapter.
	 */
	private int countPages() {
		if (pageCount > 0)
			return pageCount;
		ViewParent parent = getParent();
		// Looks two levels up for the carousel the dots belong to.
		for (int level = 0; level < 2 && parent instanceof ViewGroup; level++) {
			AdapterView carousel = findAdapterView((ViewGroup) parent);
			if (carousel != null && carousel.getAdapter() != null)
				return carousel.getAdapter().getCount();
			parent = parent.getParent();
		}
		return 0;
	}

	private static AdapterView findAdapterView(ViewGroup group) {
		// Depth-first in child order, so the first AdapterView met wins.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof AdapterView)
				return (AdapterView) child;
			if (child instanceof ViewGroup && !(child instanceof PointPageView)) {
				AdapterView found = findAdapterView((ViewGroup) child);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private float dotRadius() {
		// 3 dp, so at density 2 this is 6 px.
		return 3 * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float r = dotRadius();
		int count = Math.max(countPages(), 1);
		// Each dot gets a slot four radii wide. For 5 pages at r = 6 px that is 120 px plus
		// padding. At least one slot is reserved, so an empty indicator keeps its size.
		int w = (int) (count * r * 4) + getPaddingLeft() + getPaddingRight();
		int h = (int) (r * 4) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = countPages();
		if (count <= 0)
			return;
		float r = dotRadius();
		float step = r * 4;
		// Centres the slots and puts each dot mid-slot. With width 200 and 5 slots of 24, startX =
		// (200 - 120) / 2 + 12 = 52.
		float startX = (getWidth() - count * step) / 2 + step / 2;
		float y = getHeight() / 2f;
		// Wraps any index into 0..count-1. For example, -1 with 5 pages becomes 4.
		int current = pageIndex % count;
		if (current < 0)
			current += count;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(startX + i * step, y, r, paint);
		}
	}
}
