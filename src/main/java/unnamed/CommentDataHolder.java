package unnamed;

/**
 * Answer of posting a comment (/weshop/item/WsCommentAdd): the status and the stored comment.
 * Keys "StatusInfo", "Comment".
 */
public final class CommentDataHolder {

	public LoadResult response;
	public CommentItem comment;

	public CommentDataHolder(JsonObject root) throws JsonException {
		response = ShopJson.status(root);
		comment = root.has("Comment") ? new CommentItem(root.getJsonObject("Comment")) : null;
	}
}
