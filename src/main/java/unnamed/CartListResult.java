package unnamed;

/**
 * Answer of /weshop/order/WsShopCartListSimple: the status and the number of cart lines (the
 * badge on the cart icon). Keys "StatusInfo", "Count".
 */
public final class CartListResult {

	public LoadResult status;
	public int count;

	public CartListResult(String text) throws JsonException {
		JsonObject root = new JsonObject(text);
		status = ShopJson.status(root);
		count = ShopJson.integer(root, "Count");
	}
}
