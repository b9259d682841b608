/*
 * Click listener for a label row: it first records the row's ActionItem as the list view's current
 * label, then starts a load with the adapter's activity.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListView;

final class LabelItemClickListener implements View.OnClickListener {

	private CListLabelAdapter adapter;
	private ActionItem item;
	
	LabelItemClickListener(CListLabelAdapter adapter, ActionItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public void onClick(View v) {
		CListView.setCurrentLabel(
				adapter.listView,
				item);
		CListView.startLoad(
				adapter.listView,
				adapter.activity);
	}

}
