package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListFullView;

final class FeedReloadClickListener implements View.OnClickListener{
	private FeedListAdapter adapter;
	FeedReloadClickListener(FeedListAdapter adapter){
		this.adapter=adapter;
	}
	
	/**
	 * Sets the loading flag and swaps the row to its loading indicator on the UI thread. Then it
	 * prepares the load and runs it on a new thread.
	 */
	public final void onClick(View pView) {
		// A tap while a page loads starts nothing; the load is marked before its thread starts.
		if (CListFullView.isLoading(adapter.listView))
			return;
		CListFullView.setLoading(adapter.listView, true);
		
		pView.findViewById(R.id.title).setVisibility(View.GONE);
		pView.findViewById(R.id.summary).setVisibility(View.GONE);
		pView.findViewById(R.id.loading).setVisibility(View.VISIBLE);

		CListFullView.prepareLoad(adapter.listView);
		new Thread(CListFullView.getLoadTask(adapter.listView)).start();		
	}
}
