package unnamed;

import java.io.Serializable;

/**
 * A post in a person page's list: author, text, time, picture, the post it forwards and the
 * action opening it.
 */
public final class WeiboItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String avatarUrl = "";
	public String name = "";
	public String content = "";
	public String createTime = "";
	public String pictureUrl = "";
	public WeiboReTweet reTweet;
	public ActionItem actionItem;

	public WeiboItem(JsonObject root) throws JsonException {
		avatarUrl = HtmlPageInfo.text(root, "AvatarUrl");
		name = HtmlPageInfo.text(root, "Name");
		content = HtmlPageInfo.text(root, "Content");
		createTime = HtmlPageInfo.text(root, "CreateTime");
		pictureUrl = HtmlPageInfo.text(root, "PictureUrl");
		reTweet = root.has("ReTweet") ? new WeiboReTweet(root.getJsonObject("ReTweet")) : null;
		actionItem = HtmlPageInfo.action(root, "ActionItem");
	}
}
