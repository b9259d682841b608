/*
 * Binds the page's comments into rows and shows or hides each field depending on whether it is
 * empty. It also wires each row's delete and menu icons to listeners that carry the adapter, the
 * item and the position. The comments list is shared: RemoveAnimationListener removes items from
 * it after a deletion and then asks the page's adapter to refresh.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Adapter for the comment list. Each row caches its child views in a DetailCommentViewHolder stored in
 * the view tag.
 */
public final class CommentListAdapter extends BaseAdapter
{
	/**
	 * Package-visible so the comment listeners and runnables can reach the page through the
	 * adapter.
	 */
	final WeShopDetailPageView page;
	private LayoutInflater inflater;
	/**
	 * Holds CommentItem objects, because getView casts every element to that type.
	 */
	ArrayList comments;
	
	public CommentListAdapter(WeShopDetailPageView page, ArrayList comments)
	{
		super();
		this.page = page;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
		this.comments = comments;
	}

	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they shift once an earlier comment is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		final CommentItem item = (CommentItem)comments.get(position);
		
		// A null entry returns whatever recycled view was offered, and that view may itself be
		// null.
		if(item == null) { return convertView; }
		View view = convertView;
		DetailCommentViewHolder holder;
        // Child views are looked up once per inflated row and cached in the tag, so recycled rows
        // only read the holder back.
        if (view == null) {
			
        	// Create the comment item
            view = inflater.inflate(R.layout.shop_detailpage_comment_item, null);
            holder = new DetailCommentViewHolder(this);
            holder.avatar = (ImageView)view.findViewById(R.id.avatar);
            holder.nameView = (TextView)view.findViewById(R.id.name);
            holder.infoIcon = (ImageView)view.findViewById(R.id.info);
            holder.contentView = (TextView)view.findViewById(R.id.content);
            holder.dateView = (TextView)view.findViewById(R.id.date);
            holder.menuIcon = (ImageView)view.findViewById(R.id.menu);
            holder.deleteButton = (TextView)view.findViewById(R.id.btnDelete);
            view.setTag(holder);
        } else {
            holder = (DetailCommentViewHolder)(view.getTag());
        }
         
        // Update the view with comment item data
        if(!item.avatar.equals("")) {
        	holder.avatar.setVisibility(View.VISIBLE);
        	// Requests the avatar at screen width by 73.9 percent of that width; for example, a
        	// 1080-wide screen gives 1080 by 798. The activity's icon is also passed to the
        	// loader.
        	WeShopDetailPageView.getActivity(page).imageLoader.display(WeShopDetailPageView.getActivity(page), 
	        						AppHelper.getImageUrl(WeShopDetailPageView.getActivity(page), item.avatar, WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000),
	        						holder.avatar,
	        						WeShopDetailPageView.getActivity(page).icon,
	        						0,
	        						0,
	        						null,
	        						0);
        } else {
        	holder.avatar.setVisibility(View.GONE);
        }
        if(!item.name.equals("")) {
        	holder.nameView.setVisibility(View.VISIBLE);
        	holder.nameView.setText(item.name);
        } else {
        	holder.nameView.setVisibility(View.GONE);
        }
        // Type 0 hides the badge, 1 shows the shopper icon, and any other value shows the buyer
        // icon.
        if(item.type != 0) {
        	holder.infoIcon.setVisibility(View.VISIBLE);
        	if(item.type == 1) {
        		holder.infoIcon.setImageResource(R.drawable.icon_shoper);
        	} else {
        		holder.infoIcon.setImageResource(R.drawable.icon_buyer);
        	}
        } else {
        	holder.infoIcon.setVisibility(View.GONE);
        }
        if(!item.content.equals("")) {
        	holder.contentView.setVisibility(View.VISIBLE);
        	holder.contentView.setText(item.content);
        } else {
        	holder.contentView.setVisibility(View.GONE);
        }
        if(!item.date.equals("")) {
        	holder.dateView.setVisibility(View.VISIBLE);
        	holder.dateView.setText(item.date);
        } else {
        	holder.dateView.setVisibility(View.GONE);
        }
        // Only deletable comments show the delete button, while the menu icon keeps its layout
        // visibility.
        if(item.deletable) {
        	holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
        	holder.deleteButton.setVisibility(View.GONE);
        }

        // New listeners are set on every bind, so a recycled row never keeps the item or position
        // of the row it showed before.
        holder.deleteButton.setOnClickListener(new DetailCommentDeleteClickListener(this, item, position));
        holder.menuIcon.setOnClickListener(new DetailCommentReplyClickListener(this, item, position));
		
		return view;
	}
}
