/*
 * Reads a forwarded post from JSON through the HtmlPageInfo helpers: name, content and picture URL
 * as text, and the comment and forward counts as numbers, for display under a WeiboItem.
 */
package unnamed;

import java.io.Serializable;

/**
 * The post a WeiboItem forwards, with its counts.
 */
public final class WeiboReTweet implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name = "";
	public String content = "";
	public String pictureUrl = "";
	public int commentCount;
	public int forwardCount;

	public WeiboReTweet(JsonObject root) throws JsonException {
		name = HtmlPageInfo.text(root, "Name");
		content = HtmlPageInfo.text(root, "Content");
		pictureUrl = HtmlPageInfo.text(root, "PictureUrl");
		commentCount = HtmlPageInfo.number(root, "CommentCount");
		forwardCount = HtmlPageInfo.number(root, "ForwardCount");
	}
}
