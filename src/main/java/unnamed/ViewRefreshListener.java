/*
 * Refresh callback that shows the content view's current page result through its activity's
 * showHtmlInfo.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ViewRefreshListener implements RefreshCallback{
	
	private ContentShowView view;
	
	public ViewRefreshListener(ContentShowView view){
		this.view = view;
	}

	@Override
	public void refresh() {
		ContentShowView.getActivity(view).showHtmlInfo(ContentShowView.getPageResult(view));	
	}

}
