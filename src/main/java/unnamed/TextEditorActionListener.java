/*
 * Editor-action listener that always returns false, so the text view's default handling of the
 * action key still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.ActionView;

public final class TextEditorActionListener implements TextView.OnEditorActionListener {
	public TextEditorActionListener(ActionView view) {}
	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		return false;
	}
}
