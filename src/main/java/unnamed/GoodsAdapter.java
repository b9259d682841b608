/*
 * List adapter for the goods strip of a commodity detail page. It takes the goods list from the
 * page view when it is constructed and shows each GoodsItem as an icon-and-name row. Recycled rows
 * are reused through a GoodsViewHolder stored as the view tag, and every row gets a listener that
 * launches its item's action.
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
import com.zenvevan.www.client1305663.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class GoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private ArrayList goods;

	BaseActivity activity;

	public GoodsAdapter(CommodityDetailPageView detailView, BaseActivity activity) {
		this.activity = activity;
		this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.goods = CommodityDetailPageView.getGoodsList(detailView);
	}

	@Override
	public final int getCount() {
		return this.goods.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.goods.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell items apart.
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GoodsItem goodsitem = (GoodsItem) this.goods.get(position);
		GoodsViewHolder goodsViewHolder;
		// A null entry returns convertView as given, which may itself be null.
		if (goodsitem == null)
			return convertView;

		// A recycled view without a tag is replaced by a newly inflated row, so only rows created
		// here are reused.
		if ((convertView == null) || (convertView.getTag() == null)) {
			goodsViewHolder = new GoodsViewHolder();
			convertView = inflater.inflate(R.layout.detail_shop_goodsitem, null);
			goodsViewHolder.icon = ((ImageView) convertView.findViewById(R.id.goodsicon));
			goodsViewHolder.title = ((TextView) convertView.findViewById(R.id.goodstext));
			convertView.setTag(goodsViewHolder);
		} else {
			goodsViewHolder = (GoodsViewHolder) convertView.getTag();
		}

		// The picture is requested square, at the pixel size of 96 dp. An empty picture or name
		// leaves whatever the recycled row showed before.
		if (!goodsitem.picture.equals("")) {
			int imageWidth = DensityUtil.dip2px(this.activity, 96.0F);
			this.activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goodsitem.picture,
					imageWidth, imageWidth), goodsViewHolder.icon, this.activity.icon, 0, 0, null,
					0);
		}

		if (!goodsitem.name.equals("")) {
			goodsViewHolder.title.setText(goodsitem.name);
		}

		// A new listener is set on every bind, so a recycled row launches the item it now shows.
		convertView.setOnClickListener(new GoodsItemClickListener(this, goodsitem));
		return convertView;
	}
}
