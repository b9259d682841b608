/*
 * Plain holder for the image and text views of one cart row. The constructor takes a
 * WeShopCartView but stores nothing, so every field starts null until it is assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopCartView;

public final class ShopCartItemViewHolder {
	ImageView thumbnail;
	TextView titleText;
	TextView priceText;
	TextView countText;
	TextView stockText;
	TextView subtotalText;
	TextView discountText;
	TextView removeText;
	ImageView checkIcon;

	ShopCartItemViewHolder(WeShopCartView cartView) {
	}
}
