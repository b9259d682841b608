package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

/**
 * Opens a weibo wall row's own picture in ImageViewDialogActivity, passed as the "SourceID"
 * extra.
 */
final class WeiboPictureClickListener implements View.OnClickListener {
	private WallAdapter adapter;
	private ModuleItem item;

	WeiboPictureClickListener(WallAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.content.weibo.pictureUrl);
		adapter.context.startActivity(intent);
	}
}
