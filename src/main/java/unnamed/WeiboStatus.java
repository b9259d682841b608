package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post, comment or forward: its author, its text in parts (plain text and user links), an image,
 * the post it forwards and its counts. text stays "" for real posts; MoreTipItem uses it for the
 * "see more" row.
 */
public class WeiboStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	public User user = new User();
	public Image image;
	public ArrayList textParts = new ArrayList();
	public WeiboStatus forwardStatus;
	public int commentCount;
	public int forwardCount;
	public String summary = "";
	public String text = "";

	/** The author; actionItem opens the author's page. */
	public static final class User implements Serializable {
		private static final long serialVersionUID = 1L;
		public String avatarUrl = "";
		public String name = "";
		public ActionItem actionItem;
	}

	public static final class Image implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url = "";
	}

	public WeiboStatus() {
	}

	public WeiboStatus(JsonObject root) throws JsonException {
		if (root.has("User")) {
			JsonObject node = root.getJsonObject("User");
			user.avatarUrl = HtmlPageInfo.text(node, "AvatarUrl");
			user.name = HtmlPageInfo.text(node, "Name");
			user.actionItem = HtmlPageInfo.action(node, "ActionItem");
		}
		if (root.has("Image")) {
			image = new Image();
			image.url = HtmlPageInfo.text(root.getJsonObject("Image"), "Url");
		}
		if (root.has("TextParts")) {
			JsonArray array = root.getJsonArray("TextParts");
			for (int i = 0; i < array.items.size(); i++) {
				textParts.add(new WeiboTextPart(array.getObject(i)));
			}
		}
		forwardStatus = root.has("ForwardStatus") ? new WeiboStatus(root.getJsonObject("ForwardStatus")) : null;
		commentCount = HtmlPageInfo.number(root, "CommentCount");
		forwardCount = HtmlPageInfo.number(root, "ForwardCount");
		summary = HtmlPageInfo.text(root, "Summary");
	}
}
