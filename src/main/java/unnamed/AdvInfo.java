package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The launch ad of the content list ("Adv"): the image's url, how many minutes must pass before it
 * pops up again, and the actions behind it (the first is opened when the ad is tapped).
 */
public final class AdvInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String url = "";
	public int intervalMinutes;
	public ArrayList advType = new ArrayList();

	/** Keys "Url", "IntervalMinutes", "ActionItems". */
	public AdvInfo(JsonObject root) throws JsonException {
		url = root.has("Url") ? root.getString("Url") : "";
		intervalMinutes = root.has("IntervalMinutes") ? root.getInt("IntervalMinutes") : 0;
		if (root.has("ActionItems")) {
			JsonArray array = root.getJsonArray("ActionItems");
			for (int i = 0; i < array.items.size(); i++) {
				advType.add(new ActionItem(array.getObject(i)));
			}
		}
	}
}
