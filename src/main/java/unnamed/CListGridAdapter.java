/*
 * Builds cells for a CListGridImgTxtView grid from the view's item list. An item whose detail.kind
 * is 1 becomes a shop cell inflated from listitemgrid_shop and bound through a ShopGridHolder:
 * image, title, colored band, prices and status badge. Every other item (no detail, kind 0, or
 * another kind) becomes a MyGridImageTextItem bound through an ImageTextHolder. The holder type
 * stored as a view's tag decides whether a recycled view can be reused for the chosen cell type.
 * Image sizes derive from the grid's column width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyGridImageTextItem;
import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class CListGridAdapter extends BaseAdapter {
	private CListGridImgTxtView view;
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;
	
	CListGridAdapter(CListGridImgTxtView view, BaseActivity activity){
		super();
		this.view=view;
		items=CListGridImgTxtView.getItems(view);
		this.activity=activity;
		inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {		
		View view;
		// The image side is the column width minus DensityUtil.dip2px(activity, 20). If the column
		// is 300 and dip2px returns 30, imgWidth is 270.
		int imgWidth=CListGridImgTxtView.getColumnWidth(this.view)-DensityUtil.dip2px(activity, 20.0F);
		ListItem item=(ListItem) items.get(position);
		// A null item produces no view.
		if (item==null)
			return null;
		 // Set once a shop cell is bound, so the image-text fallback below is skipped.
		 boolean isLayoutInflated=false;
		if (item.detail!=null && item.detail.kind!=0) {
			ShopGridHolder holder;
			switch (item.detail.kind) {
			case 1:
				// A recycled view is reused only if its tag is a ShopGridHolder. Image-text cells
				// carry an ImageTextHolder, so switching cell type inflates a new view.
				if (convertView==null || convertView.getTag()==null || !(convertView.getTag() instanceof ShopGridHolder)) {
					AppHelper.log("CListGridImageTxtActivity new holder");
					holder=new ShopGridHolder();
					convertView=inflater.inflate(R.layout.listitemgrid_shop, null);
					
					holder.image=(ImageView) convertView.findViewById(R.id.listicon);
					holder.title=(TextView) convertView.findViewById(R.id.title);
					holder.layout=(RelativeLayout) convertView.findViewById(R.id.itembar);					
					holder.status=(TextView) convertView.findViewById(R.id.Status);
					holder.promotionPrice=(TextView) convertView.findViewById(R.id.PromotionPrice);
					holder.originalPrice=(TextView) convertView.findViewById(R.id.OriginalPrice);
					
					holder.image.getLayoutParams().width=imgWidth;
					holder.image.getLayoutParams().height=imgWidth;
					
					holder.layout.getLayoutParams().width=imgWidth;
					// The band height is a quarter of the image width plus 10; for imgWidth 270
					// that is 67+10=77.
					holder.layout.getLayoutParams().height=imgWidth/4+10;
					
					convertView.setTag(holder);
				} else {
					holder=(ShopGridHolder) convertView.getTag();
				}
				
				// Visibility depends on shop.icon being non-empty. The URL loaded is built from
				// item.image at imgWidth by imgWidth.
				if (!item.detail.shop.icon.equals("")) {
					holder.image.setVisibility(View.VISIBLE);
					activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.image, imgWidth, imgWidth), holder.image, activity.icon, imgWidth, imgWidth, null, 0);
				} else {
					holder.image.setVisibility(View.GONE);
				}
				
				if (!item.detail.shop.title.equals("")) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(item.detail.shop.title));
				} else {
					holder.title.setVisibility(View.GONE);
				}
				
				if (item.detail.shop.color!=0) {
					// The band background is the resource named "tab_" plus the color; color 2
					// looks up "tab_2". When no such resource exists (id 0), BackgroundLoader is
					// run. Color 0 uses tab_3.
					int id=DensityUtil.getResourceId(activity, "tab_"+item.detail.shop.color);
					if (id==0) {
						new BackgroundLoader(activity, holder.layout, "tab_"+item.detail.shop.color).execute();
					} else {
						holder.layout.setBackgroundResource(id);
					}
				} else {
					holder.layout.setBackgroundResource(R.drawable.tab_3);
				}
				// The promotion price is hidden only when it is exactly "0". The original price
				// below is also hidden when empty, and is shown struck through.
				if (!item.detail.shop.promotionPrice.equals("0") ) {
					holder.promotionPrice.setVisibility(View.VISIBLE);
					holder.promotionPrice.setText(activity.getString(R.string.yuan)+item.detail.shop.promotionPrice);
				} else {
					holder.promotionPrice.setVisibility(View.GONE);
				}
				
				if (!item.detail.shop.originalPrice.equals("0") && !item.detail.shop.originalPrice.equals("")) {
					holder.originalPrice.setVisibility(View.VISIBLE);
					holder.originalPrice.setText(activity.getString(R.string.yuan)+item.detail.shop.originalPrice);
					holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.originalPrice.setVisibility(View.GONE);
				}
				
				// Colors 1 to 4 each map to their own opaque status color, and any other non-zero
				// value shares color 3's. When color is 0, the holder keeps its previous
				// statusColor (0 for a new holder).
				if (item.detail.shop.color!=0) {
				
					switch (item.detail.shop.color) {
					case 1:
						holder.statusColor=0xff8d8d8d;
						break;
					case 2:
						holder.statusColor=0xff50892b;
						break;
					case 3:
						holder.statusColor=0xffff4204;
						break;
					case 4:
						holder.statusColor=0xff14a3a9;
						break;
					default:
						holder.statusColor=0xffff4204;
					}
				}
				if (!item.detail.shop.status.equals("")) {
					holder.status.setVisibility(View.VISIBLE);
					holder.status.setBackgroundColor(holder.statusColor);
					holder.status.setText(item.detail.shop.status);
				} else {
					holder.status.setVisibility(View.GONE);
				}
				isLayoutInflated=true;
				// The touch listener shows the pressed color and then restores listcolor1, the
				// same color set on the next line.
				convertView.setOnTouchListener(new CListGridTouchListener(this));
				convertView.setBackgroundColor(activity.getResources().getColor(R.color.listcolor1));
				convertView.setOnClickListener(new GridItemOpenListener(this, item));
				view=convertView;
				break;
			// A non-zero kind other than 1 falls through to the image-text cell with the recycled
			// view.
			default:
				view=convertView;
				break;
			}
		} else {
			view=convertView;
		}
		
		if (!isLayoutInflated) {
			ImageTextHolder holder;
			// A view created as a shop cell is not reused here, because its tag is a
			// ShopGridHolder.
			if (view==null || view.getTag()==null || !(view.getTag() instanceof ImageTextHolder)) {
				holder=new ImageTextHolder();
				
				// The cell is built in code at imgWidth, and its image, title and summary views
				// are cached in the holder.
				view=new MyGridImageTextItem(activity, imgWidth, true);
				holder.image=((MyGridImageTextItem) view).image;
				holder.title=((MyGridImageTextItem) view).title;
				holder.summary=((MyGridImageTextItem) view).summary;
				
				view.setTag(holder);
			} else {
				holder=(ImageTextHolder) view.getTag();
			}
			// Layout params are reset on every bind: column width wide, height wrapping the
			// content.
			view.setLayoutParams(new AbsListView.LayoutParams(CListGridImgTxtView.getColumnWidth(this.view), AbsListView.LayoutParams.WRAP_CONTENT));
			view.setClickable(true);
			
			holder.image.setAdjustViewBounds(false);
			holder.image.setScaleType(ImageView.ScaleType.CENTER);
											
			holder.title.setText(Html.fromHtml(item.title));
			holder.summary.setText(Html.fromHtml(item.summary));
	
			// The image is requested at 90% of imgWidth, truncated; 270 gives 243.
			activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, item.image, (int) (imgWidth*0.9)), holder.image, activity.icon, 0, 0, null, 0);
			// Only the image opens the item's default action; the rest of the cell has no click
			// listener here.
			holder.image.setOnClickListener(new GridImageOpenListener(this, item));
		}
		
		return view;
	}

}
