/*
 * Holds the image and text views of one order goods row; the constructor does not keep its adapter
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderGoodsViewHolder {

    ImageView imageView;
    TextView statusView;
    TextView descView;
    TextView skuNameView;
    TextView priceView;
    TextView numView;
    TextView button1;
    TextView button2;

    OrderGoodsViewHolder(OrderDetailAdapter orderdetailadapter) {
        super();
    }
}
