package unnamed;

import java.io.Serializable;

/**
 * The goods of a "buy now" order: what is bought (itemId, skuId, count) and what is shown (title,
 * picture, SKU name, unit price, stock). Keys "ItemID", "SkuID", "Count", "Stock", "Title",
 * "Picture", "SkuName", "Price".
 */
public final class WsOrderGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	public long itemId;
	public long skuId;
	public int count;
	public int stock;
	public String title = "";
	public String picture = "";
	public String skuName = "";
	public Price price;

	public WsOrderGoods(JsonObject root) throws JsonException {
		itemId = ShopJson.longValue(root, "ItemID");
		skuId = ShopJson.longValue(root, "SkuID");
		count = ShopJson.integer(root, "Count");
		stock = ShopJson.integer(root, "Stock");
		title = ShopJson.text(root, "Title");
		picture = ShopJson.text(root, "Picture");
		skuName = ShopJson.text(root, "SkuName");
		price = ShopJson.price(root, "Price");
	}
}
