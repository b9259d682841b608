/*
 * Parses one page of orders. Status and paging are built even when their keys are absent (from
 * null), and each Items entry becomes an OrderItem; without Items the list stays empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the user's orders.
 */
public final class OrderListPage implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public ArrayList items = new ArrayList();
	public PageInfo paging;

	public OrderListPage(JsonObject root) throws JsonException {
		status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		paging = new PageInfo(root.has("PageInfo") ? root.getJsonObject("PageInfo") : null);
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				items.add(new OrderItem(array.getObject(i)));
			}
		}
	}
}
