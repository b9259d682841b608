/*
 * Opens ShareActivity for a content page: a tap puts the share action and the page title into the
 * intent as extras and starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ShareActivity;
import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {

	//Fields
	private ContentShowView view;
	private ActionItem action;
	private HtmlPageInfo shareInfo;
	
	//Methods
	public ContentShareClickListener(ContentShowView view , ActionItem action , HtmlPageInfo shareInfo) {
		this.view = view;
		this.action = action;
		this.shareInfo = shareInfo;
	}
	
	@Override
	public final void onClick(View v) {
		// The intent's context and the caller of startActivity are both the view's activity, not
		// the context of the clicked view.
		Intent i = new Intent(ContentShowView.getActivity(view), ShareActivity.class);
		i.putExtra("ActionItem", action);
		// Only the title is read from shareInfo.
		i.putExtra("Title", shareInfo.title);
		ContentShowView.getActivity(view).startActivity(i);
	}
}
