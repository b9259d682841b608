package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A choice of a check-box or spinner field: the value sent and the label shown.
 */
public final class CatalogOption implements Serializable {

	private static final long serialVersionUID = 1L;

	public String value = "";
	public String label = "";
	public boolean checked;

	public CatalogOption(JsonObject root) throws JsonException {
		value = HtmlPageInfo.text(root, "Value");
		label = HtmlPageInfo.text(root, "Label");
		checked = HtmlPageInfo.flag(root, "Checked");
	}

	/** The options under key, or an empty list. */
	static ArrayList list(JsonObject root, String key) throws JsonException {
		ArrayList list = new ArrayList();
		if (root.has(key)) {
			JsonArray array = root.getJsonArray(key);
			for (int i = 0; i < array.items.size(); i++) {
				list.add(new CatalogOption(array.getObject(i)));
			}
		}
		return list;
	}
}
