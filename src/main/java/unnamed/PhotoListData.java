package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The latest posts of a person page (WeiboItems) and the link to all of them.
 */
public final class PhotoListData implements Serializable {

	private static final long serialVersionUID = 1L;

	public ArrayList items = new ArrayList();
	public ActionItem moreLink;

	public PhotoListData(JsonObject root) throws JsonException {
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				items.add(new WeiboItem(array.getObject(i)));
			}
		}
		moreLink = HtmlPageInfo.action(root, "MoreLink");
	}
}
