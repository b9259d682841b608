package unnamed;

/**
 * Answer of /weshop/item/WsUserFavAdd and WsUserFavDel: the status and the calling user as a
 * liker (put first in, or removed from, the avatar grid). Keys "StatusInfo", "User".
 */
public final class HttpResult {

	public LoadResult status;
	public LikeUser data;

	public HttpResult(String text) throws JsonException {
		JsonObject root = new JsonObject(text);
		status = ShopJson.status(root);
		data = root.has("User") ? new LikeUser(root.getJsonObject("User")) : null;
	}
}
