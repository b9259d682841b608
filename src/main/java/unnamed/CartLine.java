package unnamed;

import java.io.Serializable;

/**
 * A row of the cart list: a cart line (goods, SKU, quantity num, stock storeCount, price) or,
 * when price is null (no-argument constructor), the header row of a shop. checked is the row's
 * check box.
 */
public final class CartLine implements Serializable {

	private static final long serialVersionUID = 1L;

	public long shopId;
	public String shopName = "";
	public int storeCount;
	public int num;
	public boolean checked;
	public Price price;
	public String title = "";
	public String skuFullName = "";
	public String image = "";
	public long cartId;
	public ActionItem url;

	public CartLine() {
	}

	/**
	 * Keys "CartID", "Title", "SkuFullName", "Image", "Price", "Num", "StoreCount" (stock, the
	 * largest quantity), "Url" (ActionItem opening the goods).
	 */
	public CartLine(JsonObject root) throws JsonException {
		cartId = ShopJson.longValue(root, "CartID");
		title = ShopJson.text(root, "Title");
		skuFullName = ShopJson.text(root, "SkuFullName");
		image = ShopJson.text(root, "Image");
		price = ShopJson.price(root, "Price");
		num = ShopJson.integer(root, "Num");
		storeCount = ShopJson.integer(root, "StoreCount");
		url = ShopJson.action(root, "Url");
	}
}
