package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module of a module page; a channel module's item carries the tabs (items) of the
 * pages it opens. content holds what a wall row shows besides title, summary and image: a weibo
 * post or a forum topic (type 1 shop rows use title, summary and imageUrl).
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
	/** Never null; type 0 when the answer has no "Content". */
	public Content content = new Content();

	public ModuleItem(JsonObject root) throws JsonException {
		title = root.has("Title") ? root.getString("Title") : "";
		summary = root.has("Summary") ? root.getString("Summary") : "";
		date = root.has("Date") ? root.getString("Date") : "";
		imageUrl = root.has("ImageUrl") ? root.getString("ImageUrl") : "";
		imageSize = root.has("ImageSize") ? root.getInt("ImageSize") : 0;
		readActions(root, "Items", items);
		readActions(root, "ActionItems", actions);
		// Without "Items", the item's own actions are the tabs of the page it opens with several
		// actions (ListItemClickListener hands the item on as the channel group).
		if (items.isEmpty()) {
			items.addAll(actions);
		}
		if (root.has("Content")) {
			content = new Content(root.getJsonObject("Content"));
		}
	}

	private static String textOf(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getString(key) : "";
	}

	private static int intOf(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getInt(key) : 0;
	}

	private static void readActions(JsonObject root, String key, ArrayList list) throws JsonException {
		if (root.has(key)) {
			JsonArray array = root.getJsonArray(key);
			for (int i = 0; i < array.items.size(); i++) {
				list.add(new ActionItem(array.getObject(i)));
			}
		}
	}

	/**
	 * What a wall row shows: type 1 shop, 2 weibo post, 3 forum topic, other types a plain row.
	 * weibo and forum are never null (empty when the answer lacks them).
	 */
	public static final class Content implements Serializable {
		private static final long serialVersionUID = 1L;

		public int type;
		public Weibo weibo = new Weibo();
		public Forum forum = new Forum();

		public Content() {
		}

		public Content(JsonObject root) throws JsonException {
			type = intOf(root, "Type");
			if (root.has("Weibo")) {
				weibo = new Weibo(root.getJsonObject("Weibo"));
			}
			if (root.has("Forum")) {
				forum = new Forum(root.getJsonObject("Forum"));
			}
		}
	}

	/** A weibo post; retweet (the forwarded post) is null when the post forwards nothing. */
	public static final class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String userName = "";
		public String createTime = "";
		public String text = "";
		public int commentCount;
		public int forwardCount;
		public String avatarUrl = "";
		public String pictureUrl = "";
		public Retweet retweet;

		public Weibo() {
		}

		public Weibo(JsonObject root) throws JsonException {
			userName = textOf(root, "UserName");
			createTime = textOf(root, "CreateTime");
			text = textOf(root, "Text");
			commentCount = intOf(root, "CommentCount");
			forwardCount = intOf(root, "ForwardCount");
			avatarUrl = textOf(root, "AvatarUrl");
			pictureUrl = textOf(root, "PictureUrl");
			if (root.has("Retweet")) {
				retweet = new Retweet(root.getJsonObject("Retweet"));
			}
		}
	}

	/** The post a weibo post forwards. */
	public static final class Retweet implements Serializable {
		private static final long serialVersionUID = 1L;

		public String userName = "";
		public String text = "";
		public String pictureUrl = "";

		public Retweet(JsonObject root) throws JsonException {
			userName = textOf(root, "UserName");
			text = textOf(root, "Text");
			pictureUrl = textOf(root, "PictureUrl");
		}
	}

	/** A forum topic. */
	public static final class Forum implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String body = "";
		public String date = "";
		public String imageUrl = "";

		public Forum() {
		}

		public Forum(JsonObject root) throws JsonException {
			title = textOf(root, "Title");
			body = textOf(root, "Body");
			date = textOf(root, "Date");
			imageUrl = textOf(root, "ImageUrl");
		}
	}
}
