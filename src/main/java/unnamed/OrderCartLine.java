package unnamed;

import java.io.Serializable;

/**
 * A row of the cart checkout list: the header of a seller (sellerNick set, with the seller's
 * total) or one goods line of that seller (sellerNick null). A line with hasDiscount has its
 * discount lines under discountKey in OrderCartConfirmInfo.discounts.
 */
public final class OrderCartLine implements Serializable {

	private static final long serialVersionUID = 1L;

	public String sellerNick;
	public double totalPrice;
	public int sellerId;
	public String title = "";
	public int quantity;
	public String skuFullName = "";
	public Price price;
	public boolean hasDiscount;
	public int discountKey;
	public int payType;
	public String payName = "";
	public int shippingType;
	public String shippingName = "";

	/** A seller header row. Keys "SellerID", "SellerNick", "TotalPrice". */
	static OrderCartLine seller(JsonObject root) throws JsonException {
		OrderCartLine item = new OrderCartLine();
		item.sellerId = ShopJson.integer(root, "SellerID");
		item.sellerNick = ShopJson.text(root, "SellerNick");
		item.totalPrice = ShopJson.decimal(root, "TotalPrice");
		return item;
	}

	/**
	 * A goods line of the seller. Keys "Title", "Quantity", "SkuFullName", "Price", "PayType",
	 * "PayName", "ShippingType", "ShippingName".
	 */
	static OrderCartLine goods(JsonObject root, int sellerId) throws JsonException {
		OrderCartLine item = new OrderCartLine();
		item.sellerId = sellerId;
		item.title = ShopJson.text(root, "Title");
		item.quantity = ShopJson.integer(root, "Quantity");
		item.skuFullName = ShopJson.text(root, "SkuFullName");
		item.price = ShopJson.price(root, "Price");
		item.payType = ShopJson.integer(root, "PayType");
		item.payName = ShopJson.text(root, "PayName");
		item.shippingType = ShopJson.integer(root, "ShippingType");
		item.shippingName = ShopJson.text(root, "ShippingName");
		return item;
	}
}
