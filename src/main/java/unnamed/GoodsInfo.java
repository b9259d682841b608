package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods detail page's data (answer of /weshop/item/WsItemDetail): the goods with its price,
 * SKU table and likes, its discounts, the latest comments, the shop, the description, the
 * parameters, up to three recommended goods, and the action for goods sold elsewhere.
 * Sent to BaseActivity as extra "WeShopItemInfo".
 */
public final class GoodsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult status;
	public Detail detail;
	public ArrayList<DiscountItem> discounts = new ArrayList<DiscountItem>();
	public CommentSection comments;
	public Shop shop;
	public PictureListInfo description;
	public ArrayList<Param> params = new ArrayList<Param>();
	public ArrayList<Recommend> recommends = new ArrayList<Recommend>();
	public ActionItem detailAction;
	/** Page title shown in the title bar; null keeps the current title. */
	public String pageData;

	/**
	 * Keys "StatusInfo", "Detail", "Discounts", "Comments", "Shop", "Description", "Params",
	 * "Recommends", "DetailAction", "PageTitle". Comments, shop and description are never null.
	 */
	public GoodsInfo(JsonObject root) throws JsonException {
		status = ShopJson.status(root);
		detail = root.has("Detail") ? new Detail(root.getJsonObject("Detail")) : null;
		for (JsonObject o : ShopJson.objects(root, "Discounts")) {
			discounts.add(new DiscountItem(o));
		}
		comments = new CommentSection(root.has("Comments") ? root.getJsonObject("Comments") : null);
		shop = new Shop(root.has("Shop") ? root.getJsonObject("Shop") : null);
		description = new PictureListInfo(root.has("Description") ? root.getJsonObject("Description") : null);
		for (JsonObject o : ShopJson.objects(root, "Params")) {
			params.add(new Param(o));
		}
		for (JsonObject o : ShopJson.objects(root, "Recommends")) {
			recommends.add(new Recommend(o));
		}
		detailAction = ShopJson.action(root, "DetailAction");
		pageData = root.has("PageTitle") ? root.getString("PageTitle") : null;
	}

	/**
	 * The goods itself. The SKU table skuItems is a grid of skuNames rows by subSkuNames columns
	 * (one column without sub-SKUs), row-major; a null cell is a combination that is not sold.
	 */
	public static final class Detail implements Serializable {
		private static final long serialVersionUID = 1L;

		public long id;
		public long gid;
		public String title = "";
		public String source = "";
		public String noticeTitle = "";
		public String noticeContent = "";
		public ArrayList<String> pictures = new ArrayList<String>();
		public Price price;
		public Price orgPrice;
		public Freight freight;
		public boolean hasSku;
		public boolean hasSubSku;
		public SkuGroup[] skuGroups = new SkuGroup[0];
		public List<String> skuNames = new ArrayList<String>();
		public List<String> subSkuNames = new ArrayList<String>();
		public SkuItem[] skuItems = new SkuItem[0];
		public int storage;
		public boolean liked;
		public int likeCount;
		public ArrayList<LikeUser> likers = new ArrayList<LikeUser>();

		/**
		 * Keys "ID", "Gid", "Title", "Source", "NoticeTitle", "NoticeContent", "Pictures" (URLs),
		 * "Price", "OrgPrice", "Freight", "HasSku", "HasSubSku", "SkuGroups", "SkuNames",
		 * "SubSkuNames", "SkuItems" (objects or null), "Storage", "Liked", "LikeCount", "Likers".
		 */
		Detail(JsonObject root) throws JsonException {
			id = ShopJson.longValue(root, "ID");
			gid = ShopJson.longValue(root, "Gid");
			title = ShopJson.text(root, "Title");
			source = ShopJson.text(root, "Source");
			noticeTitle = ShopJson.text(root, "NoticeTitle");
			noticeContent = ShopJson.text(root, "NoticeContent");
			pictures = ShopJson.strings(root, "Pictures");
			price = ShopJson.price(root, "Price");
			orgPrice = ShopJson.price(root, "OrgPrice");
			freight = root.has("Freight") ? new Freight(root.getJsonObject("Freight")) : null;
			hasSku = ShopJson.bool(root, "HasSku");
			hasSubSku = ShopJson.bool(root, "HasSubSku");
			ArrayList<JsonObject> groups = ShopJson.objects(root, "SkuGroups");
			skuGroups = new SkuGroup[groups.size()];
			for (int i = 0; i < groups.size(); i++) {
				skuGroups[i] = new SkuGroup(groups.get(i));
			}
			skuNames = ShopJson.strings(root, "SkuNames");
			subSkuNames = ShopJson.strings(root, "SubSkuNames");
			if (root.has("SkuItems")) {
				JsonArray array = root.getJsonArray("SkuItems");
				skuItems = new SkuItem[array.items.size()];
				for (int i = 0; i < array.items.size(); i++) {
					skuItems[i] = array.items.get(i) instanceof org.json.JSONObject ? new SkuItem(array.getObject(i)) : null;
				}
			}
			storage = ShopJson.integer(root, "Storage");
			liked = ShopJson.bool(root, "Liked");
			likeCount = ShopJson.integer(root, "LikeCount");
			for (JsonObject o : ShopJson.objects(root, "Likers")) {
				likers.add(new LikeUser(o));
			}
		}
	}

	/** type > 0: price is shown; otherwise "freight:fee". Keys "Type", "Fee", "Price". */
	public static final class Freight implements Serializable {
		private static final long serialVersionUID = 1L;

		public int type;
		public String fee = "";
		public Price price;

		Freight(JsonObject root) throws JsonException {
			type = ShopJson.integer(root, "Type");
			fee = ShopJson.text(root, "Fee");
			price = ShopJson.price(root, "Price");
		}
	}

	/** Names of the SKU level ("Colour") and the sub-SKU level ("Size"). Keys "Name", "SubName". */
	public static final class SkuGroup implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String subName = "";

		SkuGroup(JsonObject root) throws JsonException {
			name = ShopJson.text(root, "Name");
			subName = ShopJson.text(root, "SubName");
		}
	}

	/** One sold combination. Keys "Stock", "Price" (number as text), "SkuID". */
	public static final class SkuItem implements Serializable {
		private static final long serialVersionUID = 1L;

		public int stock;
		public String price = "0";
		public long skuId;

		SkuItem(JsonObject root) throws JsonException {
			stock = ShopJson.integer(root, "Stock");
			price = ShopJson.text(root, "Price");
			skuId = ShopJson.longValue(root, "SkuID");
		}
	}

	/** The latest comments and the action opening all of them. Keys "Items", "More". */
	public static final class CommentSection implements Serializable {
		private static final long serialVersionUID = 1L;

		public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
		public ActionItem more;

		CommentSection(JsonObject root) throws JsonException {
			if (root == null) {
				return;
			}
			for (JsonObject o : ShopJson.objects(root, "Items")) {
				items.add(new CommentItem(o));
			}
			more = ShopJson.action(root, "More");
		}
	}

	/**
	 * The seller's shop. Keys "ShopID", "Name", "Comment", "Picture", "JoinInSale", "FromText",
	 * "ServiceUrl" and "ContactUrl" (ActionItems).
	 */
	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;

		public long shopId;
		public String name = "";
		public String comment = "";
		public String picture = "";
		public boolean joinInSale;
		public String fromText = "";
		public ActionItem serviceUrl;
		public ActionItem contactUrl;

		Shop(JsonObject root) throws JsonException {
			if (root == null) {
				return;
			}
			shopId = ShopJson.longValue(root, "ShopID");
			name = ShopJson.text(root, "Name");
			comment = ShopJson.text(root, "Comment");
			picture = ShopJson.text(root, "Picture");
			joinInSale = ShopJson.bool(root, "JoinInSale");
			fromText = ShopJson.text(root, "FromText");
			serviceUrl = ShopJson.action(root, "ServiceUrl");
			contactUrl = ShopJson.action(root, "ContactUrl");
		}
	}

	/** One row of the parameter tab. Keys "Name", "Value". */
	public static final class Param implements Serializable {
		private static final long serialVersionUID = 1L;

		public String name = "";
		public String value = "";

		Param(JsonObject root) throws JsonException {
			name = ShopJson.text(root, "Name");
			value = ShopJson.text(root, "Value");
		}
	}

	/** A recommended goods tile. Keys "Picture", "Price", "Url" (ActionItem opening it). */
	public static final class Recommend implements Serializable {
		private static final long serialVersionUID = 1L;

		public String picture = "";
		public Price price;
		public ActionItem url;

		Recommend(JsonObject root) throws JsonException {
			picture = ShopJson.text(root, "Picture");
			price = ShopJson.price(root, "Price");
			url = ShopJson.action(root, "Url");
		}
	}
}
