/*
 * Validates the address-add form and starts the save. Province, city and district ids must all be
 * non-zero. Address, name, mobile and post code are then checked in that order, and each empty
 * field stops the save with its own toast. Each value is copied into the shared receiver info
 * before the next check, so a later failure leaves the earlier fields already written. When every
 * check passes, it builds fullAddress, copies the default flag and runs SaveAddressTask on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener implements View.OnClickListener
{
    final WeShopReceiverAddressAddView addView;

    public SaveAddressClickListener(WeShopReceiverAddressAddView addView) {
        this.addView = addView;
    }

    public final void onClick(View v)
    {
        // An id of 0 counts as not selected. Choosing only a province and a city leaves districtId
        // at 0, which lands in the else branch with the first prompt.
        if (WeShopReceiverAddressAddView.getReceiverInfo(addView).provinceId != 0 && WeShopReceiverAddressAddView.getReceiverInfo(addView).cityId != 0 && WeShopReceiverAddressAddView.getReceiverInfo(addView).districtId != 0)
        {
            // Length 0 is the only case rejected, so a field of spaces passes.
            if (WeShopReceiverAddressAddView.getAddressEdit(addView).getText().length() == 0)
            {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.shopprompt2, Toast.LENGTH_SHORT).show();
                return;
            }
            WeShopReceiverAddressAddView.getReceiverInfo(addView).address = WeShopReceiverAddressAddView.getAddressEdit(addView).getText().toString();
            if (WeShopReceiverAddressAddView.getNameEdit(addView).getText().length() == 0)
            {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.shopprompt3, Toast.LENGTH_SHORT).show();
                return;
            }
            WeShopReceiverAddressAddView.getReceiverInfo(addView).receiverName = WeShopReceiverAddressAddView.getNameEdit(addView).getText().toString();
            if (WeShopReceiverAddressAddView.getMobileEdit(addView).getText().length() == 0)
            {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.shopprompt4, Toast.LENGTH_SHORT).show();
                return;
            }
            WeShopReceiverAddressAddView.getReceiverInfo(addView).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(addView).getText().toString();
            if (WeShopReceiverAddressAddView.getPostCodeEdit(addView).getText().length() == 0)
            {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.shopprompt5, Toast.LENGTH_SHORT).show();
                return;
            }
            WeShopReceiverAddressAddView.getReceiverInfo(addView).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(addView).getText().toString();
            // The parts are joined with single spaces, for example "P C D 12 Main St".
            // AddressEditResultListener splits this back with a limit of 4, so the street may
            // contain spaces but the three area names must not.
            WeShopReceiverAddressAddView.getReceiverInfo(addView).fullAddress = (new StringBuilder().append(WeShopReceiverAddressAddView.getProvinceView(addView).getText()).append(" ").append(WeShopReceiverAddressAddView.getCityView(addView).getText()).append(" ").append(WeShopReceiverAddressAddView.getDistrictView(addView).getText()).append(" ").append(WeShopReceiverAddressAddView.getReceiverInfo(addView).address)).toString();
            WeShopReceiverAddressAddView.getReceiverInfo(addView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(addView);
            // SaveAddressTask dismisses this dialog on success, on failure and on an exception.
            addView.dialog.show();
            (new Thread(new SaveAddressTask(this))).start();
        }
        else
        {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(addView), R.string.shopprompt1, Toast.LENGTH_SHORT).show();
        }
    }
}
