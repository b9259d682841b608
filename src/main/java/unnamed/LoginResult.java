package unnamed;

/**
 * The answer of a log-in or registration (/passport/UserRegAuto, /passport/UserLogin): the status,
 * the login string that identifies the user afterwards, and the user's name and password.
 */
public final class LoginResult {
	public LoadResult status;
	public String loginStr = "";
	public String userName = "";
	public String password = "";

	/** Keys "StatusInfo", "LoginStr", "UserName", "Password". */
	public LoginResult(JsonObject root) throws JsonException {
		status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		loginStr = root.has("LoginStr") ? root.getString("LoginStr") : "";
		userName = root.has("UserName") ? root.getString("UserName") : "";
		password = root.has("Password") ? root.getString("Password") : "";
	}
}
