package unnamed;

/**
 * Answer of /weshop/order/WsShopCartAdd: the status and the cart's line count after the add.
 * Keys "StatusInfo", "CartCount".
 */
public final class CartAddResult {

	public LoadResult status;
	public int cartCount;

	public CartAddResult(JsonObject root) throws JsonException {
		status = ShopJson.status(root);
		cartCount = ShopJson.integer(root, "CartCount");
	}
}
