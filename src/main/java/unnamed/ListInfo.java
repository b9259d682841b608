package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list as the server answers /content/List (and /content/Shake): the status, the
 * page's title and menu, its rows (Items, ListItems) or else its categories (Entries, Entry), the
 * label strip (Labels, ActionItems) and the paging (PageInfo). Sent to BaseActivity as the
 * "ListInfo" extra.
 */
public final class ListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult result;
	public String title = "";
	public ArrayList menuItems = new ArrayList();
	public ArrayList items = new ArrayList();
	public ArrayList entries = new ArrayList();
	public ArrayList labels = new ArrayList();
	public PageInfo pageInfo;

	public ListInfo(JsonObject root) throws JsonException {
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		pageInfo = new PageInfo(root.has("PageInfo") ? root.getJsonObject("PageInfo") : null);
		if (root.has("Title")) {
			title = root.getString("Title");
		}
		readActions(root, "MenuItems", menuItems);
		readActions(root, "Labels", labels);
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				items.add(new ListItem(array.getObject(i)));
			}
		}
		if (root.has("Entries")) {
			JsonArray array = root.getJsonArray("Entries");
			for (int i = 0; i < array.items.size(); i++) {
				entries.add(new Entry(array.getObject(i)));
			}
		}
	}

	static void readActions(JsonObject root, String key, ArrayList into) throws JsonException {
		if (root.has(key)) {
			JsonArray array = root.getJsonArray(key);
			for (int i = 0; i < array.items.size(); i++) {
				into.add(new ActionItem(array.getObject(i)));
			}
		}
	}

	static String text(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getString(key) : "";
	}

	static String text(JsonObject root, String key, String otherwise) throws JsonException {
		return root.has(key) ? root.getString(key) : otherwise;
	}

	static int number(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getInt(key) : 0;
	}

	/**
	 * A copy of item for a list page to change (the category or label it asks for) without
	 * changing the item its caller keeps.
	 */
	public static ActionItem copyRequest(ActionItem item) {
		if (item == null) {
			return new ActionItem();
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(item);
			out.close();
			return (ActionItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (IOException e) {
			return item;
		} catch (ClassNotFoundException e) {
			return item;
		}
	}
}
