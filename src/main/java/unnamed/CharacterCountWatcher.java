/*
 * Keeps the evaluation view's counter text in step with the input, showing how many of 140
 * characters remain after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

public final class CharacterCountWatcher implements TextWatcher {
	
	private WeShopEvaluationView evaluationView;
	
	public CharacterCountWatcher(WeShopEvaluationView evaluationView) {
		super();
		this.evaluationView = evaluationView;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) { }

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) { }

	@Override
	public final void afterTextChanged(Editable s) {
		// The count is not clamped, so 150 characters gives -10, which is shown as is.
		int left = 140 - s.length();
		// Each "#" in the shopleftcount string is replaced by the remaining count.
		WeShopEvaluationView.getCountText(evaluationView).setText(WeShopEvaluationView.getContext(evaluationView).getString(R.string.shopleftcount).replace("#", String.valueOf(left)));
	}
}
