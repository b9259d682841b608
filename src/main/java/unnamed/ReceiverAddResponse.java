package unnamed;

/**
 * Answer to adding a receiver: the status and the new receiver's id.
 */
public final class ReceiverAddResponse {
	public LoadResult result;
	public long id;

	public ReceiverAddResponse(JsonObject root) throws JsonException {
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		id = root.has("ID") ? root.getLong("ID") : 0L;
	}
}
