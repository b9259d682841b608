package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form page (/content/ApiForm): its status, title, the fields (CatalogEntry), the buttons that
 * submit it and the URL the values are sent to. displayMode 0 builds the fields; any other mode
 * shows content (HTML text) with one submit button.
 */
public final class ApiFormInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult result;
	public String title = "";
	public int displayMode;
	public String content = "";
	public ArrayList entries = new ArrayList();
	public ArrayList actions = new ArrayList();
	public String formUrl = "";

	public ApiFormInfo(JsonObject root) throws JsonException {
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		title = HtmlPageInfo.text(root, "Title");
		displayMode = HtmlPageInfo.number(root, "DisplayMode");
		content = HtmlPageInfo.text(root, "Content");
		if (root.has("Entries")) {
			JsonArray array = root.getJsonArray("Entries");
			for (int i = 0; i < array.items.size(); i++) {
				entries.add(new CatalogEntry(array.getObject(i)));
			}
		}
		actions = HtmlPageInfo.actionList(root, "ActionItems");
		formUrl = HtmlPageInfo.text(root, "FormUrl");
	}
}
