package unnamed;

import java.io.Serializable;

/**
 * One related goods of a commodity detail page: picture, name and the action it opens.
 */
public final class GoodsItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String picture = "";
	public String name = "";
	public ActionItem action;

	public GoodsItem(JsonObject root) throws JsonException {
		picture = HtmlPageInfo.text(root, "Picture");
		name = HtmlPageInfo.text(root, "Name");
		action = HtmlPageInfo.action(root, "ActionItem");
	}
}
