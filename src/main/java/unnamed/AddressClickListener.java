/*
 * Click handler for the cart's receiver area. If the cart data has no address, it opens
 * BaseActivity at once with action type 211 and the flags IsModify false and IsFirst true.
 * Otherwise it hands the loading to AddressLoadRunnable on a new thread. Both paths use request
 * code 60234, which ReceiverResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

public final class AddressClickListener implements android.view.View.OnClickListener {
    //设置收货地址的监听器
    final WeShopOrderCartView cartView;
    public AddressClickListener(WeShopOrderCartView treshoporder) {
        super();
        cartView = treshoporder;
    }
    public void onClick(View view) {
        //显示加载条
        WeShopOrderCartView.getProgressDialog(cartView).show();
        //根据购物车数据决定直接打开地址页面还是先在后台加载收货地址
        if(!WeShopOrderCartView.getCartData(cartView).hasAddress) {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionitem = new ActionItem();
            actionitem.type = 211;
            intent.putExtra("ActionItem", actionitem);
            WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent, 60234);
            // The dialog is closed here because no background work follows on this path. On the
            // other path, AddressLoadRunnable closes it.
            WeShopOrderCartView.getProgressDialog(cartView).dismiss();
        } else {
            (new Thread(new AddressLoadRunnable(AddressClickListener.this))).start();
        }
    }
}
