/*
 * Parses one shop of the cart together with its lines, copying the shop's id and name onto every
 * CartLine it builds.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One shop of the cart with its cart lines. Keys "ShopID", "ShopName", "StoreCount", "Items". */
public final class CartShop implements Serializable {

	private static final long serialVersionUID = 1L;

	public long shopId;
	public String shopName = "";
	public int storeCount;
	public ArrayList<CartLine> items = new ArrayList<CartLine>();

	public CartShop(JsonObject root) throws JsonException {
		shopId = ShopJson.longValue(root, "ShopID");
		shopName = ShopJson.text(root, "ShopName");
		storeCount = ShopJson.integer(root, "StoreCount");
		for (JsonObject o : ShopJson.objects(root, "Items")) {
			CartLine item = new CartLine(o);
			// CartLine(JsonObject) does not read these two fields, so they are filled here, and a
			// flat list of lines still knows each line's shop.
			item.shopId = shopId;
			item.shopName = shopName;
			items.add(item);
		}
	}
}
