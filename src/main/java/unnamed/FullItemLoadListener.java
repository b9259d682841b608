package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListFullView;

final class FullItemLoadListener implements View.OnClickListener{
	private CListFullAdapter adapter;
	private Entry entry;
	FullItemLoadListener(CListFullAdapter adapter, Entry entry){
		this.adapter=adapter;
		this.entry=entry;
	}
	/**
	 * A category is opened from page 1. sourceId is set before the thread starts so the load
	 * task reads it.
	 */
	public final void onClick(View pView) {
		CListFullView.setPage(adapter.view, 1);
		
		CListFullView.getUrl(adapter.view).sourceId=entry.id;
		
		CListFullView.setLoading(adapter.view, true);
		CListFullView.beginLoad(adapter.view);
		
		new Thread(CListFullView.getLoadTask(adapter.view)).start();
	}	    
}
