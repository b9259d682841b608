/*
 * Parses the status and the child regions under "Items" into CityItem entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The child regions of one region; hasCities is false when it has none.
 */
public final class CityListInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public LoadResult result;
	public boolean hasCities;
	public ArrayList cities = new ArrayList();

	public CityListInfo(JsonObject root) throws JsonException {
		result = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if (root.has("Items")) {
			JsonArray array = root.getJsonArray("Items");
			for (int i = 0; i < array.items.size(); i++) {
				cities.add(new CityItem(array.getObject(i)));
			}
		}
		// Derived after parsing, so a missing or empty "Items" array gives false.
		hasCities = cities.size() > 0;
	}
}
