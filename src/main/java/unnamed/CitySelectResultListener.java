/*
 * Applies the cities picked in the city-selection screen to the address-add view. For request code
 * 60234 with result 10000, it stores the returned "preCity" list on the view. It then fills
 * province, city and district in that order, writing each name into its text view and each id into
 * the receiver info.
 */
package unnamed;

import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

public final class CitySelectResultListener implements ResultHandler
{
    private WeShopReceiverAddressAddView addView;

    public CitySelectResultListener(WeShopReceiverAddressAddView addView) {
        this.addView = addView;
    }

    @Override
    public final void onResult(int reqCode, int resultCode, Intent intent)
    {
        if (reqCode == 60234)
        {
            if (resultCode == 10000)
            {
                // The list is stored even when it is null or empty. In that case nothing below
                // runs, so the earlier text and ids stay as they were.
                WeShopReceiverAddressAddView.setSelectedCities(addView, intent.getParcelableArrayListExtra("preCity"));
                if (WeShopReceiverAddressAddView.getSelectedCities(addView) != null && WeShopReceiverAddressAddView.getSelectedCities(addView).size() > 0)
                {
                    WeShopReceiverAddressAddView.getProvinceView(addView).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(0)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(addView).provinceId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(0)).id;
                    // A level is applied only if the list is long enough. A two-item list sets
                    // province and city but leaves districtId unchanged, and
                    // SaveAddressClickListener checks districtId against 0.
                    if (WeShopReceiverAddressAddView.getSelectedCities(addView).size() > 1)
                    {
                        WeShopReceiverAddressAddView.getCityView(addView).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(1)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(addView).cityId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(1)).id;
                        if (WeShopReceiverAddressAddView.getSelectedCities(addView).size() > 2)
                        {
                            WeShopReceiverAddressAddView.getDistrictView(addView).setText(((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(2)).name);
                            WeShopReceiverAddressAddView.getReceiverInfo(addView).districtId = ((CityItem) WeShopReceiverAddressAddView.getSelectedCities(addView).get(2)).id;
                        }
                    }
                }
            }
        }
    }
}
