/*
 * Opens ImageViewDialogActivity for the forwarded status's image, passing its URL as the
 * "SourceID" extra. The bind task installs this only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

final class WeiboDetailForwardImageClickListener implements View.OnClickListener {
	private WeiboDetailBindTask owner;
	private WeiboStatus item;

	WeiboDetailForwardImageClickListener(WeiboDetailBindTask owner, WeiboStatus item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		owner.activity.startActivity(intent);
	}
}
