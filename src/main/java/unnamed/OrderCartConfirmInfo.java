package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The checkout of chosen cart lines (answer of /weshop/order/WsOrderCartConfirm): the receiver on
 * file, the one-time order identity, the cart ids and extra parameters to send back with the
 * order, and the lines grouped by seller. Sent to BaseActivity as extra "WsOrderCartConfirmInfo".
 */
public final class OrderCartConfirmInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public boolean hasAddress;
	/** The default receiver, null when the user has none. */
	public ReceiverInfo address;
	public String orderIdentity = "";
	public String cartId = "";
	public String extraParams = "";
	public String currencySymbol = "";
	public ActionItem action;
	/** Seller header rows, each followed by its goods lines. */
	public ArrayList<OrderCartLine> items = new ArrayList<OrderCartLine>();
	/** Discount lines ({name, value}) of each goods line with hasDiscount, by its discountKey. */
	public HashMap<Integer, ArrayList<String[]>> discounts = new HashMap<Integer, ArrayList<String[]>>();

	/**
	 * Keys "StatusInfo", "HasAddress", "Address", "OrderIdentity", "CartID", "ExtraParams",
	 * "CurrencySymbol", "ActionItem", "Sellers" [{"SellerID", "SellerNick", "TotalPrice",
	 * "Items" [goods line + "Discounts" [{"Name", "Value"}]]}].
	 */
	public OrderCartConfirmInfo(JsonObject root) throws JsonException {
		status = ShopJson.status(root);
		address = root.has("Address") ? new ReceiverInfo(root.getJsonObject("Address")) : null;
		hasAddress = ShopJson.bool(root, "HasAddress") && address != null;
		orderIdentity = ShopJson.text(root, "OrderIdentity");
		cartId = ShopJson.text(root, "CartID");
		extraParams = ShopJson.text(root, "ExtraParams");
		currencySymbol = ShopJson.text(root, "CurrencySymbol");
		action = ShopJson.action(root, "ActionItem");
		for (JsonObject seller : ShopJson.objects(root, "Sellers")) {
			OrderCartLine header = OrderCartLine.seller(seller);
			items.add(header);
			for (JsonObject o : ShopJson.objects(seller, "Items")) {
				OrderCartLine line = OrderCartLine.goods(o, header.sellerId);
				ArrayList<String[]> lines = new ArrayList<String[]>();
				for (JsonObject d : ShopJson.objects(o, "Discounts")) {
					lines.add(new String[] { ShopJson.text(d, "Name"), ShopJson.text(d, "Value") });
				}
				if (lines.size() > 0) {
					line.hasDiscount = true;
					line.discountKey = items.size();
					discounts.put(Integer.valueOf(line.discountKey), lines);
				}
				items.add(line);
			}
		}
	}
}
