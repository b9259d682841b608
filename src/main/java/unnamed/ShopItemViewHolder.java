/*
 * View holder for the shop row, caching its image, title and two price views; ShopGalleryAdapter
 * stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商店项目view holder
 */
final class ShopItemViewHolder
{
    ImageView imageView;
    TextView originalPriceView;
    TextView promotionPriceView;
    TextView titleView;
	private ShopItemViewHolder(ShopGalleryAdapter shopgalleryadapter){}

	/**
	 * The byte argument only selects this package-visible constructor, which delegates to the
	 * private one.
	 */
	ShopItemViewHolder(ShopGalleryAdapter shopgalleryadapter, byte b)
	{
		this(shopgalleryadapter);
	}
  
}
