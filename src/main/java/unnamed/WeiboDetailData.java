package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The post of a post detail page with one page of its comments and of its forwards, and the two
 * link buttons under it.
 */
public final class WeiboDetailData implements Serializable {

	private static final long serialVersionUID = 1L;

	public WeiboStatus status;
	public StatusPage commentPage;
	public StatusPage forwardPage;
	public ActionItem firstLink;
	public ActionItem secondLink;

	/** One page of comments or forwards; moreLink is set while more pages follow. */
	public static final class StatusPage implements Serializable {
		private static final long serialVersionUID = 1L;
		public ArrayList items = new ArrayList();
		public ActionItem moreLink;

		StatusPage(JsonObject root) throws JsonException {
			if (root.has("Items")) {
				JsonArray array = root.getJsonArray("Items");
				for (int i = 0; i < array.items.size(); i++) {
					items.add(new WeiboStatus(array.getObject(i)));
				}
			}
			moreLink = HtmlPageInfo.action(root, "MoreLink");
		}
	}

	public WeiboDetailData(JsonObject root) throws JsonException {
		status = root.has("Status") ? new WeiboStatus(root.getJsonObject("Status")) : null;
		commentPage = root.has("CommentPage") ? new StatusPage(root.getJsonObject("CommentPage")) : null;
		forwardPage = root.has("ForwardPage") ? new StatusPage(root.getJsonObject("ForwardPage")) : null;
		firstLink = HtmlPageInfo.action(root, "FirstLink");
		secondLink = HtmlPageInfo.action(root, "SecondLink");
	}
}
