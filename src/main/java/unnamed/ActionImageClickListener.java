/*
 * Opens ImageViewDialogActivity when a related image is tapped, and passes the catalog entry's
 * source ID to it as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;
import com.zenvevan.www.client1305663.view.ActionView;

/**
 * 相关图片监听器
 */
public final class ActionImageClickListener implements View.OnClickListener {
	/**
	 * 视图
	 */
	private ActionView view;

	/**
	 * catalogentry
	 */
	private CatalogEntry item;

	public ActionImageClickListener(final ActionView view, final CatalogEntry item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(ActionView.getActivity(view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);// 图片源ID
		// The same activity, taken from the ActionView, both builds the Intent and starts it.
		ActionView.getActivity(view).startActivity(intent);
	}
}
