/*
 * Keeps an ActionTextModelLayout's text input to at most 140 characters and shows the current
 * length in its count label. On each change the label is rewritten; when the text is over the
 * limit, it is cut to 140 and the count turns red, and otherwise the count uses the list summary
 * colour.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ActionView;

public final class ActionTextWatcher implements TextWatcher {

	private ActionView view;

	private ActionTextModelLayout layout;

	public ActionTextWatcher(final ActionView view,
			final ActionTextModelLayout layout) {
		this.view = view;
		this.layout = layout;
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		// The label shows the length followed by the sendnum string resource, so 25 typed
		// characters show as 25 plus that suffix.
		layout.textCount.setText(layout.textInput.getText().length()
				+ view.getResources().getString(R.string.sendnum));
		// The limit is 140 characters; for example, pasting to reach 150 characters keeps only the
		// first 140, taken with subSequence(0, 140).
		if (layout.textInput.getText().length() > 140) {
			// 多于140字时截断并将字数标红
			layout.textInput.setText(layout.textInput.getText()
					.subSequence(0, 140));
			layout.textCount.setTextColor(Color.RED);
		} else {
			layout.textCount.setTextColor(view.getResources().getColor(
					R.color.listsummarycolor));
		}
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) { // 输入前触发此函数
	}

	@Override
	public final void afterTextChanged(final Editable editable) {
		if (layout.textInput.getText().length() > 140) {
			layout.textInput.getText().subSequence(0, 140);
		}
	}
}
