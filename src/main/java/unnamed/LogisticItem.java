package unnamed;

import java.io.Serializable;

/**
 * One tracking step: date ("" on the same day as the step before), time "yyyy-MM-dd HH:mm:ss"
 * and the text.
 */
public final class LogisticItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String date = "";
	public String time = "";
	public String info = "";

	public LogisticItem(JsonObject root) throws JsonException {
		date = root.has("Date") ? root.getString("Date") : "";
		time = root.has("Time") ? root.getString("Time") : "";
		info = root.has("Info") ? root.getString("Info") : "";
	}
}
