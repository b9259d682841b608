package unnamed;

import java.io.Serializable;

/**
 * A price as the shop server sends it: amount is the number as text ("12.50"), unit the currency
 * symbol ("¥"). format() gives the text shown, e.g. "¥12.50"; "" when there is no amount.
 */
public final class Price implements Serializable {

	private static final long serialVersionUID = 1L;

	public String amount = "";
	public String unit = "";

	/** Keys "Amount", "Unit". */
	public Price(JsonObject root) throws JsonException {
		amount = ShopJson.text(root, "Amount");
		unit = ShopJson.text(root, "Unit");
	}

	public String format() {
		return amount.equals("") ? "" : unit + amount;
	}
}
