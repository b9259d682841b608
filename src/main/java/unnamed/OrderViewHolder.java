/*
 * Holds the views of one order row; the adapter looks them up once on inflation and reuses them
 * when the row is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopMyOrderView;

public final class OrderViewHolder {

    OrderViewHolder(WeShopMyOrderView v) {
    }

    TextView shopName;
    ImageView goodsImage;
    TextView statusText;
    TextView desc;
    TextView price;
    TextView quantity;
    TextView button1;
    TextView button2;
}
