package unnamed;

import java.util.ArrayList;

/**
 * Answer to a picture upload: the stored pictures (UploadedPicture). An unsuccessful answer or one
 * without pictures throws, so the upload counts as failed.
 */
public final class PictureUploadResult {
	public LoadResult status;
	public ArrayList pictures = new ArrayList();

	public PictureUploadResult(String text) throws JsonException {
		JsonObject root = new JsonObject(text);
		status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				pictures.add(new UploadedPicture(array.getObject(i)));
			}
		}
		if (!status.success || pictures.isEmpty()) {
			throw new JsonException(new org.json.JSONException("upload failed: " + status.message));
		}
	}
}
