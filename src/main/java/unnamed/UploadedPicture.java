package unnamed;

/**
 * One uploaded picture as the server stored it: ids is its picture id, sent back with the
 * evaluation.
 */
public final class UploadedPicture {
	public String ids = "";

	UploadedPicture(JsonObject root) throws JsonException {
		ids = root.has("ID") ? root.getString("ID") : "";
	}
}
