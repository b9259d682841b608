/*
 * Feeds the cart list view from one flat list in which a row with a null price is a shop header
 * and every other row is a product line, and picks one of two layouts for each row. Touching a
 * product's quantity records that row through CartTouchListener, and clicking it opens the
 * quantity dialog through NumEditClickListener. The checkbox, delete and row clicks get their own
 * listeners, built fresh on each bind with the row's position. Checked icons follow each row's
 * checked flag, while the constructor resets the cart view's checkStates map.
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
import com.zenvevan.www.client1305663.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter {
	final WeShopCartView cartView;

	/**
	 * Holds the list the caller passes in, not a copy, so the listeners read the same row objects
	 * by position.
	 */
	ArrayList<CartLine> items = new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;

	public CartAdapter(WeShopCartView cartView, BaseActivity activity,
			ArrayList<CartLine> items) {
		this.cartView = cartView;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
		// Starts a fresh map on the cart view with a false entry for every row, headers included;
		// for example, three rows give keys 0, 1 and 2.
		this.cartView.checkStates = new HashMap();
		for (int i = 0; i < items.size(); i++) {
			this.cartView.checkStates.put(i, false);
		}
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
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		// hold用来保存控件对应的地址
		ShopCartItemViewHolder holder = null;
		// A new row picks its layout from the price: a product line inflates shop_cart_item and
		// fills the product fields, while a header inflates shop_cart_headeritem and fills only
		// removeText and checkIcon.
		if (convertView == null) {
			holder = new ShopCartItemViewHolder(cartView);

			// 判断加载哪个模板
			if (this.items.get(position).price != null) {
				convertView = this.inflater.inflate(
						R.layout.shop_cart_item, null);
				// In product rows, discountText shows the quantity (num_tv), priceText shows the
				// SKU name, countText shows the formatted price and subtotalText carries the
				// delete listener.
				holder.discountText = (TextView) convertView
						.findViewById(R.id.num_tv);

				holder.checkIcon = (ImageView) convertView
						.findViewById(R.id.isCheck_iv);
				holder.thumbnail = (ImageView) convertView
						.findViewById(R.id.imgGood);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.title);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.SkuFullName);
				holder.countText = (TextView) convertView
						.findViewById(R.id.price);
				holder.stockText = (TextView) convertView
						.findViewById(R.id.freight);
				holder.countText = (TextView) convertView
						.findViewById(R.id.price);
				holder.subtotalText = (TextView) convertView
						.findViewById(R.id.delete);

				convertView.setTag(holder);
			} else {
				convertView = this.inflater.inflate(
						R.layout.shop_cart_headeritem, null);
				holder.removeText = (TextView) convertView
						.findViewById(R.id.txtShop);
				holder.checkIcon = (ImageView) convertView
						.findViewById(R.id.chkShop);
				convertView.setTag(holder);
			}

		} else {
			holder = (ShopCartItemViewHolder) convertView
					.getTag();

			// A recycled view is reused only if it matches the row type: a product holder is
			// recognised by a non-null subtotalText and a header holder by a non-null removeText.
			// Otherwise a new view of the right layout is inflated, because the list may hand over
			// a view that was built for the other kind of row.
			if (this.items.get(position).price != null
					&& holder.subtotalText != null) {
				convertView = convertView;
			} else if (this.items.get(position).price == null
					&& holder.removeText != null) {
				convertView = convertView;
			} else {
				holder = new ShopCartItemViewHolder(cartView);

				// 判断加载哪个模板
				if (this.items.get(position).price != null) {
					convertView = this.inflater.inflate(
							R.layout.shop_cart_item, null);
					holder.discountText = (TextView) convertView
							.findViewById(R.id.num_tv);

					holder.checkIcon = (ImageView) convertView
							.findViewById(R.id.isCheck_iv);
					holder.thumbnail = (ImageView) convertView
							.findViewById(R.id.imgGood);
					holder.titleText = (TextView) convertView
							.findViewById(R.id.title);
					holder.priceText = (TextView) convertView
							.findViewById(R.id.SkuFullName);
					holder.countText = (TextView) convertView
							.findViewById(R.id.price);
					holder.stockText = (TextView) convertView
							.findViewById(R.id.freight);
					holder.countText = (TextView) convertView
							.findViewById(R.id.price);
					holder.subtotalText = (TextView) convertView
							.findViewById(R.id.delete);

					convertView.setTag(holder);
				} else {
					convertView = this.inflater.inflate(
							R.layout.shop_cart_headeritem, null);
					holder.checkIcon = (ImageView) convertView
							.findViewById(R.id.chkShop);
					holder.removeText = (TextView) convertView
							.findViewById(R.id.txtShop);
					convertView.setTag(holder);
				}
			}
		}

		CartLine cartItem2 = this.items.get(position);

		if (this.items.get(position).price != null) {

			if (cartItem2.checked) {
				holder.checkIcon.setImageDrawable(this.activity
						.getResources().getDrawable(
								R.drawable.icon_checked));
			} else {
				holder.checkIcon.setImageDrawable(this.activity
						.getResources().getDrawable(
								R.drawable.icon_unchecked));
			}
			holder.discountText.setText("" + cartItem2.num);

			holder.titleText.setText(cartItem2.title);
			// An empty or null SKU name hides its field instead of leaving a blank line.
			if (cartItem2.skuFullName == null
					|| "".equals(cartItem2.skuFullName)) {
				holder.priceText.setVisibility(View.GONE);
			} else {
				holder.priceText.setVisibility(View.VISIBLE);
				holder.priceText.setText(cartItem2.skuFullName);
			}
			holder.countText.setText(cartItem2.price.format());
			// The thumbnail is requested at 96dp converted to pixels, both in the image URL and as
			// the target width and height.
			this.activity.imageLoader.display(
					activity,
					AppHelper.getImageUrl(this.activity, cartItem2.image,
							DensityUtil.dip2px(activity, 96.0f)),
					holder.thumbnail,
					DensityUtil.dip2px(this.activity, 96.0f),
					DensityUtil.dip2px(this.activity, 96.0f), null, 0);
			holder.stockText.setVisibility(View.GONE);
			// The touch listener returns false, so the click still fires; the touch comes first
			// and stores this position and the current num, which the dialog opened by the click
			// then reads.
			holder.discountText.setOnTouchListener(new CartTouchListener(this,
					position));
			holder.discountText
					.setOnClickListener(new NumEditClickListener(this));
			// Focus is cleared on every bind and given back only to the row whose position equals
			// the cart view's editing position, so a rebind keeps focus on the row being edited.
			holder.discountText.clearFocus();
			if (WeShopCartView.getEditingPosition(cartView) != -1
					&& WeShopCartView.getEditingPosition(cartView) == position) {
				holder.discountText.requestFocus();
			}
			holder.checkIcon.setOnClickListener(new CartItemCheckListener(
					this, cartItem2, position));
			holder.subtotalText.setOnClickListener(new CartDeleteClickListener(
					this, cartItem2, position));
			// 指定item项点击的事件
			convertView.setOnClickListener(new ShopCartItemLinkClickListener(
					this, cartItem2));

		} else {
			// Header rows use the same checked-flag icon logic, but they toggle through
			// ShopCartItemCheckListener by position and show the shop name in removeText.
			if (cartItem2.checked) {
				holder.checkIcon.setImageDrawable(this.activity
						.getResources().getDrawable(
								R.drawable.icon_checked));
			} else {
				holder.checkIcon.setImageDrawable(this.activity
						.getResources().getDrawable(
								R.drawable.icon_unchecked));
			}
			holder.removeText.setText(cartItem2.shopName);
			holder.checkIcon
					.setOnClickListener(new ShopCartItemCheckListener(this,
							position));
		}

		return convertView;
	}
}
