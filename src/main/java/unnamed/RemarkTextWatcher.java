/*
 * Watcher on a seller header's remark box. It copies the box's text into the cart view's
 * sellerComments, keyed by the line's sellerId.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class RemarkTextWatcher implements TextWatcher {
    private CartListAdapter adapter;
    private OrderCartLine item;
    RemarkTextWatcher(CartListAdapter adapter, OrderCartLine item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * The full text replaces the comment of every entry whose sellerId matches. If no entry
     * matches, the text is not stored anywhere.
     */
    public void afterTextChanged(Editable editable) {
        for(int i = 0; i < adapter.cartView.sellerComments.size(); i++)
            if(adapter.cartView.sellerComments.get(i).sellerId == item.sellerId)
                adapter.cartView.sellerComments.get(i).comment = editable.toString();

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
