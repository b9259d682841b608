/*
 * Responds to gallery selection changes. It lets the host's mainView take touches only while the
 * first item is selected, and starts loading the next page once the selection reaches the last
 * loaded item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.view.CListGalleryView;

public final class CListGallerySelectListener implements AdapterView.OnItemSelectedListener {
	private CListGalleryView view;
    private ListInfo listInfo;
    public CListGallerySelectListener(CListGalleryView view,ListInfo listInfo){
    	this.view=view;
    	this.listInfo=listInfo;
    }
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
				
		if(position==0){
			CListGalleryView.getHostActivity(view).mainView.setTouchable(true);
		} else {
			CListGalleryView.getHostActivity(view).mainView.setTouchable(false);
		}
		
		// listInfo.items.size() is used as the page size. With 10 items on page 2, position 19
		// (10*2-1) triggers the load, but only if more pages remain and no load is running. The
		// flag is set before the thread starts.
		if (listInfo.items.size()*CListGalleryView.getPage(view)-1==position && CListGalleryView.getPage(view)<CListGalleryView.getPageCount(view) && !CListGalleryView.isLoading(view)) {
			CListGalleryView.setLoading(view,true);
			CListGalleryView.prepareLoad(view);
			new Thread(CListGalleryView.getLoadTask(view)).start();
    	}
	}

	public void onNothingSelected(AdapterView<?> parent) {	
	}
}
