/*
 * Draws the picture as an ImageView does, then a one-pixel light grey rectangle over its edges;
 * every constructor sets up the shared paint before any draw.
 */
package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of the image modules of a module page, drawn inside a one-pixel light frame.
 */
public class FrameImageView extends ImageView {
	private final Paint framePaint = new Paint();

	public FrameImageView(Context context) {
		super(context);
		initPaint();
	}

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public FrameImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(1);
		framePaint.setColor(Color.rgb(0xdd, 0xdd, 0xdd));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The frame is drawn after the picture so it stays on top; the far edges sit at width-1
		// and height-1 because a 100-px view's last pixel column is 99.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
	}
}
