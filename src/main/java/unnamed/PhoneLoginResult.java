package unnamed;

/**
 * Answer of /weshop/login/WsUserLoginByPhone: the status, the login string that identifies the
 * user in later requests, and the user's name (kept as MyApplication.userInfo).
 * Keys "StatusInfo", "LoginStr", "UserName".
 */
public final class PhoneLoginResult {

	public LoadResult status;
	public String loginStr = "";
	public String userInfo = "";

	public PhoneLoginResult(JsonObject root) throws JsonException {
		status = ShopJson.status(root);
		loginStr = ShopJson.text(root, "LoginStr");
		userInfo = ShopJson.text(root, "UserName");
	}
}
