package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category (group) row of a list page. Tapping it reloads the list from page 1 with id as the
 * list's SourceID. JSON: ID, Title, IconUrl (or Icon), Image, Type, ActionItems.
 */
public class Entry implements Serializable {

	private static final long serialVersionUID = 1L;

	public String id = "";
	public String title = "";
	public String iconUrl = "";
	public String image = "";
	public int type;
	public ArrayList actions = new ArrayList();

	public Entry() {
	}

	public Entry(JsonObject root) throws JsonException {
		id = ListInfo.text(root, "ID");
		title = ListInfo.text(root, "Title");
		iconUrl = ListInfo.text(root, "IconUrl", ListInfo.text(root, "Icon"));
		image = ListInfo.text(root, "Image");
		type = ListInfo.number(root, "Type");
		ListInfo.readActions(root, "ActionItems", actions);
	}
}
