/*
 * Caches the child views of one post row. They are found once at inflation and kept in the row's
 * tag, so recycled rows skip the lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PersonViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;
	ImageView picture;
	RelativeLayout reTweetLayout;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;
	TextView commentNumber;
	TextView forwardNumber;
	TextView createTime;
	
	PersonViewHolder(PersonDetailAdapter adapter) {}
}
