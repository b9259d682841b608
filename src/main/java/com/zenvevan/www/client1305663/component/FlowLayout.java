package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit,
 * like words in a paragraph (used for the SKU and discount chips). PAD_H is the gap between two
 * children of a line, PAD_V the gap between lines, both in pixels.
 */
public class FlowLayout extends ViewGroup {

	private int padH = 0;
	private int padV = 0;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPAD_H(int padH) {
		this.padH = padH;
		requestLayout();
	}

	public void setPAD_V(int padV) {
		this.padV = padV;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// With no width limit everything goes on one line.
		int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width - getPaddingRight();
		int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			child.measure(childSpec, childSpec);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + padV;
				lineHeight = 0;
			}
			usedWidth = Math.max(usedWidth, x + w);
			x += w + padH;
			lineHeight = Math.max(lineHeight, h);
		}
		int height = y + lineHeight + getPaddingBottom();
		int measuredWidth = widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST ? width
				: usedWidth + getPaddingRight();
		setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + padV;
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + padH;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
