/*
 * Click listener for the picture card set up by ShakeUpdateTask. It looks up the current card when
 * tapped and launches that card's first action.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CShakeView;

final class ShakeCardClickListener4 implements View.OnClickListener {

	private ShakeUpdateTask holder;

	ShakeCardClickListener4(ShakeUpdateTask updater) {
		holder = updater;
	}

	public void onClick(View v) {
		ActionLauncher.launch(CShakeView.getActivity(holder.view),
				(ActionItem) CShakeView.getCurrentCard(holder.view).actions
						.get(0), null);
	}

}
