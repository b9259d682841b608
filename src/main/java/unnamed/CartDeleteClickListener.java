/*
 * Starts a cart-row delete by showing a confirmation prompt on the adapter's activity. The
 * positive button passes this listener and the tapped view to ConfirmDeleteListener, and the
 * negative button only dismisses the prompt.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class CartDeleteClickListener
        implements View.OnClickListener {
    final CartAdapter adapter;
    final CartLine item;
    final int position;

    CartDeleteClickListener(CartAdapter cartAdapter, CartLine item, int position) {
        this.adapter = cartAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The prompt is not cancellable, so back or an outside tap cannot close it and one of the
        // two buttons must be chosen.
        new AlertDialog.Builder(this.adapter.activity).setTitle(this.adapter.activity.getResources().getString(com.zenvevan.www.client1305663.R.string.prompt)).setMessage(this.adapter.activity.getResources().getString(com.zenvevan.www.client1305663.R.string.warnstring14)).setPositiveButton("确认", new ConfirmDeleteListener(this, v)).setNegativeButton("取消", new CancelDialogListener(this)).setCancelable(false).show();
    }
}
