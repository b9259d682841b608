/*
 * Builds one vertical grid cell sized from the given cell width: a square picture, then a
 * single-line title cut off at the end, then a summary of at most two lines that is gone unless
 * withSummary is set. Callers fill the three public views.
 */
package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A grid cell of the image-and-text grid: a square picture (90% of the cell width) above a
 * one-line title and, when withSummary is set, a two-line summary.
 */
public class MyGridImageTextItem extends LinearLayout {
	public ImageView image;
	public TextView title;
	public TextView summary;

	public MyGridImageTextItem(Context context, int width, boolean withSummary) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// A twentieth of padding on each side plus the nine-tenths picture fill the whole width;
		// for a 200-px cell that is 10 + 180 + 10.
		int pad = width / 20;
		setPadding(pad, pad, pad, pad);

		int side = width * 9 / 10;
		image = new ImageView(context);
		// A width too small to give a positive side falls back to WRAP_CONTENT, so the picture
		// takes its own size.
		image.setLayoutParams(new LinearLayout.LayoutParams(side > 0 ? side : LayoutParams.WRAP_CONTENT,
				side > 0 ? side : LayoutParams.WRAP_CONTENT));
		addView(image);

		title = new TextView(context);
		title.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.END);
		title.setTextColor(Color.BLACK);
		title.setTextSize(14);
		addView(title);

		summary = new TextView(context);
		summary.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		summary.setMaxLines(2);
		summary.setEllipsize(TextUtils.TruncateAt.END);
		summary.setTextColor(Color.GRAY);
		summary.setTextSize(12);
		summary.setVisibility(withSummary ? VISIBLE : GONE);
		addView(summary);
	}
}
