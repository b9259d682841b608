/*
 * Parses a receiver-address list answer. StatusInfo becomes result, built from null when absent,
 * and each Items object becomes a ReceiverInfo in server order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses. hasMore tells that the list has entries.
 */
public final class ReceiverList implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult result;
	public boolean hasMore;
	public ArrayList items = new ArrayList();

	public ReceiverList(JsonObject root) throws JsonException {
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				items.add(new ReceiverInfo(array.getObject(i)));
			}
		}
		// Counts only what was parsed here, e.g. 0 items gives false.
		hasMore = items.size() > 0;
	}
}
