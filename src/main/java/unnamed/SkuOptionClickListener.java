/*
 * Toggles the tapped sub-sku option, leaving at most one checked, then updates the sku options,
 * stock text, quantity range, price and stored sku id in the detail view. Each sku and sub-sku
 * pair maps to one entry of the skuItems grid, and a null entry disables that sku option.
 * AddToCartRunnable later reads the stored sku id through getLastLoadTime.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.component.MyBorderTextView;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

public final class SkuOptionClickListener
    implements android.view.View.OnClickListener
{

    private WeShopDetailPageView view;

    public SkuOptionClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked)
    {
        MyBorderTextView option = (MyBorderTextView)clicked;
        // Tapping the checked option clears the sub-sku choice: index -1, empty stock text and
        // every sku option enabled again.
        if (option.isChecked())
        {
            option.setChecked(false);
            WeShopDetailPageView.setSelectedSubSkuIndex(view, -1);
            WeShopDetailPageView.getStorageText(view).setText("");
            option.invalidate();
            MyBorderTextView[] skuViews = WeShopDetailPageView.getSkuViews(view);
            int j = skuViews.length;
            for (int k = 0; k < j; k++)
            {
                skuViews[k].setEnabled(true);
            }

        } else
        {
            // Otherwise the tapped option becomes the only checked one and its array position
            // becomes the selected sub-sku index.
            for (int i = 0; i < WeShopDetailPageView.getSubSkuViews(view).length; i++)
            {
                if (clicked != WeShopDetailPageView.getSubSkuViews(view)[i])
                {
                    WeShopDetailPageView.getSubSkuViews(view)[i].setChecked(false);
                    WeShopDetailPageView.getSubSkuViews(view)[i].invalidate();
                } else
                {
                    WeShopDetailPageView.getSubSkuViews(view)[i].setChecked(true);
                    WeShopDetailPageView.setSelectedSubSkuIndex(view, i);
                    WeShopDetailPageView.getSubSkuViews(view)[i].invalidate();
                }
            }

        }
        if (WeShopDetailPageView.getSelectedSubSkuIndex(view) != -1)
        {
            // Entries form a grid: row = sku option, column = sub-sku option
            for (int skuIndex = 0; skuIndex < WeShopDetailPageView.getGoodsInfo(view).detail.skuNames.size(); skuIndex++)
            {
                // With 3 sub-sku names and sub-sku index 1, sku 2 reads entry 2 * 3 + 1 = 7; a
                // null entry means that pair does not exist.
                if (WeShopDetailPageView.getGoodsInfo(view).detail.skuItems[skuIndex * WeShopDetailPageView.getGoodsInfo(view).detail.subSkuNames.size() + WeShopDetailPageView.getSelectedSubSkuIndex(view)] == null)
                {
                    WeShopDetailPageView.getSkuViews(view)[skuIndex].setEnabled(false);
                } else
                {
                    WeShopDetailPageView.getSkuViews(view)[skuIndex].setEnabled(true);
                }
            }

            // Stock, price and sku id change only once a sku is chosen too; with just a sub-sku,
            // only the sku options are updated.
            if (WeShopDetailPageView.getSelectedSkuIndex(view) != -1)
            {
                int stock = WeShopDetailPageView.getGoodsInfo(view).detail.skuItems[WeShopDetailPageView.getSelectedSkuIndex(view) * WeShopDetailPageView.getGoodsInfo(view).detail.subSkuNames.size() + WeShopDetailPageView.getSelectedSubSkuIndex(view)].stock;
                // The # in the shopstorage string is replaced by the stock, which also becomes the
                // quantity maximum.
                WeShopDetailPageView.getStorageText(view).setText(WeShopDetailPageView.getActivity(view).getString(com.zenvevan.www.client1305663.R.string.shopstorage).replace("#", String.valueOf(stock)));
                WeShopDetailPageView.getRangeView(view).setMax(stock);
                WeShopDetailPageView.setPriceValue(view, Double.parseDouble(WeShopDetailPageView.getGoodsInfo(view).detail.skuItems[WeShopDetailPageView.getSelectedSkuIndex(view) * WeShopDetailPageView.getGoodsInfo(view).detail.subSkuNames.size() + WeShopDetailPageView.getSelectedSubSkuIndex(view)].price));
                // The shown total is unit price times quantity with two decimals: 12.5 and
                // quantity 3 give the unit text followed by 37.50.
                WeShopDetailPageView.getPriceText(view).setText((new StringBuilder()).append(WeShopDetailPageView.getGoodsInfo(view).detail.price.unit).append(String.format("%.2f", new Object[] {
                    Double.valueOf(WeShopDetailPageView.getPriceValue(view) * (double)WeShopDetailPageView.getRangeView(view).getValue())
                })).toString());
                WeShopDetailPageView.setLastLoadTime(view, WeShopDetailPageView.getGoodsInfo(view).detail.skuItems[WeShopDetailPageView.getSelectedSkuIndex(view) * WeShopDetailPageView.getGoodsInfo(view).detail.subSkuNames.size() + WeShopDetailPageView.getSelectedSubSkuIndex(view)].skuId);
            }
            return;
        } else
        {
            // Without a sub-sku choice the quantity cap returns to a fixed maximum and the price
            // to the goods' base amount.
            WeShopDetailPageView.getRangeView(view).setMax(0x1869f);
            WeShopDetailPageView.setPriceValue(view, Double.parseDouble(WeShopDetailPageView.getGoodsInfo(view).detail.price.amount));
            WeShopDetailPageView.getPriceText(view).setText((new StringBuilder()).append(WeShopDetailPageView.getGoodsInfo(view).detail.price.unit).append(String.format("%.2f", new Object[] {
                Double.valueOf(WeShopDetailPageView.getPriceValue(view) * (double)WeShopDetailPageView.getRangeView(view).getValue())
            })).toString());
            // -1 marks that no sku pair is chosen.
            WeShopDetailPageView.setLastLoadTime(view, -1L);
            return;
        }
    }
}
