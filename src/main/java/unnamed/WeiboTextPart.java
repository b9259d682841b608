package unnamed;

import java.io.Serializable;

/**
 * A piece of a post's text; link is set for an "@user" piece and opens that user's page.
 */
public final class WeiboTextPart implements Serializable {

	private static final long serialVersionUID = 1L;

	public String text = "";
	public ActionItem link;

	public WeiboTextPart(JsonObject root) throws JsonException {
		text = HtmlPageInfo.text(root, "Text");
		link = HtmlPageInfo.action(root, "Link");
	}
}
