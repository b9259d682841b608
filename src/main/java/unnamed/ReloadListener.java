/*
 * Load callback that answers a refresh request by reloading the content view's WebView page.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ReloadListener implements LoadCallback{

	private ContentShowView view;
	
	public ReloadListener(ContentShowView view){
		this.view = view;
	}
	
	@Override
	public void onRefresh() {
		ContentShowView.getWebView(view).reload();
	}

}
