package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a goods' comments (answer of /weshop/item/WsCommentList). Sent to BaseActivity as
 * extra "Comment". Keys "StatusInfo", "Comments", "PageInfo".
 */
public final class CommentInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult result;
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	public PageInfo pageInfo;

	public CommentInfo(JsonObject root) throws JsonException {
		result = ShopJson.status(root);
		for (JsonObject o : ShopJson.objects(root, "Comments")) {
			comments.add(new CommentItem(o));
		}
		pageInfo = new PageInfo(root.has("PageInfo") ? root.getJsonObject("PageInfo") : null);
	}
}
