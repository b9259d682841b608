/*
 * Click listener for the goods card set up by ShakeUpdateTask. It reads the shake view's current
 * card at click time, so after a newer shake it launches the newer card's first action.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CShakeView;

final class ShakeCardClickListener implements View.OnClickListener {

	private ShakeUpdateTask holder;

	ShakeCardClickListener(ShakeUpdateTask updater) {
		holder = updater;
	}

	public void onClick(View v) {
		ActionLauncher.launch(CShakeView.getActivity(holder.view),
				(ActionItem) CShakeView.getCurrentCard(holder.view).actions
						.get(0), null);
	}

}
