/*
 * Opens ImageViewDialogActivity for a retweet picture, passing that retweet's pictureUrl under
 * SourceID, the same extra key the post-picture listener uses.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

final class PersonReTweetImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private WeiboReTweet reTweet;
	
	PersonReTweetImageClickListener(PersonDetailAdapter adapter, WeiboReTweet reTweet)
	{
		this.adapter = adapter;
		this.reTweet = reTweet;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", reTweet.pictureUrl);
		adapter.activity.startActivity(intent);
	}
}
