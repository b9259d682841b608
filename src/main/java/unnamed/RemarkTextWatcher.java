package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class RemarkTextWatcher implements TextWatcher {
    private CartListAdapter adapter;
    private OrderCartLine item;
    RemarkTextWatcher(CartListAdapter a, OrderCartLine c) {
        super();
        adapter = a;
        item = c;
    }

    /**
     * Copies the text into every SellerComment with a matching sellerId. With no match, the text
     * is not stored.
     */
    public void afterTextChanged(Editable editable) {
        for(int i = 0; i < adapter.cartView.sellerComments.size(); i++)
            if(adapter.cartView.sellerComments.get(i).sellerId == item.sellerId)
                adapter.cartView.sellerComments.get(i).comment = editable.toString();

    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {

    }
}
