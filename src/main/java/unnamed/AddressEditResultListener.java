/*
 * Refills the address detail view after an edit screen returns. It reacts only to request code
 * 60234 with result 10001, which is the pair SaveAddressTask sets after a successful modify save.
 * EditAddressClickListener starts that edit screen with the same request code.
 */
package unnamed;

import android.content.Intent;

import com.zenvevan.www.client1305663.view.WeShopReceiverAddressDetailView;

public final class AddressEditResultListener implements ResultHandler
{
    private WeShopReceiverAddressDetailView detailView;

    public AddressEditResultListener(WeShopReceiverAddressDetailView detailView) {
        this.detailView = detailView;
    }
    
    @Override
    public final void onResult(int reqCode, int resultCode, Intent intent)
    {
        if (reqCode == 60234 && resultCode == 10001)
        {
            ReceiverInfo receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
            // The stored receiver info is replaced before the fields are filled, so a later edit
            // or save on this view uses the returned values.
            WeShopReceiverAddressDetailView.setReceiverInfo(detailView, receiverInfo);
            // province, city, district and the street address, which may itself contain spaces
            String areas[] = receiverInfo.fullAddress.split(" ", 4);
            // SaveAddressClickListener builds fullAddress by joining the area names and street
            // with single spaces, so "P C D 12 Main St" gives areas[3] = "12 Main St". A value
            // with fewer than three spaces leaves too few entries for these indexes.
            WeShopReceiverAddressDetailView.getProvinceView(detailView).setText(areas[0]);
            WeShopReceiverAddressDetailView.getCityView(detailView).setText(areas[1]);
            WeShopReceiverAddressDetailView.getDistrictView(detailView).setText(areas[2]);
            WeShopReceiverAddressDetailView.getAddressView(detailView).setText(areas[3]);
            WeShopReceiverAddressDetailView.getNameView(detailView).setText(receiverInfo.receiverName);
            WeShopReceiverAddressDetailView.getMobileView(detailView).setText(receiverInfo.mobileNumber);
            WeShopReceiverAddressDetailView.getPostCodeView(detailView).setText(receiverInfo.postCode);
        }
    }
}
