package unnamed;

/**
 * Answer of /weshop/order/WsOrderSubmit: the status, whether the new order waits for payment, and
 * its id. Keys "StatusInfo", "NeedPay", "TID".
 */
public final class OrderSubmitResult {

	public LoadResult status;
	public boolean needPay;
	public long tid;

	public OrderSubmitResult(JsonObject root) throws JsonException {
		status = ShopJson.status(root);
		needPay = ShopJson.bool(root, "NeedPay");
		tid = ShopJson.longValue(root, "TID");
	}
}
