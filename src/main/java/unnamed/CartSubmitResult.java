package unnamed;

/**
 * Answer of /weshop/order/WsOrderCartSubmit: the status, whether the new orders wait for payment,
 * and their ids (handed to the pay page as "TIDs"). Keys "StatusInfo", "NeedPay", "TIDs".
 */
public final class CartSubmitResult {

	public LoadResult status;
	public boolean needPay;
	public String tids = "";

	public CartSubmitResult(JsonObject root) throws JsonException {
		status = ShopJson.status(root);
		needPay = ShopJson.bool(root, "NeedPay");
		tids = ShopJson.text(root, "TIDs");
	}
}
