package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module of a module page; a channel module's item carries the tabs (items) of the
 * pages it opens.
 */
public final class ModuleItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public ArrayList items = new ArrayList();
	public ArrayList actions = new ArrayList();
	public String title = "";
	public String summary = "";
	public String date = "";
	public String imageUrl = "";
	public int imageSize;

	public ModuleItem(JsonObject root) throws JsonException {
		title = root.has("Title") ? root.getString("Title") : "";
		summary = root.has("Summary") ? root.getString("Summary") : "";
		date = root.has("Date") ? root.getString("Date") : "";
		imageUrl = root.has("ImageUrl") ? root.getString("ImageUrl") : "";
		imageSize = root.has("ImageSize") ? root.getInt("ImageSize") : 0;
		readActions(root, "Items", items);
		readActions(root, "ActionItems", actions);
	}

	private static void readActions(JsonObject root, String key, ArrayList list) throws JsonException {
		if (root.has(key)) {
			JsonArray array = root.getJsonArray(key);
			for (int i = 0; i < array.items.size(); i++) {
				list.add(new ActionItem(array.getObject(i)));
			}
		}
	}
}
