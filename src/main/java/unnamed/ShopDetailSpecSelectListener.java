/*
 * Handles a tap on a spec button of the detail page. Unchecking clears the selection, the skuId
 * and the stock text, and re-enables every sub-spec button. Checking marks only the tapped button
 * and records its index. With a spec chosen, only sub-specs that have an sku are enabled, and
 * stock, price and skuId are read once a sub-spec is also chosen or none exist. With no spec
 * chosen, it falls back to the base price and a 99999 range max.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyBorderTextView;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

/**
 * Toggles a spec button, then updates from the goods detail which sub-specs are enabled, along with the
 * stock, price and chosen skuId.
 */
public final class ShopDetailSpecSelectListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopDetailSpecSelectListener(WeShopDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		MyBorderTextView specView = (MyBorderTextView) v;
		if (specView.isChecked()) {
			specView.setChecked(false);
			// -1 means no spec is selected, and the branch after the toggle tests for it.
			setSelectedSkuIndex(view, -1);
			// The value stored through setLastLoadTime is the chosen skuId, as set below, and -1
			// means none.
			setLastLoadTime(view, -1l);
			getStorageText(view).setText("");
			specView.invalidate();
			if (getGoodsInfo(view).detail.hasSubSku) {
				MyBorderTextView[] subSkuViews = getSubSkuViews(view);
				for(MyBorderTextView tv : subSkuViews){
					tv.setEnabled(true);
				}
			}
		} else {
			for (int i = 0; i < getSkuViews(view).length; i++) {
				if (v != getSkuViews(view)[i]) {
					getSkuViews(view)[i].setChecked(false);
					getSkuViews(view)[i].invalidate();
				} else {
					getSkuViews(view)[i].setChecked(true);
					setSelectedSkuIndex(view, i);
					getSkuViews(view)[i].invalidate();
				}
			}
		}
		if (getSelectedSkuIndex(view) != -1) {
			if (getGoodsInfo(view).detail.hasSubSku) {
				for (int i = 0; i < getGoodsInfo(view).detail.subSkuNames.size(); i++) {
					// skuItems is flat, row by row: index = spec × subSkuNames.size() + sub. E.g.
					// with 3 sub-specs, spec 1 and sub 2 give index 5. A null entry marks a
					// missing combination, so that sub-spec button is disabled.
					if (getGoodsInfo(view).detail.skuItems[getSelectedSkuIndex(view)
							* getGoodsInfo(view).detail.subSkuNames.size() + i] == null) {
						getSubSkuViews(view)[i].setEnabled(false);
					} else {
						getSubSkuViews(view)[i].setEnabled(true);
					}
				}
			}
			// With sub-specs present but none selected, stock, price and skuId are left as they
			// were.
			if (getSelectedSubSkuIndex(view) != -1
					|| !getGoodsInfo(view).detail.hasSubSku) {
				int stock;
				// Without sub-specs the stride is 1 and the offset 0, so the index equals the spec
				// index.
				stock = getGoodsInfo(view).detail.skuItems[getSelectedSkuIndex(view)
						* (getGoodsInfo(view).detail.hasSubSku ? getGoodsInfo(view).detail.subSkuNames
								.size() : 1)
						+ (getGoodsInfo(view).detail.hasSubSku ? getSelectedSubSkuIndex(view) : 0)].stock;
				getStorageText(view).setText(
						getActivity(view).getString(R.string.shopstorage).replace("#",
								String.valueOf(stock)));
				getRangeView(view).setMax(stock);
				setPriceValue(view, Double.parseDouble(
						getGoodsInfo(view).detail.skuItems[getSelectedSkuIndex(view) * (getGoodsInfo(view).detail.hasSubSku ? getGoodsInfo(view).detail.subSkuNames.size()
								: 1) + (getGoodsInfo(view).detail.hasSubSku ? getSelectedSubSkuIndex(view)
								: 0)].price));
				// Shows the unit price times the range view's value to two decimals; e.g. 12.5 × 3
				// gives the unit followed by "37.50".
				getPriceText(view).setText(
						getGoodsInfo(view).detail.price.unit
								+ String.format("%.2f",
										getPriceValue(view) * getRangeView(view).getValue()));
				setLastLoadTime(view,
						getGoodsInfo(view).detail.skuItems[getSelectedSkuIndex(view)
								* (getGoodsInfo(view).detail.hasSubSku ? getGoodsInfo(view).detail.subSkuNames
										.size() : 1)
								+ (getGoodsInfo(view).detail.hasSubSku ? getSelectedSubSkuIndex(view) : 0)].skuId);
			}
		} else {
			// With no spec selected, the range max goes back to 99999 and the price to
			// detail.price.amount.
			getRangeView(view).setMax(99999);
			setPriceValue(view, Double
					.parseDouble(getGoodsInfo(view).detail.price.amount));
			getPriceText(view).setText(
					getGoodsInfo(view).detail.price.unit
							+ String.format("%.2f",
									getPriceValue(view) * getRangeView(view).getValue()));
			setLastLoadTime(view, -1l);
		}

	}
}
