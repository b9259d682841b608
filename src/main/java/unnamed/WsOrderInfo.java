package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The confirmation of a "buy now" order (answer of /weshop/order/WsOrderConfirm): the goods, the
 * receiver on file, discount and freight, the delivery way, the one-time order identity and the
 * seller. Sent to BaseActivity as extra "WsOrderInfo".
 */
public final class WsOrderInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult statusInfo;
	public boolean hasReceiver;
	/** The default receiver, null when the user has none. */
	public ReceiverInfo address;
	/** Action of the "contact the seller" button. */
	public ActionItem actionItem;
	public String orderIdentity = "";
	public ArrayList<ShopUser> users = new ArrayList<ShopUser>();
	public WsOrderGoods goods;
	public double discount;
	public double freight;
	public String currencySymbol = "";
	public String deliver = "";
	public String deliverName = "";
	/** Discount lines {name, value} shown under the goods. */
	public ArrayList<String[]> discounts = new ArrayList<String[]>();

	/**
	 * Keys "StatusInfo", "HasReceiver", "Address", "ActionItem", "OrderIdentity", "Users",
	 * "Goods", "Discount", "Freight", "CurrencySymbol", "Deliver", "DeliverName", "Discounts"
	 * [{"Name", "Value"}].
	 */
	public WsOrderInfo(JsonObject root) throws JsonException {
		statusInfo = ShopJson.status(root);
		address = root.has("Address") ? new ReceiverInfo(root.getJsonObject("Address")) : null;
		hasReceiver = ShopJson.bool(root, "HasReceiver");
		actionItem = ShopJson.action(root, "ActionItem");
		orderIdentity = ShopJson.text(root, "OrderIdentity");
		for (JsonObject o : ShopJson.objects(root, "Users")) {
			users.add(new ShopUser(o));
		}
		goods = root.has("Goods") ? new WsOrderGoods(root.getJsonObject("Goods")) : null;
		discount = ShopJson.decimal(root, "Discount");
		freight = ShopJson.decimal(root, "Freight");
		currencySymbol = ShopJson.text(root, "CurrencySymbol");
		deliver = ShopJson.text(root, "Deliver");
		deliverName = ShopJson.text(root, "DeliverName");
		for (JsonObject d : ShopJson.objects(root, "Discounts")) {
			discounts.add(new String[] { ShopJson.text(d, "Name"), ShopJson.text(d, "Value") });
		}
	}
}
