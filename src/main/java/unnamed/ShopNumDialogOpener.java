/*
 * Opens the quantity dialog on the order-submit view and connects the range control to
 * ShopNumRangeListener, ShopNumConfirmListener and ShopNumCancelListener. Each click first resets
 * the pending buy count to the committed goods count. The range listener then updates that pending
 * count, confirm commits it and recomputes the total, and cancel only closes the dialog. The
 * dialog is kept on the view between clicks.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyRange;
import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

public final class ShopNumDialogOpener implements View.OnClickListener
{
    final WeShopOrderSubmitView submitView;

    public ShopNumDialogOpener(WeShopOrderSubmitView submitView) {
        this.submitView = submitView;
    }
    
    public final void onClick(View v) {
        WeShopOrderSubmitView.setBuyCount(this.submitView, WeShopOrderSubmitView.getOrderGoods(this.submitView).count);
        // The dialog and its listeners are created only once, on first use. Later clicks refill the
        // range with the committed count and show it again.
        if (WeShopOrderSubmitView.getCountDialog(this.submitView) == null) {
            WeShopOrderSubmitView.setCountDialog(this.submitView, new Dialog(WeShopOrderSubmitView.getActivity(this.submitView)));
            WeShopOrderSubmitView.getCountDialog(this.submitView).setCanceledOnTouchOutside(true);
            WeShopOrderSubmitView.getCountDialog(this.submitView).setContentView(R.layout.update_shop_num);
            WeShopOrderSubmitView.getCountDialog(this.submitView).show();
            ((TextView) WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.storecount)).setText(new StringBuilder().append(WeShopOrderSubmitView.getOrderGoods(this.submitView).stock).toString());
            new MyRange(WeShopOrderSubmitView.getActivity(this.submitView));
            final MyRange range = (MyRange) WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.range);
            range.setCount(WeShopOrderSubmitView.getOrderGoods(this.submitView).count);
            // The range maximum is set to the stock, which is the same value ShopNumRangeListener
            // compares each new count against.
            range.setMax(WeShopOrderSubmitView.getOrderGoods(this.submitView).stock);
            // The three listeners are attached only in this branch; later openings reuse the same
            // listener objects, which read the view through this opener.
            range.setOnChange(new ShopNumRangeListener(this));
            WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.ensure).setOnClickListener(new ShopNumConfirmListener(this));
            WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.cancel).setOnClickListener(new ShopNumCancelListener(this));
        } else {
            ((MyRange) WeShopOrderSubmitView.getCountDialog(this.submitView).findViewById(R.id.range)).setCount(WeShopOrderSubmitView.getOrderGoods(this.submitView).count);
            // Only the range position is reset before the dialog is shown again; the stock label
            // and the maximum keep their first values.
            WeShopOrderSubmitView.getCountDialog(this.submitView).show();
        }
    }
}
