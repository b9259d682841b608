/*
 * Backs the comment list of the detail page, choosing a row form for each WeiboStatus. Entries
 * with empty text are comments with avatar, name and content, and each part is hidden when its
 * data is empty. A MoreTipItem with text becomes a load-more row whose tap reloads through
 * MoreClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboCommentAdapter extends BaseAdapter
{

  private LayoutInflater inflater;
  BaseActivity activity;
  ArrayList comments;
  final WeiboDetailPageView detailView;

  public WeiboCommentAdapter(WeiboDetailPageView detailview,BaseActivity activity, ArrayList comments)
  {
    detailView = detailview;
    this.activity = activity;
    inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.comments = comments;
  }

  public final int getCount()
  {
    return comments.size();
  }

  public final Object getItem(int position)
  {
    return comments.get(position);
  }

  public final long getItemId(int position)
  {
    // Every row reports id 0, so ids do not tell rows apart.
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    WeiboStatus comment = (WeiboStatus)comments.get(position);
    if (comment==null)
    	return convertView;
    // Empty text is tested first, so a MoreTipItem with empty text is drawn as a comment row. A
    // non-empty entry that is not a MoreTipItem gets back the passed view unchanged.
    if (comment.text.equals(""))
    {
    	WeiboCommentViewHolder holder;
      // The load-more row never sets a tag, so a recycled one fails this check and a fresh comment
      // row is inflated instead.
      if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof WeiboCommentViewHolder))){
        holder = new WeiboCommentViewHolder(this);

        convertView = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
        holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
        holder.name = (TextView)convertView.findViewById(R.id.name);
        holder.content = (TextView)convertView.findViewById(R.id.content);
        // The shared layout's more label stays hidden in comment rows.
        convertView.findViewById(R.id.more).setVisibility(View.GONE);
        convertView.setTag(holder);
      }else{
        holder = (WeiboCommentViewHolder)convertView.getTag();
      }
      if (!comment.user.avatarUrl.equals(""))
      {
        holder.avatar.setVisibility(View.VISIBLE);
        // 32 dp is converted to pixels for the device and used as both the width and the height of
        // the requested avatar image.
        int size = DensityUtil.dip2px(activity, 32.0F);
        activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, comment.user.avatarUrl, size, size), holder.avatar, activity.icon, 0, 0, null, 0);
        holder.avatar.setOnClickListener(new AvatarClickListener(this,comment));
      }else{
        holder.avatar.setVisibility(View.GONE);
      }
      if (!comment.user.name.equals(""))
      {
        holder.name.setVisibility(View.VISIBLE);
        holder.name.setText(comment.user.name);
        holder.name.setOnClickListener(new NameClickListener(this,comment));
      }else{
        holder.name.setVisibility(View.GONE);
      }
      if ((comment.textParts != null) && (comment.textParts.size() != 0))
      {
        holder.content.setVisibility(View.VISIBLE);
        // The detail view renders the parsed parts into the content text view.
        WeiboDetailPageView.showComments(detailView,  comment.textParts, holder.content);
      }else{
    	  holder.content.setVisibility(View.GONE);
      }
    }else if (comment instanceof MoreTipItem){
    	// Load-more rows are inflated fresh every time, with the other views hidden and the more
    	// label shown in the summary colour.
    	convertView = inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
        TextView moreText = (TextView)convertView.findViewById(R.id.more);
        moreText.setTextColor(this.detailView.getResources().getColor(R.color.listsummarycolor));
        moreText.setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.avatar).setVisibility(View.GONE);
        convertView.findViewById(R.id.name).setVisibility(View.GONE);
        convertView.findViewById(R.id.content).setVisibility(View.GONE);
        moreText.setText(comment.text);
        convertView.setOnClickListener(new MoreClickListener(this));
    }
    return convertView;
  }
}
