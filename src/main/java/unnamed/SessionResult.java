package unnamed;

/**
 * Answer of log-in, registration and user-name change: StatusInfo and, on success, the login
 * string of the session ("LoginStr") that later requests carry.
 */
public final class SessionResult {
	public LoadResult status;
	public String loginStr = "";

	public SessionResult(JsonObject root) throws JsonException {
		status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if (root.has("LoginStr")) {
			loginStr = root.getString("LoginStr");
		}
	}
}
