/*
 * Keeps a quantity in count and mirrors it in the EditText between the minus and plus TextViews.
 * Button taps go through step, which holds the value to 1..max and calls setCount. setCount writes
 * the text with updating raised, so the text watcher's call into typed returns at once, and then
 * reports the count. Text the user types goes through typed, which takes the number without bounds
 * and reports it.
 */
package com.zenvevan.www.client1305663.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnChangeListener;

/**
 * Quantity picker "[-] count [+]". The buttons step between 1 and max; when editable the count can
 * also be typed, and any typed number is taken (callers check it against the stock). Every change
 * is reported to the OnChangeListener.
 */
public class MyRange extends LinearLayout {

	private int count = 1;
	private int max = 99999;
	/**
	 * Raised only while setCount rewrites the field, so the text-change callback this causes is
	 * not reported a second time as typed input.
	 */
	private boolean updating = false;
	private OnChangeListener listener;
	private TextView minusButton;
	private TextView plusButton;
	private EditText countEdit;

	public MyRange(Context context) {
		super(context);
		build(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context);
	}

	private void build(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// 36 dp in pixels: both buttons are squares of this size, and the count field is twice as
		// wide.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());

		minusButton = new TextView(context);
		minusButton.setText("-");
		minusButton.setGravity(Gravity.CENTER);
		minusButton.setTextSize(20);
		minusButton.setOnClickListener(new StepClickListener(this, -1));
		addView(minusButton, new LayoutParams(size, size));

		countEdit = new EditText(context);
		countEdit.setGravity(Gravity.CENTER);
		countEdit.setSingleLine(true);
		countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		countEdit.setText(String.valueOf(count));
		countEdit.addTextChangedListener(new CountWatcher(this));
		addView(countEdit, new LayoutParams(size * 2, LayoutParams.WRAP_CONTENT));

		plusButton = new TextView(context);
		plusButton.setText("+");
		plusButton.setGravity(Gravity.CENTER);
		plusButton.setTextSize(20);
		plusButton.setOnClickListener(new StepClickListener(this, 1));
		addView(plusButton, new LayoutParams(size, size));
	}

	/** false: the count can only be changed with the buttons. */
	public void setEditable(boolean editable) {
		// Turning focus off keeps the keyboard away, while the buttons still change the count.
		countEdit.setFocusable(editable);
		countEdit.setFocusableInTouchMode(editable);
		countEdit.setCursorVisible(editable);
	}

	/** A count above the new maximum is lowered to it (but not below 1). */
	public void setMax(int max) {
		this.max = max;
		// A maximum below 1 leaves the count alone; with count 5, setMax(3) sets the count to 3
		// and notifies the listener.
		if (count > max && max >= 1) {
			setCount(max);
		}
	}

	public int getMax() {
		return max;
	}

	public void setCount(int count) {
		this.count = count;
		updating = true;
		countEdit.setText(String.valueOf(count));
		// Puts the cursor after the last digit.
		countEdit.setSelection(countEdit.getText().length());
		updating = false;
		if (listener != null) {
			listener.onChange(count);
		}
	}

	public int getValue() {
		return count;
	}

	public void setOnChange(OnChangeListener listener) {
		this.listener = listener;
	}

	private void step(int delta) {
		int next = count + delta;
		// Minus stops at 1 and plus stops at max; only increases are checked against max, so a
		// typed count above it can still be stepped down. From 1, minus gives 0 and is ignored.
		if (next < 1 || (delta > 0 && next > max)) {
			return;
		}
		setCount(next);
	}

	private void typed(String text) {
		if (updating) {
			return;
		}
		try {
			// An emptied field, or digits beyond int range (parseInt throws), become 0, which is
			// stored and reported like any other value.
			count = text.length() == 0 ? 0 : Integer.parseInt(text);
		} catch (NumberFormatException e) {
			count = 0;
		}
		if (listener != null) {
			listener.onChange(count);
		}
	}

	private static final class StepClickListener implements View.OnClickListener {
		private final MyRange range;
		private final int delta;

		StepClickListener(MyRange range, int delta) {
			this.range = range;
			this.delta = delta;
		}

		@Override
		public void onClick(View v) {
			range.step(delta);
		}
	}

	private static final class CountWatcher implements TextWatcher {
		private final MyRange range;

		CountWatcher(MyRange range) {
			this.range = range;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			range.typed(s.toString());
		}
	}
}
