/*
 * Click listener that makes the activity select the sub-tab at the index fixed when the listener
 * was built, passing true to selectSubTab.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;

public final class ChannelTabClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int index;

	public ChannelTabClickListener(final BaseActivity activity, final int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(final View v) {
		activity.selectSubTab(index, true);
	}
}
