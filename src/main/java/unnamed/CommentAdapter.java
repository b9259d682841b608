/*
 * Binds the comment list's rows. Each CommentItem becomes either a full comment row or, when its
 * avatar is null, a load-more row that shows only a spinner. Comment rows reuse a
 * CommentViewHolder kept in the view's tag and show or hide each field by whether its value is
 * empty. They also get delete and reply listeners that capture the item and its position. The item
 * list is shared with the list view's state: CommentListMerger swaps it in and
 * DeleteAnimationListener removes from it, and each change is followed by notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
   /**
    * Supplies the image loader, the screen width and the fallback icon used for avatars.
    */
   BaseActivity activity;
   private LayoutInflater inflater;
   /**
    * Package-private so CommentListMerger can replace it and the click listeners can read it.
    */
   ArrayList<CommentItem> items;
   final WeShopCommentListView listView;

   public CommentAdapter(WeShopCommentListView listView, BaseActivity activity, ArrayList<CommentItem> items) {
      this.listView = listView;
      this.activity = activity;
      this.inflater = LayoutInflater.from(activity);
      this.items = items;
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Ids are row positions, so they shift when an earlier comment is removed.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView;
      done: {
         CommentItem item = this.items.get(position);
         if(item == null) {
            itemView = convertView;
         } else {
            CommentViewHolder holder;
            if(item.avatar == null) {
               // an item without avatar is the "load more" row
               if(WeShopCommentListView.isLoading(this.listView) && AppHelper.isLoadMoreRow(convertView)) {
                  // While a page is loading and the recycled view is already a load-more row, it
                  // is returned unchanged, so nothing is inflated again.
                  itemView = convertView;
                  break done;
               }

               // Otherwise a fresh load-more row is inflated each time. It gets no tag, so the tag
               // check below never treats it as a comment row.
               convertView = this.inflater.inflate(R.layout.listitemfull, null);
               convertView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
               convertView.findViewById(R.id.listicon).setVisibility(View.GONE);
               convertView.findViewById(R.id.imgsmall).setVisibility(View.GONE);
               convertView.findViewById(R.id.summary).setVisibility(View.GONE);
               convertView.findViewById(R.id.adddate).setVisibility(View.GONE);
               convertView.findViewById(R.id.actionbtn).setVisibility(View.GONE);
               convertView.findViewById(R.id.title).setVisibility(View.GONE);
               itemView = convertView;
               convertView.setOnClickListener(new LoadMoreClickListener(this));
               break done;
            }

            // A view is reused only if it carries a tag. A null convertView or an untagged
            // load-more row leads to a new comment layout and holder.
            if(convertView != null && convertView.getTag() != null) {
               holder = (CommentViewHolder)convertView.getTag();
               itemView = convertView;
            } else {
               convertView = this.inflater.inflate(R.layout.shop_detailpage_comment_item, null);
               holder = new CommentViewHolder(this.listView);
               holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
               holder.nameView = (TextView)convertView.findViewById(R.id.name);
               holder.infoIcon = (ImageView)convertView.findViewById(R.id.info);
               holder.contentView = (TextView)convertView.findViewById(R.id.content);
               holder.dateView = (TextView)convertView.findViewById(R.id.date);
               holder.menuIcon = (ImageView)convertView.findViewById(R.id.menu);
               holder.deleteButton = (TextView)convertView.findViewById(R.id.btnDelete);
               convertView.setTag(holder);
               itemView = convertView;
            }

            // Past the load-more branch, avatar is non-null. Name, content and date must be
            // non-null as well, since equals is called on each.
            if(!item.avatar.equals("")) {
               holder.avatar.setVisibility(View.VISIBLE);
               // The requested image size is the screen width by 73.9% of it, in integer maths: a
               // width of 1080 gives 1080 * 739 / 1000 = 798.
               this.activity.imageLoader.display(this.activity, AppHelper.getImageUrl(this.activity, item.avatar, this.activity.screenWidth, this.activity.screenWidth * 739 / 1000), holder.avatar, this.activity.icon, 0, 0, null, 0);
            } else {
               holder.avatar.setVisibility(View.GONE);
            }

            if(!item.name.equals("")) {
               holder.nameView.setVisibility(View.VISIBLE);
               holder.nameView.setText(item.name);
            } else {
               holder.nameView.setVisibility(View.GONE);
            }

            // Type 0 hides the badge, 1 shows icon_shoper, and any other value shows icon_buyer.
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

            if(item.deletable) {
               holder.deleteButton.setVisibility(View.VISIBLE);
               // A new listener is set on every bind, so a recycled row deletes the item it now
               // shows.
               holder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, item, position));
            } else {
               holder.deleteButton.setVisibility(View.GONE);
            }

            // Rebound on every bind for the same reason, so a reply targets the current item and
            // position.
            holder.menuIcon.setOnClickListener(new ReplyClickListener(this, item, position));
         }
      }

      return itemView;
   }
}
