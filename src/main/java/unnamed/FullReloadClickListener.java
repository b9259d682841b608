package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListFullView;

final class FullReloadClickListener implements View.OnClickListener{
	private CListFullAdapter adapter;
	FullReloadClickListener(CListFullAdapter adapter){
		this.adapter=adapter;
	}
	/**
	 * Switches the header row to its loading indicator before preparing the load and starting the
	 * load task on a new thread.
	 */
	public final void onClick(View pView) {
		// A tap while a page loads starts nothing; the load is marked before its thread starts.
		if (CListFullView.isLoading(adapter.view))
			return;
		CListFullView.setLoading(adapter.view, true);
		
		pView.findViewById(R.id.title).setVisibility(View.GONE);
		pView.findViewById(R.id.summary).setVisibility(View.GONE);
		pView.findViewById(R.id.loading).setVisibility(View.VISIBLE);

		CListFullView.prepareLoad(adapter.view);
		new Thread(CListFullView.getLoadTask(adapter.view)).start();		
	}
}
