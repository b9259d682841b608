package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page as the server builds it (/content/HtmlPage): its status, title and menu, the
 * article HTML, the actions its "action:" links point at, and for the detail pages the structured
 * data (commodity, post, person).
 */
public final class HtmlPageInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult result;
	public String title = "";
	public ArrayList menuItems = new ArrayList();
	public ArrayList actionItems = new ArrayList();
	public Page page = new Page();
	public Detail detail = new Detail();
	public WeiboDetailData data;
	public PersonDetailData person;
	public PageInfo pageInfo;

	/** The article part of the page. */
	public static final class Page implements Serializable {
		private static final long serialVersionUID = 1L;
		public String html = "";
		public String title = "";
	}

	/** The commodity of a commodity detail page (null on other pages). */
	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public CommodityDetail items;
	}

	public HtmlPageInfo(JsonObject root) throws JsonException {
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		title = root.has("Title") ? root.getString("Title") : "";
		menuItems = actionList(root, "MenuItems");
		actionItems = actionList(root, "ActionItems");
		if (root.has("Page")) {
			JsonObject node = root.getJsonObject("Page");
			page.html = node.has("Html") ? node.getString("Html") : "";
			page.title = node.has("Title") ? node.getString("Title") : "";
		}
		if (root.has("CommodityDetail")) {
			detail.items = new CommodityDetail(root.getJsonObject("CommodityDetail"));
		}
		if (root.has("WeiboDetail")) {
			data = new WeiboDetailData(root.getJsonObject("WeiboDetail"));
		}
		if (root.has("PersonDetail")) {
			person = new PersonDetailData(root.getJsonObject("PersonDetail"));
		}
		pageInfo = new PageInfo(root.has("PageInfo") ? root.getJsonObject("PageInfo") : null);
	}

	/** The ActionItems under key, or an empty list. */
	static ArrayList actionList(JsonObject root, String key) throws JsonException {
		ArrayList list = new ArrayList();
		if (root.has(key)) {
			JsonArray array = root.getJsonArray(key);
			for (int i = 0; i < array.items.size(); i++) {
				list.add(new ActionItem(array.getObject(i)));
			}
		}
		return list;
	}

	/** The ActionItem under key, or null. */
	static ActionItem action(JsonObject root, String key) throws JsonException {
		return root.has(key) ? new ActionItem(root.getJsonObject(key)) : null;
	}

	static String text(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getString(key) : "";
	}

	static int number(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getInt(key) : 0;
	}

	static boolean flag(JsonObject root, String key) throws JsonException {
		return root.has(key) && root.getBoolean(key);
	}
}
