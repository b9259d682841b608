/*
 * Adapter for the view's left item list, building one row per ListItem. Each row's layout comes
 * from the view's type and the item's detail kind: info, shop and forum kinds get their own
 * layouts when the type is 0 or 5, and everything else falls through to the common row with icon,
 * title, summary, date and action button. Rows are recycled through holder objects kept in the
 * view tag. Each bound row gets touch highlighting and a click that launches one of the item's
 * actions. ListLoader swaps this adapter's items and calls notifyDataSetChanged when pages are
 * appended.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.CListView;

import java.util.ArrayList;

//通用列表外觀控管元件(左半)
public final class CListRowAdapter extends BaseAdapter {
  /**
   * Starts as the view's left item list object, which ListLoader may reassign; counts and
   * positions here follow whatever list it holds.
   */
  ArrayList items;
  /**
   * Supplies strings, resources, the image loader and default icons, and is passed on to the
   * listeners that launch actions.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  final CListView listView;
  
  CListRowAdapter(CListView listView, BaseActivity activity) {
    this.listView = listView;
    this.items = CListView.getLeftItems(listView);
    this.activity = activity;
    this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The row position doubles as the id, so ids are not tied to items.
    return position;
  }

  @Override
  public final View getView(int position, View itemView, ViewGroup parent) {
    // A null entry returns the recycled view unchanged, which can itself be null.
    ListItem item = (ListItem) items.get(position);

    if (item == null) {
      return itemView;
      
    } else {
      boolean isCustom = false;
      
      // Custom layouts apply only for view types 5 and 0 and a detail with a nonzero kind. Kind 10
      // passes only when the showMap string is not "0", and then reaches the default case below
      // anyway. Example: type 0 with kind 1 takes the shop layout, while type 3 with kind 1 uses
      // the common row.
      if ((CListView.getType(listView) == 5 || CListView.getType(listView) == 0) && (item.detail != null && item.detail.kind != 0 && !(item.detail.kind == 10 && activity.getString(R.string.showMap).equals("0")))) {
        isCustom = true;
      } else {
        isCustom = false;
      }
      
      if (isCustom) {
        switch (item.detail.kind) {
          // Kind 2, like any kind without its own case, resets isCustom so the common row below is
          // built.
          case 2:
            //普通文章列表，由下面的通用列表處理
            isCustom = false;
            break;
            
          case 4:
            //信息列表
            
            InfoViewHolder holder3;
            
            // A recycled view is reused only when its tag is an InfoViewHolder. A view from
            // another layout, or one with no tag, is inflated anew so the holder's fields match
            // the layout.
            if (itemView == null || itemView.getTag() == null || !(itemView.getTag() instanceof InfoViewHolder)) {
              itemView = inflater.inflate(R.layout.listitem_info, null);
              holder3 = new InfoViewHolder(this);
              
              holder3.title = (TextView) itemView.findViewById(R.id.title);
              holder3.summary = (TextView) itemView.findViewById(R.id.summary);
              holder3.createTime = (TextView) itemView.findViewById(R.id.CreateTime);
              
              itemView.setTag(holder3);
            } else {
              holder3 = (InfoViewHolder) itemView.getTag();
            }
            
            // Each info field is set to GONE when empty, so a reused row never keeps the previous
            // item's text. Title and summary go through Html.fromHtml, while the time is set as
            // plain text.
            if (!(item.detail.info.createTime).equals("")) {
              holder3.createTime.setVisibility(View.VISIBLE);
              holder3.createTime.setText(item.detail.info.createTime);
              
            } else {
              holder3.createTime.setVisibility(View.GONE);
            }
            
            if (!item.detail.info.title.equals("")) {
              holder3.title.setVisibility(View.VISIBLE);
              holder3.title.setText(Html.fromHtml(item.detail.info.title));
              
            } else {
              holder3.title.setVisibility(View.GONE);
            }
            
            if (!item.detail.info.summary.equals("")) {
              holder3.summary.setVisibility(View.VISIBLE);
              holder3.summary.setText(Html.fromHtml(item.detail.info.summary));
              
            } else {
              holder3.summary.setVisibility(View.GONE);
            }
            break;
            
          case 1:
            //商店清單
            
            CListShopViewHolder holder2;
            
            // The shop layout depends on the type: type 5 inflates listitem_shop_b, and any other
            // type inflates listitem_shop_s.
            if (itemView == null || itemView.getTag() == null || !(itemView.getTag() instanceof CListShopViewHolder)) {
              holder2 = new CListShopViewHolder(this);
              
              if (CListView.getType(listView) == 5) {
                itemView = inflater.inflate(R.layout.listitem_shop_b, null);
              } else {
                itemView = inflater.inflate(R.layout.listitem_shop_s, null);
              }
              
              holder2.icon = (ImageView) itemView.findViewById(R.id.listicon);
              holder2.title = (TextView) itemView.findViewById(R.id.title);
              holder2.originalPrice = (TextView) itemView.findViewById(R.id.OriginalPrice);
              holder2.promotionPrice = (TextView) itemView.findViewById(R.id.PromotionPrice);
              holder2.dealNumber = (TextView) itemView.findViewById(R.id.DealNumber);
              holder2.source = (ImageView) itemView.findViewById(R.id.Source);
              holder2.status = (TextView) itemView.findViewById(R.id.Status);
              
              itemView.setTag(holder2);
            } else {
              holder2 = (CListShopViewHolder) itemView.getTag();
            }
            
            //商店小圖
            if (!item.detail.shop.icon.equals("")) {
              holder2.icon.setVisibility(View.VISIBLE);
              
              // The icon width is 95 dip for type 5 and 50 dip otherwise, converted to pixels by
              // DensityUtil.dip2px.
              int width = 0;
              if (CListView.getType(listView) == 5) {
                width = DensityUtil.dip2px(activity, 95.0F);
              } else {
                width = DensityUtil.dip2px(activity, 50.0F);
              }
              
              // The URL asks for a square image, width by width, in the pixel size from dip2px.
              activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.detail.shop.icon, width, width), holder2.icon, activity.icon, 0, 0, null, 0);
              
            } else {
              holder2.icon.setVisibility(View.GONE);
            }
            
            //商品名稱
            if (!item.detail.shop.title.equals("")) {
              holder2.title.setVisibility(View.VISIBLE);
              holder2.title.setText(Html.fromHtml(item.detail.shop.title));
            } else {
              holder2.title.setVisibility(View.GONE);
            }
            
            //促銷價
            if (!item.detail.shop.promotionPrice.equals("0")) {
              // Both prices carry the yuan string as a prefix. The promotion price is shown unless
              // it equals "0".
              holder2.promotionPrice.setVisibility(View.VISIBLE);
              holder2.promotionPrice.setText(activity.getString(R.string.yuan) + item.detail.shop.promotionPrice);
            } else {
              holder2.promotionPrice.setVisibility(View.GONE);
            }
            
            //原價
            if (!item.detail.shop.originalPrice.equals("0") && !item.detail.shop.originalPrice.equals("")) {
              // The original price is shown only when it is neither "0" nor empty.
              holder2.originalPrice.setVisibility(View.VISIBLE);
              holder2.originalPrice.setText(activity.getString(R.string.yuan) + item.detail.shop.originalPrice);
              // Strike-through is added to the paint's existing flags.
              holder2.originalPrice.getPaint().setFlags(holder2.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
              holder2.originalPrice.setVisibility(View.GONE);
            }
            
            //最近交易的數量
            if (item.detail.shop.dealNumber > 0) {
              // The text is the recentlytraded string, then the count, then the orders string. For
              // example, 12 gives that label with 12 in the middle, and a count of 0 or less hides
              // the view.
              holder2.dealNumber.setVisibility(View.VISIBLE);
              holder2.dealNumber.setText(activity.getString(R.string.recentlytraded) + item.detail.shop.dealNumber + activity.getString(R.string.orders));
            } else {
              holder2.dealNumber.setVisibility(View.GONE);
            }
            
            // Code 0 sets holder2.color to 0, the value a new holder starts with. Unknown codes get
            // the same color as 3.
            if (item.detail.shop.color != 0) {
              switch (item.detail.shop.color) {
                case 1:
                  holder2.color = 0xFF8D8D8D;
                  break;
                case 2:
                  holder2.color = 0xFF50892B;
                  break;
                case 3:
                  holder2.color = 0xFFFF4204;
                  break;
                case 4:
                  holder2.color = 0xFF14A3A9;
                  break;
                default:
                  holder2.color = 0xFFFF4204;
              }
            } else {
              holder2.color = 0;
            }
            
            //狀態
            if (!item.detail.shop.status.equals("")) {
              holder2.status.setVisibility(View.VISIBLE);
              // The background uses the color worked out just above, so that step must run first.
              // Color code 0 gives 0, a fully transparent background.
              holder2.status.setBackgroundColor(holder2.color);
              holder2.status.setText(item.detail.shop.status);
            } else {
              holder2.status.setVisibility(View.GONE);
            }
            
            //來源
            if (!item.detail.shop.source.equals("")) {
              holder2.source.setVisibility(View.VISIBLE);
              
              //先檢查是否是R.drawable類別裡的圖示，如果是，就直接從那個類別讀取
              int srcId = DensityUtil.getResourceId(activity, item.detail.shop.source);
              // A source that names a drawable resource yields a nonzero id and is set straight
              // from resources. Id 0 sends the string to the image loader with the view's current
              // width and height and "png".
              if (srcId == 0) {
                //如果不是R.drawable的圖檔，就交給資源釋放程式讀取
                activity.imageLoader.display(activity, item.detail.shop.source, holder2.source, activity.icon, holder2.source.getWidth(), holder2.source.getHeight(), "png", 1);
              } else {
                holder2.source.setImageDrawable(listView.getResources().getDrawable(srcId));
              }
            } else {
              holder2.source.setVisibility(View.GONE);
            }
            break;
            
          case 3:
            //論壇清單
            
            CListForumViewHolder holder4;
            
            // Forum rows reuse a view only when its tag is a CListForumViewHolder.
            if (itemView == null || itemView.getTag() == null || !(itemView.getTag() instanceof CListForumViewHolder)) {
              holder4 = new CListForumViewHolder(this);
              itemView = inflater.inflate(R.layout.listitem_forum, null);
              
              holder4.title = (TextView) itemView.findViewById(R.id.title);
              holder4.creator = (TextView) itemView.findViewById(R.id.Creator);
              holder4.createTime = (TextView) itemView.findViewById(R.id.CreateTime);
              holder4.pageView = (TextView) itemView.findViewById(R.id.PageView);
              holder4.replyNumber = (TextView) itemView.findViewById(R.id.ReplyNumber);
              
              itemView.setTag(holder4);
            } else {
              holder4 = (CListForumViewHolder) itemView.getTag();
            }
            
            //創立者
            if (!item.detail.forum.creator.equals("")) {
              holder4.creator.setVisibility(View.VISIBLE);
              holder4.creator.setText(Html.fromHtml(item.detail.forum.creator));
            } else {
              holder4.creator.setVisibility(View.GONE);
            }
            
            //創立時間
            if (!item.detail.forum.createTime.equals("")) {
              holder4.createTime.setVisibility(View.VISIBLE);
              holder4.createTime.setText(item.detail.forum.createTime);
            } else {
              holder4.createTime.setVisibility(View.GONE);
            }
            
            if (!item.detail.forum.title.equals("")) {
              holder4.title.setVisibility(View.VISIBLE);
              holder4.title.setText(Html.fromHtml(item.detail.forum.title));
            } else {
              holder4.title.setVisibility(View.GONE);
            }
            
            // Page views and reply counts are set every time, each after its label string, with no
            // empty check.
            holder4.pageView.setText(activity.getString(R.string.chack) + item.detail.forum.pageView);
            holder4.replyNumber.setText(activity.getString(R.string.comment) + item.detail.forum.replyNumber);
            break;
            
          default:
            isCustom = false;
            break;
        }
      }
      
      if (!isCustom) {
        AppHelper.log("普通列表 view new");
        
        ListViewHolder holder;
        
        // The common row is inflated anew unless the recycled view carries a ListViewHolder, which
        // includes rows built by a custom case earlier.
        if (itemView == null || itemView.getTag() == null || !(itemView.getTag() instanceof ListViewHolder)) {
          itemView = inflater.inflate(R.layout.listitem, null);
          holder = new ListViewHolder(this);
          
          holder.title = (TextView) itemView.findViewById(R.id.title);
          holder.icon = (ImageView) itemView.findViewById(R.id.listicon);
          holder.addDate = (TextView) itemView.findViewById(R.id.adddate);
          holder.actionButton = (Button) itemView.findViewById(R.id.actionbtn);
          holder.summary = (TextView) itemView.findViewById(R.id.summary);
          // The button's layout text is saved in its tag, so a row with two or more actions can
          // restore it after a one-action item has replaced the label with its own title.
          holder.actionButton.setTag(holder.actionButton.getText());
          
          // The icon is set to wrap content once, when the row is first built.
          holder.icon.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
          holder.icon.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
          
          itemView.setTag(holder);
        } else {
          holder = (ListViewHolder) itemView.getTag();
        }
        
        // The layout's loading indicator is always hidden on item rows.
        itemView.findViewById(R.id.loading).setVisibility(View.GONE);
        
        // Type 5 shows the large icon, whose url goes through AppHelper.getImageUrl with 0. Other
        // types pass the small icon url as given. Both pass activity.icon32 to the loader.
        if (CListView.getType(listView) == 5) {
          //大型圖示
          if (!item.largeIconUrl.equals("")) {
            holder.icon.setVisibility(View.VISIBLE);
            activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.largeIconUrl, 0), holder.icon, activity.icon32, 0, 0, null, 0);
            
          } else {
            holder.icon.setVisibility(View.GONE);
          }
        } else {
          //小型圖示
          if (!item.smallIconUrl.equals("")) {
            holder.icon.setVisibility(View.VISIBLE);
            activity.imageLoader.display(activity, item.smallIconUrl, holder.icon, activity.icon32, 0, 0, null, 0);
            
          } else {
            holder.icon.setVisibility(View.GONE);
          }
        }
        
        // Unlike summary and addDate, the title has no null check, so every ListItem reaching this
        // row must carry a non-null title.
        if (!item.title.equals("")) {
          holder.title.setVisibility(View.VISIBLE);
          holder.title.setText((Html.fromHtml(item.title)));
        } else {
          holder.title.setVisibility(View.GONE);
        }
        
        if (item.summary != null && !item.summary.equals("")) {
          holder.summary.setText(Html.fromHtml(item.summary));
          holder.summary.setVisibility(View.VISIBLE);
        } else {
          holder.summary.setVisibility(View.GONE);
        }
        
        if (item.addDate != null && !item.addDate.equals("")) {
          holder.addDate.setText(Html.fromHtml(item.addDate));
          holder.addDate.setVisibility(View.VISIBLE);
        } else {
          holder.addDate.setVisibility(View.GONE);
        }
        
        // Counts non-hidden actions. 2 or more shows a button opening all actions, exactly 1
        // shows a button for that action, and 0 hides it.
        int actionsSize = 0;
        for (int i = 0; i<item.actions.size(); i++) {
          if (!((ActionItem) item.actions.get(i)).hidden) {
            actionsSize++;
          }
        }
        
        //動作的按鈕
        if (actionsSize>=2) {
          holder.actionButton.setVisibility(View.VISIBLE);
          holder.actionButton.setText((CharSequence) holder.actionButton.getTag());
          // With two or more visible actions, the saved label comes back and a tap hands the whole
          // action list to SeeMoreClickListener.
          holder.actionButton.setOnClickListener(new SeeMoreClickListener(this, item));
          
        } else if (actionsSize == 1) {
          // With exactly one visible action, the loop finds it, shows its title and wires
          // CListActionClickListener, which can also remove the row.
          for (int i = 0; i<item.actions.size(); i++) {
            if (!((ActionItem) item.actions.get(i)).hidden) {
              holder.actionButton.setVisibility(View.VISIBLE);
              holder.actionButton.setText(((ActionItem) item.actions.get(i)).title);
              ActionItem a = (ActionItem) item.actions.get(i);
              holder.actionButton.setOnClickListener(new CListActionClickListener(this, a, item));
              break;
            }
          }
        } else {
          // With no visible actions, the button is hidden.
          holder.actionButton.setVisibility(View.GONE);
        }
      }
      
      // Every bind installs new touch and click listeners, so a recycled row never keeps the
      // previous item's listener.
      itemView.setClickable(true);
      itemView.setOnTouchListener(new PressHighlightListener(this));

      // The normal background is reset on each bind, clearing any pressed color left on a recycled
      // row.
      itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listcolor1));
      
      itemView.setOnClickListener(new ItemOpenListener(this, item));
    }
    
    return itemView;
  }
}
