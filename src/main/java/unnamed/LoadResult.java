package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo object of a server answer: whether the request succeeded, the message for the
 * user, and the actions offered with it. isEnd marks that nothing more can be loaded.
 */
public final class LoadResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public boolean empty;
	public boolean isEnd;
	public ArrayList actions = new ArrayList();

	/**
	 * root may be null (no StatusInfo in the answer), which reads as an unsuccessful status.
	 */
	public LoadResult(JsonObject root) throws JsonException {
		if (root == null) {
			return;
		}
		success = root.has("Success") && root.getBoolean("Success");
		message = root.has("Message") ? root.getString("Message") : "";
		empty = root.has("Empty") && root.getBoolean("Empty");
		isEnd = root.has("IsEnd") && root.getBoolean("IsEnd");
		if (root.has("ActionItems")) {
			JsonArray array = root.getJsonArray("ActionItems");
			for (int i = 0; i < array.items.size(); i++) {
				actions.add(new ActionItem(array.getObject(i)));
			}
		}
	}
}
