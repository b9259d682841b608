/*
 * Renders a CListFullView's items as feed rows, holding the view's item list by reference from
 * construction on. Items with detail.kind 2 get a post layout with avatar, texts, counts and
 * either a retweet block or a picture. That layout reuses the recycled view's holder. Every other
 * item gets a freshly inflated plain row with icon, thumbnail, title, summary, date and an action
 * button. Header items become a reload row while the list is not loading, and all other rows get a
 * click listener for their item; the listeners created here reach back through the adapter for its
 * activity and list view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyGridImageView;
import com.zenvevan.www.client1305663.view.CListFullView;

import java.util.ArrayList;

// adapter
public final class FeedListAdapter extends BaseAdapter
{
	/**
	 * listView and activity are package-visible because the click listeners built here read them
	 * through the adapter.
	 */
	final CListFullView listView;
	/**
	 * This is the same list object CListFullView holds, so a removal made through
	 * CListFullView.getItems changes getCount.
	 */
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;
	
	
	FeedListAdapter(CListFullView listview, BaseActivity ac)
	{
		super();
		listView = listview;
		items = CListFullView.getItems(listView);
		activity = ac;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount(){		
		return items.size();
	}
	public final Object getItem(int position){		
		return items.get(position);
	}
	public final long getItemId(int position){		
		return position;
	}
	/**
	 * Posts with detail.kind 2 get the weibo layout. Every other type, including 1, falls
	 * through to the plain layout below.
	 */
	public final View getView(int position, View view, ViewGroup parent) {
		ListItem item = (ListItem)items.get(position);
		// A null entry gets the recycled view back unchanged.
		if (item == null) return view;
		
		// full records whether the post layout was filled; while it is false, the plain row is
		// built below.
		boolean full = false;
		if (item.detail!=null && item.detail.kind!=0){
			switch(item.detail.kind){
			case 1:
				break; 
			case 2:
				// weibo layout
				FullItemHolder holder;				
				
				// A recycled view is reused only if its tag is a FullItemHolder, that is, it was
				// inflated as a post row. Plain rows never set a tag, so they are never reused
				// here.
				if (view!=null && view.getTag()!=null && view.getTag() instanceof FullItemHolder){
					holder = (FullItemHolder)view.getTag();
				}
				else{
					holder = new FullItemHolder();
					
					view = inflater.inflate(R.layout.listitemfull_weibo, null);
					
					// Holder fields are reused under other names: priceView holds the post
					// content, originalPriceView the comment count, statusView the forward count.
					// actionView, loadingView and badge hold the retweet's name, text and picture.
					holder.icon = (ImageView)view.findViewById(R.id.Avatar);
					holder.thumb = (ImageView)view.findViewById(R.id.Picture);
					holder.titleView = (TextView)view.findViewById(R.id.Name);
					holder.summaryView = (TextView)view.findViewById(R.id.CreateTime);
					holder.priceView = (TextView)view.findViewById(R.id.Content);
					holder.originalPriceView = (TextView)view.findViewById(R.id.CommentNumber);
					holder.statusView = (TextView)view.findViewById(R.id.ForwardNumber);
					
					//reTweet
					holder.layout = (RelativeLayout)view.findViewById(R.id.reTweet);
					holder.actionView = (TextView)view.findViewById(R.id.reTweetName);
					holder.loadingView = (TextView)view.findViewById(R.id.reTweetContent);
					holder.badge = (ImageView)view.findViewById(R.id.reTweetPicture);

					view.setTag(holder);					
				}				
				
				// name, createTime and content must be non-null. Visibility is set both ways
				// because a recycled holder may carry the state of an earlier row; an empty string
				// hides its view.
				if (!item.detail.post.name.equals("")){ holder.titleView.setVisibility(View.VISIBLE); holder.titleView.setText(Html.fromHtml(item.detail.post.name)); }
				else holder.titleView.setVisibility(View.GONE);
				
				if (!item.detail.post.createTime.equals("")){ holder.summaryView.setVisibility(View.VISIBLE); holder.summaryView.setText(Html.fromHtml(item.detail.post.createTime)); }
				else holder.summaryView.setVisibility(View.GONE);
				
				if (!item.detail.post.content.equals("")){ holder.priceView.setVisibility(View.VISIBLE); holder.priceView.setText(Html.fromHtml(item.detail.post.content)); }
				else holder.priceView.setVisibility(View.GONE);
				
				// Each count is appended directly to its localized label string.
				holder.originalPriceView.setText(activity.getString(R.string.comment)+item.detail.post.commentCount);
				holder.statusView.setText(activity.getString(R.string.forward)+item.detail.post.forwardCount);
				
				if(!item.detail.post.avatar.equals("")){
					holder.icon.setVisibility(View.VISIBLE);
					// The avatar is requested at 32dp converted to pixels for both width and
					// height.
					final int s32 = DensityUtil.dip2px(activity, 32.0F);
					activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.detail.post.avatar, s32, s32), holder.icon, activity.icon32, 0, 0, null, 0);
				}
				else holder.icon.setVisibility(View.GONE);
				
				
                // A retweet replaces the post's own picture: the thumb is hidden and the retweet
                // block is shown. Without a retweet, the block is hidden and the post picture is
                // shown if it is non-empty.
                if(item.detail.post.retweet != null){
                    holder.layout.setVisibility(View.VISIBLE);
                    holder.thumb.setVisibility(View.GONE);
                    
                    holder.actionView.setText("@"+item.detail.post.retweet.name+":");
                    holder.loadingView.setText(item.detail.post.retweet.content);
                    
                    if(!item.detail.post.retweet.picture.equals("")){
                    	holder.badge.setVisibility(View.VISIBLE);
                    	// Only a width of 150dp in pixels is given; the height argument is 0.
                    	final int s150 = DensityUtil.dip2px(activity, 150.0F);
                        activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.detail.post.retweet.picture, s150, 0), holder.badge, activity.icon, 0, 0, null, 0);
                        holder.badge.setClickable(true);
                        // A new listener is set on every bind, so a recycled row opens the picture
                        // of the item it now shows.
                        holder.badge.setOnClickListener(new ReTweetImageClickListener(this, item));
                    }else holder.badge.setVisibility(View.GONE);
                }
                else{
                    holder.layout.setVisibility(View.GONE);

                    if(!item.detail.post.picture.equals("")){
                    	holder.thumb.setVisibility(View.VISIBLE);
                    	final int s150 = DensityUtil.dip2px(activity, 150.0F);
                        activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.detail.post.picture, s150, 0), holder.thumb, activity.icon, 0, 0, null, 0);
                        holder.thumb.setClickable(true);
                        holder.thumb.setOnClickListener(new PictureClickListener(this, item));
                    }else holder.thumb.setVisibility(View.GONE);
                }
				
				
				full = true;
				
				// The touch listener restores listcolor1, which matches the fixed background set
				// next for every post row.
				view.setOnTouchListener(new TouchHighlightListener(this));
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
				
				break;	
			}
		}
		if (!full){			
			// The plain row is inflated fresh on every call and ignores the recycled view, so it
			// never inherits a post row's holder or content.
			AppHelper.log("微博列表 view new");
			view = inflater.inflate(R.layout.listitemfull, null);
			// Every plain row hides the loading view and shows the list icon; the header handling
			// below uses that listicon view.
			view.findViewById(R.id.loading).setVisibility(View.GONE);
			view.findViewById(R.id.listicon).setVisibility(View.VISIBLE);
						
			// smallIconUrl and image must be non-null. An empty smallIconUrl leaves the icon as
			// the layout defines it.
			if (!item.smallIconUrl.equals("")) {
				ImageView theListImage = (ImageView)view.findViewById(R.id.listicon);
                // The icon is sized to its content rather than the layout's own size.
                theListImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                theListImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.smallIconUrl, 0, 0), theListImage, activity.icon, 0, 0, null, 0);
            }
			if (!item.image.equals("")){
                MyGridImageView theListImage = (MyGridImageView)view.findViewById(R.id.imgsmall);
                theListImage.setVisibility(View.VISIBLE);
                // The thumbnail is requested at 90 by 90, and tapping it goes to
                // FeedImageClickListener for this item.
                activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.image, 90, 90), theListImage, activity.icon, 0, 0, null, 0);
                theListImage.setClickable(true);
                theListImage.setOnClickListener(new FeedImageClickListener(this, item));
            }
			else view.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			
			TextView theListTitle = (TextView)view.findViewById(R.id.title);
			theListTitle.setVisibility(View.VISIBLE);
			theListTitle.setText(Html.fromHtml(item.title));
			
			// The summary and date are hidden when null or empty; otherwise they are shown as
			// parsed HTML.
			if (item.summary!=null && !item.summary.equals("")){
				TextView theListSummary = (TextView)view.findViewById(R.id.summary);
				theListSummary.setText(Html.fromHtml(item.summary));
				theListSummary.setVisibility(View.VISIBLE);
			}
			else view.findViewById(R.id.summary).setVisibility(View.GONE);
						
			if (item.addDate!=null && !item.addDate.equals("")){
				TextView theListDate = (TextView)view.findViewById(R.id.adddate);
				theListDate.setText(Html.fromHtml(item.addDate));
				theListDate.setVisibility(View.VISIBLE);
			}
			else view.findViewById(R.id.adddate).setVisibility(View.GONE);
			
			int abtns = 0;
			// abtns counts actions not marked hidden. For actions [visible, hidden, visible],
			// abtns is 2, and the menu opened from the button still receives all three actions.
			for (int i = 0; i < item.actions.size(); i++) if (!((ActionItem)item.actions.get(i)).hidden) abtns++;
			Button theListActonBtn = (Button)view.findViewById(R.id.actionbtn);
			// With two or more visible actions, the button opens a menu of all the item's
			// actions.
			if (abtns >= 2) {					
				theListActonBtn.setVisibility(View.VISIBLE);
				theListActonBtn.setOnClickListener(new ActionButtonClickListener(this, item));
			}
			else
			if (abtns == 1) {
				// With exactly one visible action, the loop finds it, puts its title on the
				// button, binds ActionClickListener to it and stops.
				for (int i = 0; i < item.actions.size(); i++) if (!((ActionItem)item.actions.get(i)).hidden) {
					theListActonBtn.setVisibility(View.VISIBLE);
					theListActonBtn.setText(((ActionItem)item.actions.get(i)).title);
					ActionItem actionItem =  ((ActionItem)item.actions.get(i));
					theListActonBtn.setOnClickListener(new ActionClickListener(this, actionItem, item));
					break;
				}
			}
			else
				theListActonBtn.setVisibility(View.GONE);
			
			// The touch listener receives the position. The background alternates: odd positions
			// use listcolor1 and even ones listcolor2, so position 3 gets listcolor1.
			view.setOnTouchListener(new AlternatingTouchListener(this, position));		
			if (position%2==1) view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			else view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));	
						
		}

		// A header row is reworked only while the list is not loading: its icon is blanked, the
		// title shown and the summary hidden, and clicks go to FeedReloadClickListener. While
		// loading, it keeps the row built above and no click listener is set here.
		if (item instanceof HeaderItem){
			if (!CListFullView.isLoading(listView)){
				((ImageView)view.findViewById(R.id.listicon)).setImageResource(R.drawable.transparent); 
				TextView theListTitle = (TextView)view.findViewById(R.id.title);
				theListTitle.setVisibility(View.VISIBLE);
				theListTitle.setText(Html.fromHtml(item.title));
				view.findViewById(R.id.summary).setVisibility(View.GONE);				
				view.setOnClickListener(new FeedReloadClickListener(this));
			}
		}
		else{
			// Every non-header row is made clickable, and its click goes to FullItemOpenListener
			// with this item.
			view.setClickable(true);
			view.setOnClickListener(new FullItemOpenListener(this, item));				
		}
		return view;
	}
}
