/*
 * Opens ImageViewDialogActivity for a post picture, passing the bound item's pictureUrl as the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

final class PersonImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private WeiboItem item;
	
	PersonImageClickListener(PersonDetailAdapter adapter, WeiboItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.pictureUrl);
		adapter.activity.startActivity(intent);
	}
}
