package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/**
 * The text tile of the text modules of a module page: a TextView whose background is a filled,
 * optionally framed and rounded box taken from the module's style (applyStyle).
 */
public class FrameTextView extends TextView {

	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FrameTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * variant 1 is the selected look (selected background and border colours), 2 the normal one.
	 * A colour the style leaves at 0 comes from the scheme by the style's colour types (none for
	 * type 0). borderType is the frame width in dp (0 = no frame), borderRadiusType the corner
	 * radius in steps of 3 dp.
	 */
	public final void applyStyle(ModuleStyle style, int variant, ColorSchema scheme) {
		if (style == null) {
			return;
		}
		boolean selected = variant == 1;
		int background = selected ? style.selectedBgColor : style.bgColor;
		if (background == 0 && scheme != null) {
			background = scheme.backgroundOf(style.bgColorType);
		}
		int border = selected ? style.selectedBorderColor : style.borderColor;
		if (border == 0 && scheme != null && style.borderColorType != 0) {
			border = style.borderColorType == 1 ? scheme.altDividerColor : scheme.dividerColor;
		}
		float density = getResources().getDisplayMetrics().density;
		GradientDrawable box = new GradientDrawable();
		box.setShape(GradientDrawable.RECTANGLE);
		box.setColor(background);
		if (style.borderType > 0 && border != 0) {
			box.setStroke(Math.max(1, (int) (style.borderType * density + 0.5f)), border);
		}
		if (style.borderRadiusType > 0) {
			box.setCornerRadius(style.borderRadiusType * 3 * density);
		}
		setBackgroundDrawable(box);
	}
}
