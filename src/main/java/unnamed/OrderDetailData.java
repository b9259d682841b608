/*
 * Parses an order detail response into goods lines, receiver, order info and actions, treating
 * every key as optional. Goods come from "Items". One empty OrderGoods is then appended, so even a
 * response without Items leaves exactly one entry in the list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in detail: its goods lines followed by one receiver row (an OrderGoods with goodsId
 * null), the receiver, the order's time and number, and the page's action buttons.
 */
public final class OrderDetailData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Built even when StatusInfo is missing, from null, so callers can read status without a null
	 * check.
	 */
	public LoadResult status;
	public ArrayList items = new ArrayList();
	/**
	 * Start with empty strings, so a response without Receiver or OrderInfo gives blank text
	 * rather than nulls.
	 */
	public Receiver receiver = new Receiver();
	public Info orderInfo = new Info();
	public ArrayList actions = new ArrayList();

	public static final class Receiver implements Serializable {
		private static final long serialVersionUID = 1L;
		public String receiverName = "";
		public String receiverTel = "";
		public String receiverAddress = "";
	}

	public static final class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public String createTime = "";
		public String orderNumber = "";
	}

	public OrderDetailData(JsonObject root) throws JsonException {
		status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				items.add(new OrderGoods(array.getObject(i)));
			}
		}
		if (root.has("Receiver")) {
			JsonObject r = root.getJsonObject("Receiver");
			receiver.receiverName = r.has("ReceiverName") ? r.getString("ReceiverName") : "";
			receiver.receiverTel = r.has("ReceiverTel") ? r.getString("ReceiverTel") : "";
			receiver.receiverAddress = r.has("ReceiverAddress") ? r.getString("ReceiverAddress") : "";
		}
		if (root.has("OrderInfo")) {
			JsonObject o = root.getJsonObject("OrderInfo");
			orderInfo.createTime = o.has("CreateTime") ? o.getString("CreateTime") : "";
			orderInfo.orderNumber = o.has("OrderNumber") ? o.getString("OrderNumber") : "";
		}
		// Replaces the initial empty list; readActions returns an empty list when ActionItems is
		// absent.
		actions = OrderGoods.readActions(root, "ActionItems");
		// the receiver and order-info row closes the list
		items.add(new OrderGoods());
	}
}
