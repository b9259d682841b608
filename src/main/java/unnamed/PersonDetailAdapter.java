/*
 * Binds a list of WeiboItem posts to list rows, reusing row views through a PersonViewHolder kept
 * in the view tag. Each text or image part is shown only when its string is non-empty and is
 * hidden otherwise. A row shows either the post's own picture or its retweet block, never both.
 * Picture clicks open ImageViewDialogActivity through PersonImageClickListener or
 * PersonReTweetImageClickListener. Each row also gets a pressed-colour touch listener and an item
 * click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
	
	private ArrayList items;
	/**
	 * Read by the picture click listeners to start the viewer activity.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;
	
	PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
		this.items = items;
		this.activity = activity;
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		WeiboItem temp = (WeiboItem)items.get(position);
		// A null entry returns convertView untouched, which is null when no row is being recycled.
		if(temp == null) {
			return convertView;
		}
		
		PersonViewHolder holder = null;
		// The instanceof check keeps a row tagged with some other object from being cast; such
		// rows are inflated anew.
		if(convertView != null && convertView.getTag() != null && ((convertView.getTag() instanceof PersonViewHolder))) {
			holder = (PersonViewHolder) convertView.getTag();
		}else{
			holder = new PersonViewHolder(this);
			convertView = inflater.inflate(R.layout.detailpage_weiboperson_item, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.content = (TextView) convertView.findViewById(R.id.Content);
			holder.picture = (ImageView) convertView.findViewById(R.id.Picture);
			holder.reTweetLayout = (RelativeLayout) convertView.findViewById(R.id.reTweet);
			holder.reTweetName = (TextView) convertView.findViewById(R.id.reTweetName);
			holder.reTweetContent = (TextView) convertView.findViewById(R.id.reTweetContent);
			holder.reTweetPicture = (ImageView) convertView.findViewById(R.id.reTweetPicture);
			holder.createTime = (TextView) convertView.findViewById(R.id.CreateTime);
			holder.commentNumber = (TextView) convertView.findViewById(R.id.CommentNumber);
			holder.forwardNumber = (TextView) convertView.findViewById(R.id.ForwardNumber);
			convertView.setTag(holder);
		}
		
		int pictureSize = 0;

		// The fields are compared with equals, so each must be non-null. An empty string hides the
		// matching view.
		if(!temp.avatarUrl.equals("")) {
			holder.avatar.setVisibility(View.VISIBLE);
			int avatarSize = DensityUtil.dip2px(activity, 32);
			activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, temp.avatarUrl, avatarSize, avatarSize),
					holder.avatar, activity.icon, 0, 0, null, 0);
		} else {
			holder.avatar.setVisibility(View.GONE);
		}
		
		if(!temp.name.equals("")) {
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(temp.name);
		} else {
			holder.name.setVisibility(View.GONE);
		}
		
		if(!temp.content.equals("")) {
			holder.content.setVisibility(View.VISIBLE);
			holder.content.setText(temp.content);
		} else {
			holder.content.setVisibility(View.GONE);
		}
		
		
		// A post picture takes priority: the retweet block is hidden whenever pictureUrl is set,
		// even if reTweet is non-null.
		if(!temp.pictureUrl.equals("")) {
			holder.picture.setVisibility(View.VISIBLE);
			holder.reTweetLayout.setVisibility(View.GONE);
			pictureSize = DensityUtil.dip2px(activity, 150);
			activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, temp.pictureUrl, pictureSize, pictureSize),
					holder.picture, activity.icon, 0, 0, null, 0);
			holder.picture.setOnClickListener(new PersonImageClickListener(this, temp));
		} else {
			// With neither a picture nor a retweet, both blocks are hidden.
			if(temp.reTweet == null) {
				holder.reTweetLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
			} else {
				holder.reTweetLayout.setVisibility(View.VISIBLE);
				holder.picture.setVisibility(View.GONE);
				if(temp.reTweet != null) {
					WeiboReTweet reTweet = temp.reTweet;
					if(!reTweet.name.equals("")) {
						holder.reTweetName.setVisibility(View.VISIBLE);
						holder.reTweetName.setText(reTweet.name);
					} else {
						holder.reTweetName.setVisibility(View.GONE);
					}
					
					if(!reTweet.content.equals("")) {
						holder.reTweetContent.setVisibility(View.VISIBLE);
						holder.reTweetContent.setText(reTweet.content);
					} else {
						holder.reTweetContent.setVisibility(View.GONE);
					}
					
					// The retweet picture is requested at the same 150 size as a post picture and
					// gets its own listener, bound to this retweet.
					if(!reTweet.pictureUrl.equals("")) {
						holder.reTweetPicture.setVisibility(View.VISIBLE);
						pictureSize = DensityUtil.dip2px(activity, 150);
						activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, reTweet.pictureUrl, pictureSize, pictureSize),
								holder.reTweetPicture, activity.icon, 0, 0, null, 0);
						holder.reTweetPicture.setOnClickListener(new PersonReTweetImageClickListener(this, reTweet));
					} else {
						holder.reTweetPicture.setVisibility(View.GONE);
					}
					
					// The comment and forward counts are set only in this branch, from the
					// retweet, as the label string followed by the number.
					holder.commentNumber.setText(activity.getString(R.string.comment) + reTweet.commentCount);
					holder.forwardNumber.setText(activity.getString(R.string.forward) + reTweet.forwardCount);
				}
			}
		}
		
		if(!temp.createTime.equals("")) {
			holder.createTime.setVisibility(View.VISIBLE);
			holder.createTime.setText(temp.createTime);
		} else {
			holder.createTime.setVisibility(View.GONE);
		}
		
		// Listeners and background are reset on every bind because the row may be recycled from
		// another position. The colour reset also clears a pressed colour left by
		// ItemTouchListener.
		convertView.setOnTouchListener(new ItemTouchListener(this));
		convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
		convertView.setClickable(true);
		convertView.setOnClickListener(new PersonDetailItemClickListener(this, temp));
		
		return convertView;
	}
}
