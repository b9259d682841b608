package unnamed;

import java.io.Serializable;

/**
 * An amount of an order with its currency symbol; format gives e.g. "¥12.50".
 */
public final class OrderPrice implements Serializable {

	private static final long serialVersionUID = 1L;

	public double amount;
	public String symbol = "¥";

	public OrderPrice(double amount, String symbol) {
		this.amount = amount;
		if (symbol != null && !symbol.equals("")) {
			this.symbol = symbol;
		}
	}

	/** Reads key of root as the amount; the symbol comes from "CurrencySymbol" when present. */
	static OrderPrice of(JsonObject root, String key) throws JsonException {
		double amount = root.has(key) ? root.getDouble(key) : 0;
		return new OrderPrice(amount, root.has("CurrencySymbol") ? root.getString("CurrencySymbol") : null);
	}

	public String format() {
		return symbol + DensityUtil.formatPrice(amount);
	}
}
