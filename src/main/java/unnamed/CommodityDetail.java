/*
 * Builds a commodity detail from a JSON answer whose blocks "Info", "Shop", "Extra", "Brand" and
 * "Goods" are each optional. A present block fills the matching pre-made holder through the
 * HtmlPageInfo readers, and a missing block leaves that holder with its defaults. A button is
 * built only when its block has a "Button" key, otherwise it stays null. Each "Goods" entry
 * becomes a GoodsItem.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The commodity of a commodity detail page: the goods itself (pictures, prices, notes, main
 * button), its shop, an extra button, its brand and related goods. Every block is present even
 * when the server leaves it out, with empty texts and null actions.
 */
public final class CommodityDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	public Info info = new Info();
	public Shop shop = new Shop();
	public Extra extra = new Extra();
	public Brand brand = new Brand();
	/**
	 * Raw list of GoodsItem entries from "Goods"; it is empty when the key is absent.
	 */
	public ArrayList goods = new ArrayList();

	/**
	 * The nested holders implement Serializable too, because serializing a CommodityDetail writes
	 * every object it holds.
	 */
	public static final class Info implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		/** At least one entry; "" when the goods has no picture. */
		public String[] pictures = new String[] { "" };
		public String title = "";
		public String subtitle = "";
		public String price = "";
		public String originalPrice = "";
		public String note = "";
		public String remark = "";
		public String tip = "";
		public Button button;
	}

	public static final class Shop implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String name = "";
		public String intro = "";
		public String contact = "";
	}

	public static final class Extra implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public Button button;
	}

	public static final class Brand implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String name = "";
		public String picture = "";
		public String icon = "";
	}

	/** A button: style 0 looks disabled, 1 buy, 2 info. */
	public static final class Button implements Serializable {
		private static final long serialVersionUID = 1L;
		public boolean visible;
		public String label = "";
		public boolean disabled;
		public int style;

		/**
		 * Package-private, so a Button is only made while a "Button" node is being parsed.
		 */
		Button(JsonObject root) throws JsonException {
			visible = HtmlPageInfo.flag(root, "Visible");
			label = HtmlPageInfo.text(root, "Label");
			disabled = HtmlPageInfo.flag(root, "Disabled");
			style = HtmlPageInfo.number(root, "Style");
		}
	}

	public CommodityDetail(JsonObject root) throws JsonException {
		if (root.has("Info")) {
			JsonObject node = root.getJsonObject("Info");
			info.action = HtmlPageInfo.action(node, "ActionItem");
			if (node.has("Pictures")) {
				JsonArray array = node.getJsonArray("Pictures");
				// An empty "Pictures" array keeps the single "" entry, so pictures[0] can always
				// be read. For example, ["a.jpg","b.jpg"] gives length 2.
				if (array.items.size() > 0) {
					info.pictures = new String[array.items.size()];
					for (int i = 0; i < array.items.size(); i++) {
						// String.valueOf also keeps non-string elements as their text, so a number
						// 5 becomes "5".
						info.pictures[i] = String.valueOf(array.items.get(i));
					}
				}
			}
			info.title = HtmlPageInfo.text(node, "Title");
			info.subtitle = HtmlPageInfo.text(node, "Subtitle");
			info.price = HtmlPageInfo.text(node, "Price");
			info.originalPrice = HtmlPageInfo.text(node, "OriginalPrice");
			info.note = HtmlPageInfo.text(node, "Note");
			info.remark = HtmlPageInfo.text(node, "Remark");
			info.tip = HtmlPageInfo.text(node, "Tip");
			// Without a "Button" key this sets null, the same as the default, so the caller must
			// check for null before reading it.
			info.button = node.has("Button") ? new Button(node.getJsonObject("Button")) : null;
		}
		if (root.has("Shop")) {
			JsonObject node = root.getJsonObject("Shop");
			shop.action = HtmlPageInfo.action(node, "ActionItem");
			shop.name = HtmlPageInfo.text(node, "Name");
			shop.intro = HtmlPageInfo.text(node, "Intro");
			shop.contact = HtmlPageInfo.text(node, "Contact");
		}
		if (root.has("Extra")) {
			JsonObject node = root.getJsonObject("Extra");
			extra.action = HtmlPageInfo.action(node, "ActionItem");
			// The extra block's button follows the same rule: it is null unless the node has
			// "Button".
			extra.button = node.has("Button") ? new Button(node.getJsonObject("Button")) : null;
		}
		if (root.has("Brand")) {
			JsonObject node = root.getJsonObject("Brand");
			brand.action = HtmlPageInfo.action(node, "ActionItem");
			brand.name = HtmlPageInfo.text(node, "Name");
			brand.picture = HtmlPageInfo.text(node, "Picture");
			brand.icon = HtmlPageInfo.text(node, "Icon");
		}
		// Goods are appended in array order after all the other blocks have been read.
		if (root.has("Goods")) {
			JsonArray array = root.getJsonArray("Goods");
			for (int i = 0; i < array.items.size(); i++) {
				goods.add(new GoodsItem(array.getObject(i)));
			}
		}
	}
}
