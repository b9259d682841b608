/*
 * Back button for the content view: it steps back while the history holds more than one entry, and
 * otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentBackClickListener implements View.OnClickListener {

	//Fields
	private ContentShowView view;
	
	//Methods
	public ContentBackClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		if (ContentShowView.getHistory(view).size() > 1) {
			view.goBack();
		} else {
			ContentShowView.getActivity(view).finish();
		}
		return;
	}
}
