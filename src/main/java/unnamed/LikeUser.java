package unnamed;

import java.io.Serializable;

/** A user who likes the goods, shown as an avatar. Keys "ID", "Avatar". */
public final class LikeUser implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;
	public String avatar = "";

	public LikeUser(JsonObject root) throws JsonException {
		id = ShopJson.longValue(root, "ID");
		avatar = ShopJson.text(root, "Avatar");
	}
}
