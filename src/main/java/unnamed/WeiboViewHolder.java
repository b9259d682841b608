package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds a weibo wall row's views (listitemfull_weibo), the forwarded post's group included.
 */
final class WeiboViewHolder {
	final WallAdapter adapter;
	ImageView avatar;
	ImageView picture;
	ImageView reTweetPicture;
	TextView name;
	TextView createTime;
	TextView content;
	TextView commentNumber;
	TextView forwardNumber;
	TextView reTweetName;
	TextView reTweetContent;
	RelativeLayout reTweet;

	WeiboViewHolder(WallAdapter adapter) {
		this.adapter = adapter;
	}
}
