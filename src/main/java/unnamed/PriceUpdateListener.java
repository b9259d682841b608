/*
 * Rewrites the price text when the range changes. It multiplies the range view's current value by
 * the unit price and shows the result after the currency unit with two decimals. For example, 3
 * and 9.5 show the unit followed by 28.50.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class PriceUpdateListener implements OnChangeListener {
	
	private WeShopDetailPageView view;
	
	public PriceUpdateListener(WeShopDetailPageView view) 
	{
		this.view = view;
	}

	@Override
	public final void onChange(int value) {
		WeShopDetailPageView.getPriceText(view).setText((WeShopDetailPageView.getGoodsInfo(view)).detail.price.unit
				+ String.format("%.2f", Double.valueOf(WeShopDetailPageView.getRangeView(view).getValue() * WeShopDetailPageView.getPriceValue(view))));
	}
}
