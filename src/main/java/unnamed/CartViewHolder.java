/*
 * View holder shared by both cart row kinds. CartListAdapter fills only the header fields or only
 * the goods fields, and it tells the kinds apart by whether sellerNameView or titleView is
 * non-null. The constructor ignores its argument.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

public final class CartViewHolder {
    //订单商品所需的视图资源
    TextView sellerNameView; // 对应布局shop_order_cart_headeritem的SellerNickName，购物车列表头部商家昵称视图
    TextView totalPriceView; //对应布局shop_order_cart_headeritem的SotalPrice, 购物车列表头部商家总金额视图
    EditText remarkEdit; // 对应布局shop_order_cart_headeritem的txtMessage, 购物车列表对商家的留言视图
    TextView titleView; //对应布局shop_order_cart_item的Title, 商品对应条目标题
    TextView quantityView; //对应布局shop_order_cart_item的num, 商品数量
    TextView skuView; //对应布局shop_order_cart_item的SkuFullName, 商品sku
    TextView priceView; //对应布局shop_order_cart_item的Price, 商品条目的售价
    TextView shippingTypeView; //购物车配送方式,对应布局shop_order_cart_item的shippingType
    TextView payTypeView; //购物车中购买方式，对应布局shop_order_cart_item的payType
    LinearLayout discountLayout; //购物车对应优惠布局，对应布局shop_order_cart_item的discount_yufei_layout

    CartViewHolder(WeShopOrderCartView treshoporder) {
        super();
    }
}
