package unnamed;

import java.io.Serializable;

/** A seller of an order, the partner of "chat with seller". Key "UserID". */
public final class ShopUser implements Serializable {

	private static final long serialVersionUID = 1L;

	public long userId;

	public ShopUser(JsonObject root) throws JsonException {
		userId = ShopJson.longValue(root, "UserID");
	}
}
