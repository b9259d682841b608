package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

final class GridImageSelectListener implements View.OnClickListener {
	private CListGridImageAdapter adapter;
	private Entry entry;
	GridImageSelectListener(CListGridImageAdapter adapter, Entry entry){
		this.adapter=adapter;
		this.entry=entry;
	}
	/**
	 * Page and sourceId are set before the thread starts, so the load task reads the newly
	 * chosen category from page 1.
	 */
	public final void onClick(View pView) {
		CListGridImgTxtView.setPage(adapter.view,1);
		CListGridImgTxtView.getUrl(adapter.view).sourceId = entry.id;
		CListGridImgTxtView.setLoading(adapter.view,true);
		CListGridImgTxtView.getProgressDialog(adapter.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(adapter.view)).start();
	}
}
