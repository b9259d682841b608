package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array of a server answer; items holds its elements as org.json values.
 */
public final class JsonArray {
	public final ArrayList<Object> items = new ArrayList<Object>();

	public JsonArray(JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			items.add(array.get(i));
		}
	}

	public JsonObject getObject(int index) throws JsonException {
		Object item = items.get(index);
		if (!(item instanceof org.json.JSONObject)) {
			throw new JsonException(new JSONException("not an object at " + index));
		}
		return new JsonObject((org.json.JSONObject) item);
	}
}
