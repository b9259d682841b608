/*
 * Parses one order of the order list, building its goods lines with OrderGoods and its actions
 * with OrderGoods.readActions. Missing keys become 0, empty text or empty lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in the order list. An OrderItem made with no arguments (id 0, goods null) is the
 * load-more row.
 */
public final class OrderItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;
	public ArrayList goods;
	public String shopName = "";
	public String statusText = "";
	public OrderPrice totalPrice;
	public ArrayList actions;
	public long sellerId;
	public ActionItem detailAction;

	public OrderItem() {
	}

	public OrderItem(JsonObject root) throws JsonException {
		id = root.has("ID") ? root.getLong("ID") : 0L;
		shopName = root.has("ShopName") ? root.getString("ShopName") : "";
		statusText = root.has("StatusText") ? root.getString("StatusText") : "";
		totalPrice = OrderPrice.of(root, "TotalPrice");
		sellerId = root.has("SellerID") ? root.getLong("SellerID") : 0L;
		// Only the parsing constructor sets goods, so a non-null goods list tells a real order
		// from the load-more row.
		goods = new ArrayList();
		if (root.has("Goods")) {
			JsonArray array = root.getJsonArray("Goods");
			for (int i = 0; i < array.items.size(); i++) {
				goods.add(new OrderGoods(array.getObject(i)));
			}
		}
		actions = OrderGoods.readActions(root, "ActionItems");
		// A missing DetailAction gives an empty ActionItem, so no parsed order has a null
		// detailAction.
		detailAction = root.has("DetailAction") ? new ActionItem(root.getJsonObject("DetailAction")) : new ActionItem();
	}
}
