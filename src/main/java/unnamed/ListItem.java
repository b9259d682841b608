package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a list page: title, summary, date, icons, picture, comment, its actions (the row tap
 * runs the default one) and the typed detail the list adapters draw by detail.kind (1 shop, 2
 * weibo-style post, 3 forum, 4 info, 10 place; shake cards use goods, book or weibo). JSON:
 * Title, Summary, Icon (SmallIcon, LargeIcon when the sizes differ), AddDate, Image, Comment,
 * ActionItems, Detail.
 */
public class ListItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String title = "";
	public String summary = "";
	public String addDate = "";
	public String smallIconUrl = "";
	public String largeIconUrl = "";
	public String image = "";
	public String comment = "";
	public ArrayList actions = new ArrayList();
	public Detail detail = new Detail();

	public ListItem() {
	}

	public ListItem(JsonObject root) throws JsonException {
		title = ListInfo.text(root, "Title");
		summary = ListInfo.text(root, "Summary");
		addDate = ListInfo.text(root, "AddDate");
		String icon = ListInfo.text(root, "Icon");
		smallIconUrl = ListInfo.text(root, "SmallIcon", icon);
		largeIconUrl = ListInfo.text(root, "LargeIcon", icon);
		image = ListInfo.text(root, "Image");
		comment = ListInfo.text(root, "Comment");
		ListInfo.readActions(root, "ActionItems", actions);
		if (root.has("Detail")) {
			detail = new Detail(root.getJsonObject("Detail"));
		}
	}

	/** JsonObject of key, or null when root has none. */
	static JsonObject part(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getJsonObject(key) : null;
	}

	/**
	 * The typed part of a row. JSON: Kind, and the part that kind shows: Shop, Post, Forum, Info,
	 * Location (a StoreInfo), Goods, Book, Weibo. Parts not sent stay empty.
	 */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public int kind;
		public Shop shop = new Shop();
		public Post post = new Post();
		public Forum forum = new Forum();
		public Info info = new Info();
		public StoreInfo location = new StoreInfo();
		public Goods goods = new Goods();
		public Book book = new Book();
		public Weibo weibo = new Weibo();

		public Detail() {
		}

		public Detail(JsonObject root) throws JsonException {
			kind = ListInfo.number(root, "Kind");
			JsonObject p;
			if ((p = part(root, "Shop")) != null) shop = new Shop(p);
			if ((p = part(root, "Post")) != null) post = new Post(p);
			if ((p = part(root, "Forum")) != null) forum = new Forum(p);
			if ((p = part(root, "Info")) != null) info = new Info(p);
			if ((p = part(root, "Location")) != null) location = new StoreInfo(p);
			if ((p = part(root, "Goods")) != null) goods = new Goods(p);
			if ((p = part(root, "Book")) != null) book = new Book(p);
			if ((p = part(root, "Weibo")) != null) weibo = new Weibo(p);
		}
	}

	/**
	 * A goods row (kind 1). Prices are text, "0" for none; color 1-4 picks the status badge colour.
	 * JSON: Title, Icon, Image, PromotionPrice, OriginalPrice, DealNumber, Color, Status, Source.
	 */
	public static class Shop implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String icon = "";
		public String imageUrl = "";
		public String promotionPrice = "0";
		public String originalPrice = "0";
		public int dealNumber;
		public int color;
		public String status = "";
		public String source = "";

		public Shop() {
		}

		public Shop(JsonObject root) throws JsonException {
			title = ListInfo.text(root, "Title");
			icon = ListInfo.text(root, "Icon");
			imageUrl = ListInfo.text(root, "Image", icon);
			promotionPrice = ListInfo.text(root, "PromotionPrice", "0");
			originalPrice = ListInfo.text(root, "OriginalPrice", "0");
			dealNumber = ListInfo.number(root, "DealNumber");
			color = ListInfo.number(root, "Color");
			status = ListInfo.text(root, "Status");
			source = ListInfo.text(root, "Source");
		}
	}

	/**
	 * A weibo-style post (kind 2). retweet is null unless the post forwards another. JSON: Name,
	 * Avatar, Content, CreateTime, Picture, CommentCount, ForwardCount, Retweet.
	 */
	public static class Post implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String avatar = "";
		public String content = "";
		public String createTime = "";
		public String picture = "";
		public String commentCount = "0";
		public String forwardCount = "0";
		public Retweet retweet;

		public Post() {
		}

		public Post(JsonObject root) throws JsonException {
			name = ListInfo.text(root, "Name");
			avatar = ListInfo.text(root, "Avatar");
			content = ListInfo.text(root, "Content");
			createTime = ListInfo.text(root, "CreateTime");
			picture = ListInfo.text(root, "Picture");
			commentCount = ListInfo.text(root, "CommentCount", "0");
			forwardCount = ListInfo.text(root, "ForwardCount", "0");
			JsonObject p = part(root, "Retweet");
			if (p != null) {
				retweet = new Retweet(p);
			}
		}
	}

	/** The post a weibo-style post forwards. JSON: Name, Content, Picture. */
	public static class Retweet implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String content = "";
		public String picture = "";

		public Retweet(JsonObject root) throws JsonException {
			name = ListInfo.text(root, "Name");
			content = ListInfo.text(root, "Content");
			picture = ListInfo.text(root, "Picture");
		}
	}

	/** A forum thread (kind 3). JSON: Title, Creator, CreateTime, PageView, ReplyNumber. */
	public static class Forum implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String creator = "";
		public String createTime = "";
		public String pageView = "0";
		public String replyNumber = "0";

		public Forum() {
		}

		public Forum(JsonObject root) throws JsonException {
			title = ListInfo.text(root, "Title");
			creator = ListInfo.text(root, "Creator");
			createTime = ListInfo.text(root, "CreateTime");
			pageView = ListInfo.text(root, "PageView", "0");
			replyNumber = ListInfo.text(root, "ReplyNumber", "0");
		}
	}

	/** An info row (kind 4). JSON: Title, Summary, CreateTime. */
	public static class Info implements Serializable {
		private static final long serialVersionUID = 1L;

		public String title = "";
		public String summary = "";
		public String createTime = "";

		public Info() {
		}

		public Info(JsonObject root) throws JsonException {
			title = ListInfo.text(root, "Title");
			summary = ListInfo.text(root, "Summary");
			createTime = ListInfo.text(root, "CreateTime");
		}
	}

	/** A goods card of the shake page (style 11). JSON: Image, Name, Price. */
	public static class Goods implements Serializable {
		private static final long serialVersionUID = 1L;

		public String imageUrl = "";
		public String name = "";
		public String price = "";

		public Goods() {
		}

		public Goods(JsonObject root) throws JsonException {
			imageUrl = ListInfo.text(root, "Image");
			name = ListInfo.text(root, "Name");
			price = ListInfo.text(root, "Price");
		}
	}

	/** A book card (style 12), or a picture card (style 19, imageUrl only). JSON: Icon, Title, Content, Image. */
	public static class Book implements Serializable {
		private static final long serialVersionUID = 1L;

		public String iconUrl = "";
		public String title = "";
		public String content = "";
		public String imageUrl = "";

		public Book() {
		}

		public Book(JsonObject root) throws JsonException {
			iconUrl = ListInfo.text(root, "Icon");
			title = ListInfo.text(root, "Title");
			content = ListInfo.text(root, "Content");
			imageUrl = ListInfo.text(root, "Image");
		}
	}

	/** A weibo user card (style 18). JSON: Avatar, Name, IsMale, Info, Description. */
	public static class Weibo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String avatarUrl = "";
		public String name = "";
		public boolean isMale;
		public String info = "";
		public String description = "";

		public Weibo() {
		}

		public Weibo(JsonObject root) throws JsonException {
			avatarUrl = ListInfo.text(root, "Avatar");
			name = ListInfo.text(root, "Name");
			isMale = root.has("IsMale") && root.getBoolean("IsMale");
			info = ListInfo.text(root, "Info");
			description = ListInfo.text(root, "Description");
		}
	}
}
