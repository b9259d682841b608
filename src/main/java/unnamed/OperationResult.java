package unnamed;

/**
 * Outcome of saving a receiver: whether it worked and the server's message.
 */
public final class OperationResult {
	public boolean success;
	public String message = "";

	public OperationResult(JsonObject root) throws JsonException {
		LoadResult status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		success = status.success;
		message = status.message;
	}
}
