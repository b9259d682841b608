/*
 * List adapter for the gallery's item list that draws each item in one of two row layouts. Items
 * whose detail kind is 1 get a shop row with an image, a title, a promotion price and a
 * struck-through original price. All other items get a photo row with an image, a title and a
 * comment. Rows are recycled through view holders stored as each view's tag. GalleryUpdateRunnable
 * swaps the items field and notifies the adapter as pages arrive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListGalleryView;

import java.util.ArrayList;

/**
 * gallery view
 * shop gallery adapter
 *
 */
public final class ShopGalleryAdapter extends BaseAdapter
{
  private BaseActivity activity;
  /**
   * Package-visible so GalleryUpdateRunnable can point it at the current list; it starts as the
   * gallery's item list.
   */
  ArrayList items;
  private LayoutInflater inflater;
private CListGalleryView galleryView;
  
  ShopGalleryAdapter(CListGalleryView galleryView, BaseActivity activity)
  {
	  this.galleryView = galleryView;
    this.items = CListGalleryView.getItemList(galleryView);
    this.activity = activity;
    this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids change when items are inserted or removed.
    return paramInt;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ListItem listItem = (ListItem)this.items.get(position);
    View itemView = convertView;
    // This is set only for kind 1. A null detail, kind 0 or a kind with no case (for example 2)
    // leaves it false, so that item gets the photo row.
    boolean flag = false;
    if ((listItem.detail != null) && (listItem.detail.kind != 0))
    {
      ShopItemViewHolder viewHolder = null;
      switch (listItem.detail.kind)
      {
      case 1:
        flag = true;
        // A recycled view is reused only if its tag is a shop holder; otherwise a photo row would
        // be filled with shop fields it lacks.
        if ((itemView != null) && (itemView.getTag() != null) && ((itemView.getTag() instanceof ShopItemViewHolder)))
        {
          viewHolder = (ShopItemViewHolder)itemView.getTag();
        }
        else
        {
          viewHolder = new ShopItemViewHolder(this, (byte)0);
          itemView = this.inflater.inflate(R.layout.listitemgallery_shop, null);
          viewHolder.imageView = ((ImageView)itemView.findViewById(R.id.galleryimg));
          viewHolder.titleView = ((TextView)itemView.findViewById(R.id.title));
          viewHolder.promotionPriceView = ((TextView)itemView.findViewById(R.id.PromotionPrice));
          viewHolder.originalPriceView = ((TextView)itemView.findViewById(R.id.OriginalPrice));
          // The title width is three fifths of the screen, for example 432 px on a 720 px screen.
          viewHolder.titleView.getLayoutParams().width = (this.activity.screenWidth * 3 / 5);
          itemView.setTag(viewHolder);
        }
        // Empty fields hide their view. Because rows are recycled, each field sets visibility in
        // both branches so an earlier item's state does not remain.
        if (!listItem.detail.shop.imageUrl.equals(""))
        {
          viewHolder.imageView.setVisibility(View.VISIBLE);
          // The image is a square whose side is the gallery's image width, and the URL requests
          // that width with height 0.
          viewHolder.imageView.getLayoutParams().width = CListGalleryView.getImageWidth(this.galleryView);
          viewHolder.imageView.getLayoutParams().height = CListGalleryView.getImageWidth(this.galleryView);
          this.activity.imageLoader.display(this.activity, AppHelper.getImageUrl(this.activity, listItem.detail.shop.imageUrl, CListGalleryView.getImageWidth(this.galleryView), 0), viewHolder.imageView, this.activity.icon, CListGalleryView.getImageWidth(this.galleryView), 0, null, 0);
        }
        else
        {
          viewHolder.imageView.setVisibility(View.GONE);
        }
        if (!listItem.detail.shop.title.equals(""))
        {
          viewHolder.titleView.setVisibility(View.VISIBLE);
          viewHolder.titleView.setText(Html.fromHtml(listItem.detail.shop.title));
        }
        else
        {
          viewHolder.titleView.setVisibility(View.GONE);
        }
        if (!listItem.detail.shop.promotionPrice.equals(""))
        {
          viewHolder.promotionPriceView.setVisibility(View.VISIBLE);
          viewHolder.promotionPriceView.setText(this.activity.getString(R.string.yuan) + listItem.detail.shop.promotionPrice);
        }
        else
        {
          viewHolder.promotionPriceView.setVisibility(View.GONE);
        }
        // The original price shows only when it is neither "0" nor empty.
        if ((!listItem.detail.shop.originalPrice.equals("0")) && (!listItem.detail.shop.originalPrice.equals("")))
        {
          viewHolder.originalPriceView.setVisibility(View.VISIBLE);
          viewHolder.originalPriceView.setText(this.activity.getString(R.string.yuan) + listItem.detail.shop.originalPrice);
          // Strike through the old price, keeping the paint flags already set.
          viewHolder.originalPriceView.getPaint().setFlags(viewHolder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else
        {
          viewHolder.originalPriceView.setVisibility(View.GONE);
        }
      }
    }
    // Photo row, built the same way with its own holder type.
    if (!flag)
    {
      AppHelper.log("大图轮播列表 view new");
      ListRowHolder viewHolder = null;
      // The tag type check keeps a recycled shop row from being used as a photo row.
      if ((itemView != null) && (itemView.getTag() != null) && ((itemView.getTag() instanceof ListRowHolder)))
      {
        viewHolder = (ListRowHolder)itemView.getTag();
      }
      else
      {
        viewHolder = new ListRowHolder(this, (byte)0);
        itemView = this.inflater.inflate(R.layout.photo_list_child, null);
        viewHolder.icon = ((ImageView)itemView.findViewById(R.id.galleryimg));
        // Minimum width and height reserve a square of the image width before the image loads.
        viewHolder.icon.setMinimumHeight(CListGalleryView.getImageWidth(this.galleryView));
        viewHolder.icon.setMinimumWidth(CListGalleryView.getImageWidth(this.galleryView));
        viewHolder.title = ((TextView)itemView.findViewById(R.id.childtitle));
        viewHolder.subtitle = ((TextView)itemView.findViewById(R.id.childcomment));
        itemView.setTag(viewHolder);
      }
      this.activity.imageLoader.display(this.activity, AppHelper.getImageUrl(this.activity, listItem.image, CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView)), viewHolder.icon, this.activity.icon, 0, 0, null, 0);
      // title and comment must be non-null here; an empty string hides the matching view.
      if ((listItem.title.equals("")))
      {
        viewHolder.title.setVisibility(View.GONE);
      } 
      else
      {
        viewHolder.title.setVisibility(View.VISIBLE);
        viewHolder.title.setText(Html.fromHtml(listItem.title));
      }
      if ((listItem.comment.equals("")))
      {
        viewHolder.subtitle.setVisibility(View.GONE);
      } 
      else
      {
        viewHolder.subtitle.setVisibility(View.VISIBLE);
        viewHolder.subtitle.setText(Html.fromHtml(listItem.comment));
      }
    }
    return itemView;
  }
}
