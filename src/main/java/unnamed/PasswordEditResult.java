package unnamed;

/**
 * Answer of a password change: only the StatusInfo (Success, Message).
 */
public final class PasswordEditResult {
	public LoadResult statusInfo;

	public PasswordEditResult(JsonObject root) throws JsonException {
		statusInfo = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
	}
}
