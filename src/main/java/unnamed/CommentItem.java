package unnamed;

import java.io.Serializable;

/**
 * One goods comment. type: 0 plain, 1 written by the shop, other values by a buyer. deletable is
 * true for the author. A comment built with the no-argument constructor (id 0, avatar null) is
 * the "load more" row of the comment list.
 */
public final class CommentItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;
	public String commentId;
	public long userId;
	public String avatar;
	public String name;
	public int type;
	public String content;
	public String date;
	public boolean deletable;

	public CommentItem() {
	}

	/** Keys "ID", "UserID", "Avatar", "Name", "Type", "Content", "Date", "Deletable". */
	public CommentItem(JsonObject root) throws JsonException {
		id = ShopJson.longValue(root, "ID");
		commentId = String.valueOf(id);
		userId = ShopJson.longValue(root, "UserID");
		avatar = ShopJson.text(root, "Avatar");
		name = ShopJson.text(root, "Name");
		type = ShopJson.integer(root, "Type");
		content = ShopJson.text(root, "Content");
		date = ShopJson.text(root, "Date");
		deletable = ShopJson.bool(root, "Deletable");
	}
}
