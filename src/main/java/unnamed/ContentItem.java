package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One content group of the home screen: its title, icon and the actions it opens. iconUrl holds
 * "{0}" where the icon size goes.
 */
public final class ContentItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String title = "";
	public String summary = "";
	public int iconId;
	public String iconUrl = "";
	public String cacheKey = "";
	public ArrayList items = new ArrayList();

	public ContentItem() {
	}

	public ContentItem(JsonObject root) throws JsonException {
		id = root.has("ID") ? root.getInt("ID") : 0;
		title = root.has("Title") ? root.getString("Title") : "";
		summary = root.has("Summary") ? root.getString("Summary") : "";
		iconId = root.has("IconID") ? root.getInt("IconID") : 0;
		iconUrl = root.has("IconUrl") ? root.getString("IconUrl") : "";
		cacheKey = root.has("CacheKey") ? root.getString("CacheKey") : "";
		if (root.has("ActionItems")) {
			JsonArray array = root.getJsonArray("ActionItems");
			for (int i = 0; i < array.items.size(); i++) {
				items.add(new ActionItem(array.getObject(i)));
			}
		}
	}
}
