package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image cell of the picture grids and lists. With pressShade on, the picture is darkened while
 * it is pressed, so a tap on a clickable picture shows.
 */
public class MyGridImageView extends ImageView {
	private static final int PRESSED_SHADE = 0x40000000;
	private boolean pressShade;

	public MyGridImageView(Context context, boolean pressShade) {
		super(context);
		this.pressShade = pressShade;
	}

	public MyGridImageView(Context context) {
		this(context, true);
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pressShade = true;
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (pressShade)
			invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pressShade && isPressed())
			canvas.drawColor(PRESSED_SHADE);
	}
}
