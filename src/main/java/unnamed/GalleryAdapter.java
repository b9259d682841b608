/*
 * Feeds a gallery of module items, each cell an image with an optional HTML title. The constructor
 * fixes one cell size for every item: the page width from ModulePageLayout divided by style.column
 * gives the width, and style.scaleType picks the height ratio. getView inflates each cell once,
 * sizes its views and caches them in a GalleryItemHolder tag. On every bind it picks the image
 * address and hands it to the page's image loader, then fills the title; displayMode and
 * style.hideText decide whether text shows.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	private int itemWidth;
	private int itemHeight;
	private ModuleStyle settings;
	private ModulePageLayout pageLayout;
	private int displayMode = 0;

	public GalleryAdapter(ModulePageLayout pageLayout, Context context,
			ArrayList items, int displayMode, ModuleStyle style) {
		this.pageLayout = pageLayout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.settings = style;
		// A column count of zero or less is treated as one column, so the cell spans the whole
		// page width.
		if (style.column > 0) {
			itemWidth = ModulePageLayout.getPageWidth(pageLayout) / style.column;
		} else {
			itemWidth = ModulePageLayout.getPageWidth(pageLayout);
		}

		// Height comes from the width by integer division. For example, a 720 px page in 2 columns
		// gives width 360; type 4 then gives 360*9/16 = 202, and types 0 and 5 give 360000/1618 =
		// 222. Unknown types fall back to 3:4.
		switch (style.scaleType) {
		case 1:
			itemHeight = itemWidth;
			break;
		case 2:
			itemHeight = itemWidth * 3 / 4;
			break;
		case 3:
			itemHeight = itemWidth / 2;
			break;
		case 4:
			itemHeight = itemWidth * 9 / 16;
			break;
		case 0:
		case 5:
			itemHeight = itemWidth * 1000 / 1618;
			break;
		case 6:
			itemHeight = itemWidth / 6;
			break;
		case 7:
			itemHeight = itemWidth / 3;
			break;
		default:
			itemHeight = itemWidth * 3 / 4;
			break;
		}

		this.displayMode = displayMode;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	public int getItemWidth() {
		return itemWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryItemHolder holder;
		View rowView = convertView;
		ModuleItem item = (ModuleItem) items.get(position);
		if (rowView == null) {
			// Size and text visibility are set only when a cell is inflated, and a recycled view
			// keeps them; this holds because width, height and displayMode are fixed for the
			// adapter's life.
			holder = new GalleryItemHolder();
			rowView = inflater.inflate(R.layout.moduleitem_gallery, null);
			holder.image = (ImageView) rowView.findViewById(R.id.image);
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;
			holder.text = (TextView) rowView.findViewById(R.id.text);
			switch (displayMode) {
			case 0:
			case 1:
			case 3:
				if (!settings.hideText) {
					holder.text.setVisibility(View.VISIBLE);
					holder.text.getLayoutParams().width = itemWidth;
				} else {
					holder.text.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.text.setVisibility(View.GONE);
				break;
			}
			rowView.setTag(holder);
		} else {
			holder = (GalleryItemHolder) rowView.getTag();
		}
		// For type 2 content with no image of its own, a retweet's picture is preferred over the
		// post's own. If the result is empty, no load call is made.
		String imgurl = item.imageUrl;
		if (item.content.type == 2
				&& item.content.weibo != null && item.imageUrl.equals("")) {// weibo items without an image of their own use the post's picture
			if (item.content.weibo.retweet != null) {
				imgurl = !item.content.weibo.retweet.pictureUrl.equals("") ? item.content.weibo.retweet.pictureUrl : "";
			} else {
				imgurl = !item.content.weibo.pictureUrl.equals("") ? item.content.weibo.pictureUrl : "";
			}
		}
		if (!imgurl.equals(""))
			ModulePageLayout.getImageLoader(pageLayout).display(
					context,
					AppHelper.getImageUrl(context, imgurl, itemWidth,
							itemHeight), holder.image,
					ModulePageLayout.getDefaultImage(pageLayout),
					0, 0, null, 0);
		// Only modes 0 and 1 refresh the title on each bind, and an empty title hides the text
		// view.
		if (displayMode <= 1 && !settings.hideText) {
			if (!item.title.equals("")) {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setText(Html.fromHtml(item.title));
			} else {
				holder.text.setVisibility(View.GONE);
			}
		}
		return rowView;
	}
}
