package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text chip with a border, used for the SKU choices: a checked chip has a thick red border, an
 * unchecked one a thin grey border, and a disabled one (no stock for that combination) grey text.
 */
public class MyBorderTextView extends TextView {

	private boolean checked = false;
	private int textColor = Color.BLACK;
	private final Paint borderPaint = new Paint();

	public MyBorderTextView(Context context) {
		super(context);
		textColor = getCurrentTextColor();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textColor = getCurrentTextColor();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	@Override
	public void setTextColor(int color) {
		textColor = color;
		super.setTextColor(isEnabled() ? color : Color.LTGRAY);
	}

	/** A disabled chip ignores taps and shows grey text. */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		super.setTextColor(enabled ? textColor : Color.LTGRAY);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = checked ? 4f : 2f;
		borderPaint.setStrokeWidth(stroke);
		if (checked) {
			borderPaint.setColor(Color.RED);
		} else if (isEnabled()) {
			borderPaint.setColor(Color.GRAY);
		} else {
			borderPaint.setColor(Color.LTGRAY);
		}
		float half = stroke / 2;
		canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
	}
}
