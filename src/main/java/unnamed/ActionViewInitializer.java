/*
 * Builds an ActionView's content from its loaded data. In display mode 0 it adds one field per
 * catalog entry, then a right-aligned row with one button per form action; any other mode hands
 * the whole data to addContent. Afterwards it sets the activity title, marks the view ready and
 * replays any activity result that was held as pending while the view was not ready.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.ActionView;

import java.util.ArrayList;

public final class ActionViewInitializer  implements Runnable{
	final ActionView actionView;
	
	public ActionViewInitializer(ActionView ac){
		actionView = ac;
	}
	
	public final void run(){
		if (ActionView.getData(actionView).displayMode == 0){
			int s = ActionView.getData(actionView).entries.size();
			for (int i = 0; i < s; i++)
				try {
					// A failure adding one entry is swallowed, so the remaining entries are still
					// added; i is passed as the field's position.
					ActionView.addField(actionView, ActionView.getContainer(actionView), (CatalogEntry)ActionView.getData(actionView).entries.get(i), i);
				}
			catch(Exception e){
			
			}
			ActionView.onFieldsAdded(actionView);
			// The button row fills the container's width and places its buttons at the top right.
			LinearLayout linearlayout = new LinearLayout(ActionView.getActivity(actionView));
			linearlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			linearlayout.setOrientation(LinearLayout.HORIZONTAL);
			linearlayout.setGravity(Gravity.TOP | Gravity.RIGHT);
			if (ActionView.getData(actionView).actions != null && ActionView.getData(actionView).actions.size() > 0) {
				for (int k = 0; k < ActionView.getData(actionView).actions.size(); k++) {
					Button button = new Button(ActionView.getActivity(actionView));
					button.setBackgroundResource(R.drawable.detail_button);
					button.setTextColor(actionView.getResources().getColor(R.color.btncolor));
					button.setText(((ActionItem)ActionView.getData(actionView).actions.get(k)).title);
					button.setTextSize(20F);
					button.setPadding(60, 15, 60, 15);
					ActionItem actionitem  = ((ActionItem)ActionView.getData(actionView).actions.get(k));
					ArrayList arraylist = ActionView.getData(actionView).entries;
					// Each button gets the form's full entry list, so its action can read every
					// field.
					button.setOnClickListener(new FormActionClickListener(this, actionitem, arraylist));
					LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutparams.setMargins(0, 20, 8, 0);
					linearlayout.addView(button, layoutparams);
					// The row is removed and re-added on every pass. removeView on a view that is
					// not yet a child does nothing, so after the loop the row is in the container
					// once, at the end.
					ActionView.getContainer(actionView).removeView(linearlayout);
					ActionView.getContainer(actionView).addView(linearlayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}

			}
		} else {
			ActionView.addContent(actionView, ActionView.getContainer(actionView), ActionView.getData(actionView));
		}
		ActionView.getActivity(actionView).showTitleAndList(ActionView.getData(actionView).title, null);
		// Ready is set before the pending result is replayed, so results arriving from now on are
		// handled directly instead of being held.
		ActionView.setReady(actionView, true);
		// A result stored while the view was not ready is handled now, and the flag is cleared so
		// it is not replayed twice.
		if (ActionView.hasPendingResult(actionView)) {
			actionView.handleActivityResult(ActionView.getPendingRequestCode(actionView), ActionView.getPendingResultCode(actionView), ActionView.getPendingData(actionView));
			ActionView.setHasPendingResult(actionView, false);
		}
	}
}
