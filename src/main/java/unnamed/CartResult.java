package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's shopping cart grouped by shop (answer of /weshop/order/WsShopCartList). Sent to
 * BaseActivity as extra "ShopCartListInfo". Keys "StatusInfo", "Shops".
 */
public final class CartResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public ArrayList<CartShop> shops = new ArrayList<CartShop>();

	public CartResult(JsonObject root) throws JsonException {
		status = ShopJson.status(root);
		for (JsonObject o : ShopJson.objects(root, "Shops")) {
			shops.add(new CartShop(o));
		}
	}
}
