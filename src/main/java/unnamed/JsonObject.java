/*
 * Wraps an org.json JSONObject for the parsers and turns each JSONException into the checked
 * JsonException, so callers handle one exception type. Parsers call has first and then the typed
 * getter, falling back to defaults when the key is absent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parsers' view of one JSON object of a server answer. Getters throw JsonException when the
 * key is missing or holds another type, so parsers test has(key) first.
 */
public final class JsonObject {
	public final JSONObject json;

	public JsonObject(JSONObject json) {
		this.json = json;
	}

	public JsonObject(String text) throws JsonException {
		try {
			this.json = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public boolean has(String key) {
		// A key holding JSON null counts as absent, so parsers take their defaults instead of
		// reading the null value.
		return json.has(key) && !json.isNull(key);
	}

	public String getString(String key) throws JsonException {
		try {
			return json.getString(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public int getInt(String key) throws JsonException {
		try {
			return json.getInt(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public long getLong(String key) throws JsonException {
		try {
			return json.getLong(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public double getDouble(String key) throws JsonException {
		try {
			return json.getDouble(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public boolean getBoolean(String key) throws JsonException {
		try {
			return json.getBoolean(key);
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonObject getJsonObject(String key) throws JsonException {
		try {
			// The wrapper shares the nested JSONObject with this one, so changes made through
			// either wrapper show in both.
			return new JsonObject(json.getJSONObject(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public JsonArray getJsonArray(String key) throws JsonException {
		try {
			// JsonArray copies the elements into its items list when it is built.
			return new JsonArray(json.getJSONArray(key));
		} catch (JSONException e) {
			throw new JsonException(e);
		}
	}

	public String toString() {
		return json.toString();
	}
}
