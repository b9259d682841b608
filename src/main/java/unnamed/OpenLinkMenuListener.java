/*
 * Opens the content view's current URL with an ACTION_VIEW intent so another app shows it. Nothing
 * happens when there is no URL, and the click is never consumed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class OpenLinkMenuListener implements MenuItem.OnMenuItemClickListener {

	//Fields
	private ContentShowView view;
	
	public OpenLinkMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		if (ContentShowView.getUrl(view) != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(ContentShowView.getUrl(view)));
			ContentShowView.getActivity(view).startActivity(intent);
		}
		return false;
	}
}
