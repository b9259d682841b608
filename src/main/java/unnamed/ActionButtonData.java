package unnamed;

import java.io.Serializable;

/**
 * A button of a person page: its text, whether it is the primary (highlighted) one, and the link
 * it opens.
 */
public final class ActionButtonData implements Serializable {

	private static final long serialVersionUID = 1L;

	public String text = "";
	public boolean primary;
	public ActionItem link;

	public ActionButtonData(JsonObject root) throws JsonException {
		text = HtmlPageInfo.text(root, "Text");
		primary = HtmlPageInfo.flag(root, "Primary");
		link = HtmlPageInfo.action(root, "Link");
	}
}
