package unnamed;

import java.io.Serializable;

/** A discount chip of the goods detail page. Key "Name". */
public final class DiscountItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name = "";

	public DiscountItem(JsonObject root) throws JsonException {
		name = ShopJson.text(root, "Name");
	}
}
