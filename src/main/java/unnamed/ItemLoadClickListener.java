package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListView;

/**
 * Load-more row: marks the load as not a refresh and swaps the row's text for its spinner.
 */
final class ItemLoadClickListener implements View.OnClickListener {

	private CListEntryAdapter holder;
	
	ItemLoadClickListener(CListEntryAdapter adapter){
		this.holder = adapter;
	}
	
	public void onClick(View v) {
		// A tap while a page loads starts nothing; the load is marked before its thread starts.
		if (CListView.isLoading(holder.listView))
			return;
		CListView.setLoading(holder.listView, true);
		CListView.setRefreshing(holder.listView, false);
		v.findViewById(R.id.title).setVisibility(View.GONE);
		v.findViewById(R.id.summary).setVisibility(View.GONE);
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		// The page must advance before the worker thread starts, because the task loads the
		// current page.
		CListView.nextPage(holder.listView);
		new Thread(CListView.getLoadTask(holder.listView)).start();
	}

}
