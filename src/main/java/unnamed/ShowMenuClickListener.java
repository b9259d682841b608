/*
 * Click handler that shows the activity's menu bar, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;

public final class ShowMenuClickListener implements View.OnClickListener {
	private BaseActivity activity;

	public ShowMenuClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.menuBar.show();
	}
}
