/*
 * Parses one goods line of an order from JSON, defaulting each missing key to 0, empty text or an
 * empty list. It also holds readActions, the shared reader of action arrays used by
 * OrderDetailData and OrderItem. The no-argument constructor leaves goodsId null, which the detail
 * list uses as its closing receiver row.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods line of an order. In an order detail list a line with goodsId null stands for the
 * receiver and order-info row.
 */
public final class OrderGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	public Long goodsId;
	public long itemId;
	public long orderId;
	public String imageUrl = "";
	public String description = "";
	public String statusName = "";
	public String skuName = "";
	public OrderPrice price;
	public int quantity;
	public ArrayList actions = new ArrayList();
	public ActionItem detailAction;

	public OrderGoods() {
	}

	public OrderGoods(JsonObject root) throws JsonException {
		// Always boxed, with 0 when GoodsID is missing, so a parsed line never has goodsId null.
		goodsId = Long.valueOf(root.has("GoodsID") ? root.getLong("GoodsID") : 0L);
		itemId = root.has("ItemID") ? root.getLong("ItemID") : 0L;
		orderId = root.has("OrderID") ? root.getLong("OrderID") : 0L;
		imageUrl = root.has("ImageUrl") ? root.getString("ImageUrl") : "";
		description = root.has("Description") ? root.getString("Description") : "";
		statusName = root.has("StatusName") ? root.getString("StatusName") : "";
		skuName = root.has("SkuName") ? root.getString("SkuName") : "";
		price = OrderPrice.of(root, "Price");
		quantity = root.has("Quantity") ? root.getInt("Quantity") : 0;
		actions = readActions(root, "ActionItems");
		// A missing DetailAction gives an empty ActionItem rather than null, so the row click
		// handler always has an item to launch.
		detailAction = root.has("DetailAction") ? new ActionItem(root.getJsonObject("DetailAction")) : new ActionItem();
	}

	/**
	 * Returns a new list on each call, empty when the key is absent; an element ActionItem cannot
	 * parse throws JsonException to the caller.
	 */
	static ArrayList readActions(JsonObject root, String key) throws JsonException {
		ArrayList list = new ArrayList();
		if (root.has(key)) {
			JsonArray array = root.getJsonArray(key);
			for (int i = 0; i < array.items.size(); i++) {
				list.add(new ActionItem(array.getObject(i)));
			}
		}
		return list;
	}
}
