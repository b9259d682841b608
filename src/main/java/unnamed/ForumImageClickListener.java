package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

/**
 * Opens a forum wall row's picture in ImageViewDialogActivity, passed as the "SourceID" extra.
 */
final class ForumImageClickListener implements View.OnClickListener {
	private WallAdapter adapter;
	private ModuleItem item;

	ForumImageClickListener(WallAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.content.forum.imageUrl);
		adapter.context.startActivity(intent);
	}
}
