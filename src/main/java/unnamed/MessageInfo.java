/*
 * Turns one parsed JSON answer into a conversation page: a status, paging data, the messages of
 * "Items" and the attachments of "Attachments", each parsed in array order by its own constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a conversation, newest message first, with the attachments its messages refer to.
 */
public final class MessageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public ArrayList messages = new ArrayList();
	public PageInfo paging;
	public ArrayList attachments = new ArrayList();

	public MessageInfo(JsonObject root) throws JsonException {
		// A missing status or paging key passes null to the constructor, so both fields are still
		// set.
		status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		paging = new PageInfo(root.has("PageInfo") ? root.getJsonObject("PageInfo") : null);
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				messages.add(new ChatMessage(array.getObject(i)));
			}
		}
		if (root.has("Attachments")) {
			JsonArray array = root.getJsonArray("Attachments");
			for (int i = 0; i < array.items.size(); i++) {
				attachments.add(new Attachment(array.getObject(i)));
			}
		}
	}
}
