/*
 * Parses an inbox answer into a status, the paging and a list of ChatMessage rows.
 * LastMessageLoadTask passes it to BaseActivity as the "LastMsgItemInfo" extra.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the inbox: the last message with each partner.
 */
public final class LastMessageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult result;
	public ArrayList items = new ArrayList();
	public PageInfo pageInfo;

	public LastMessageInfo(JsonObject root) throws JsonException {
		// A missing StatusInfo passes null, which leaves the status unsuccessful.
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		pageInfo = new PageInfo(root.has("PageInfo") ? root.getJsonObject("PageInfo") : null);
		// Without Items the list stays empty, not null.
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				items.add(new ChatMessage(array.getObject(i)));
			}
		}
	}
}
