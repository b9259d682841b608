/*
 * Adapter for the order cart list, which holds two kinds of row in one list of OrderCartLine.
 * Lines with a sellerNick become seller header rows, with a name, a total and a remark box. All
 * other lines become goods rows, with title, quantity, SKU, price, discounts and pay and shipping
 * labels. getView keeps a CartViewHolder in each view's tag and re-inflates when a recycled view
 * belongs to the other kind. Remarks live in the cart view's sellerComments list:
 * RemarkTextWatcher writes them and each bind reads them back.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartListAdapter extends BaseAdapter {
    final WeShopOrderCartView cartView;
    /**
     * The empty list created in the constructor is replaced at once by the caller's list, so the
     * adapter shows that shared list directly.
     */
    private ArrayList items;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * -1 means no remark box should take focus. Any other value is the row index whose remark box
     * asks for focus when it is bound.
     */
    int focusedPosition;
    public CartListAdapter(WeShopOrderCartView treshoporder, ArrayList arraylist, BaseActivity baseactivity) {
        super();
        items = new ArrayList();
        focusedPosition = -1;
        cartView = treshoporder;
        activity = baseactivity;
        items = arraylist;
        inflater = LayoutInflater.from(activity);
    }
    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The position serves as the id, so ids are stable only while the list order is unchanged.
     */
    public long getItemId(int i) {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        CartViewHolder cartviewholder = null;
        View view2 = view;
        // Fresh view: the layout is chosen by row kind and a new holder is filled and stored in
        // the tag.
        if(view2 == null) {
            if(((OrderCartLine)items.get(i)).sellerNick != null && !equals(((OrderCartLine)items.get(i)).sellerNick)) {
                cartviewholder = new CartViewHolder(cartView);
                view2 = inflater.inflate(R.layout.shop_order_cart_headeritem, null);
                cartviewholder.sellerNameView = (TextView)view2.findViewById(R.id.SellerNickName);
                cartviewholder.totalPriceView = (TextView)view2.findViewById(R.id.SotalPrice);
                cartviewholder.remarkEdit = (EditText)view2.findViewById(R.id.txtMessage);
            } else {
                cartviewholder = new CartViewHolder(cartView);
                view2 = inflater.inflate(R.layout.shop_order_cart_item, null);
                cartviewholder.titleView = (TextView)view2.findViewById(R.id.Title);
                cartviewholder.quantityView = (TextView)view2.findViewById(R.id.num);
                cartviewholder.skuView = (TextView)view2.findViewById(R.id.SkuFullName);
                cartviewholder.priceView = (TextView)view2.findViewById(R.id.Price);
                view2.findViewById(R.id.ShippingName);
                view2.findViewById(R.id.PayName);
                cartviewholder.shippingTypeView = (TextView)view2.findViewById(R.id.shippingType);
                cartviewholder.payTypeView = (TextView)view2.findViewById(R.id.payType);
                cartviewholder.discountLayout = (LinearLayout)view2.findViewById(R.id.discount_yufei_layout);
            }
            view2.setTag(cartviewholder);
        } else {
            // A recycled view may have been inflated for the other row kind. The holder shows
            // which kind it is: a header holder has only sellerNameView set, and a goods holder
            // has only titleView set.
            cartviewholder = (CartViewHolder)view2.getTag();
            if(((OrderCartLine)items.get(i)).sellerNick != null && cartviewholder.sellerNameView == null) {
                cartviewholder = new CartViewHolder(cartView);
                view2 = inflater.inflate(R.layout.shop_order_cart_headeritem, null);
                cartviewholder.sellerNameView = (TextView)view2.findViewById(R.id.SellerNickName);
                cartviewholder.totalPriceView = (TextView)view2.findViewById(R.id.SotalPrice);
                cartviewholder.remarkEdit = (EditText)view2.findViewById(R.id.txtMessage);
                view2.setTag(cartviewholder);
            } else
            if(((OrderCartLine)items.get(i)).sellerNick == null && cartviewholder.titleView == null) {
                cartviewholder = new CartViewHolder(cartView);
                view2 = inflater.inflate(R.layout.shop_order_cart_item, null);
                cartviewholder.titleView = (TextView)view2.findViewById(R.id.Title);
                cartviewholder.quantityView = (TextView)view2.findViewById(R.id.num);
                cartviewholder.skuView = (TextView)view2.findViewById(R.id.SkuFullName);
                cartviewholder.priceView = (TextView)view2.findViewById(R.id.Price);
                view2.findViewById(R.id.ShippingName);
                view2.findViewById(R.id.PayName);
                cartviewholder.shippingTypeView = (TextView)view2.findViewById(R.id.shippingType);
                cartviewholder.payTypeView = (TextView)view2.findViewById(R.id.payType);
                cartviewholder.discountLayout = (LinearLayout)view2.findViewById(R.id.discount_yufei_layout);
                view2.setTag(cartviewholder);
            }
        }
        OrderCartLine cartitem = (OrderCartLine)items.get(i);
        if(((OrderCartLine)items.get(i)).sellerNick != null && !equals(((OrderCartLine)items.get(i)).sellerNick)) {
            cartviewholder.sellerNameView.setText(cartitem.sellerNick);
            // The total is the currency symbol followed by totalPrice formatted with %.2f. For
            // example, 12.5 becomes "12.50" after the symbol.
            cartviewholder.totalPriceView.setText((new StringBuilder(String.valueOf(WeShopOrderCartView.getCurrencySymbol(cartView)))).append(String.format("%.2f", new Object[] {
                    Double.valueOf(cartitem.totalPrice)
            })).toString());
            cartviewholder.remarkEdit.setOnTouchListener(new CartRowFocusTouchListener(CartListAdapter. this, i));
            // The old watcher is kept in the EditText's tag so it can be removed before the box is
            // rebound. Without this, setText below would fire the old watcher, and typing would
            // keep writing into the previous seller's entry.
            Object oldWatcher = cartviewholder.remarkEdit.getTag();
            if(oldWatcher instanceof TextWatcher)
                cartviewholder.remarkEdit.removeTextChangedListener((TextWatcher)oldWatcher);
            // A reused header shows this seller's remark, not the one typed for the seller before.
            for(SellerComment comment : cartView.sellerComments)
                if(comment.sellerId == cartitem.sellerId)
                    cartviewholder.remarkEdit.setText(comment.comment);
            // The watcher is added after setText, so loading the stored remark does not write it
            // back. It is saved in the tag for the next rebind.
            RemarkTextWatcher remarkWatcher = new RemarkTextWatcher(CartListAdapter. this, cartitem);
            cartviewholder.remarkEdit.addTextChangedListener(remarkWatcher);
            cartviewholder.remarkEdit.setTag(remarkWatcher);
            // Focus is cleared on every bind so a reused box does not carry focus over. Only the
            // row equal to focusedPosition asks for it again.
            cartviewholder.remarkEdit.clearFocus();
            if(focusedPosition != -1 && focusedPosition == i)
                cartviewholder.remarkEdit.requestFocus();
        } else {
            cartviewholder.titleView.setText(cartitem.title);
            // The quantity is followed by the counter "件". For example, 3 becomes "3件".
            cartviewholder.quantityView.setText((new StringBuilder(String.valueOf(cartitem.quantity))).append("件").toString());
            cartviewholder.skuView.setText(cartitem.skuFullName);
            cartviewholder.priceView.setText(cartitem.price.format());
            if(cartitem.hasDiscount) {
                cartviewholder.discountLayout.setVisibility(View.VISIBLE);
                // discountKey looks up this line's list in the cart view's discountMap. That list
                // is passed with the row's layout to fillDiscountLayout.
                cartView.fillDiscountLayout((List)cartView.discountMap.get(Integer.valueOf(cartitem.discountKey)), cartviewholder.discountLayout);
            } else {
                cartviewholder.discountLayout.setVisibility(View.GONE);
            }
            // A payType of 0 hides the pay label; any other value shows payName. The shipping
            // label below follows the same rule with shippingType and shippingName.
            if(cartitem.payType == 0)
                cartviewholder.payTypeView.setVisibility(View.GONE);
            else {
                cartviewholder.payTypeView.setVisibility(View.VISIBLE);
                cartviewholder.payTypeView.setText(cartitem.payName);
            }
            if(cartitem.shippingType == 0)
                cartviewholder.shippingTypeView.setVisibility(View.GONE);
            else {
                cartviewholder.shippingTypeView.setVisibility(View.VISIBLE);
                cartviewholder.shippingTypeView.setText(cartitem.shippingName);
            }
        }
        return view2;
    }
}
