package unnamed;

/**
 * An answer that carries nothing but its StatusInfo.
 */
public class ServerResponse {
	public LoadResult result;

	public ServerResponse(JsonObject root) throws JsonException {
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
	}
}
