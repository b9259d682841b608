package unnamed;

import java.util.ArrayList;

/**
 * Answer of /action/Catalog: the status and the options of a spinner that depends on another's
 * choice.
 */
public final class ResponseData {

	public LoadResult result;
	public ArrayList options;

	public ResponseData(JsonObject root) throws JsonException {
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		options = CatalogOption.list(root, "Options");
	}
}
