/*
 * Editor action listener that ignores its view argument and returns false, so every editor action
 * keeps its default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.ActionView;

public final class MultilineEditorActionListener implements TextView.OnEditorActionListener {

	public MultilineEditorActionListener(ActionView view) {
	}

	public final boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		return false;
	}

}
