/*
 * Each reader calls has before the typed getter, so a parser can read optional keys without its
 * own checks. A key that is present but holds the wrong type still reaches the JsonObject getter.
 * action and price wrap a present sub-object in an ActionItem or a Price, and the list readers
 * return a new list on each call.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Small readers shared by the shop's answer parsers: each returns a default (0, false, "", null
 * or an empty list) when the key is missing or null.
 */
final class ShopJson {

	private ShopJson() {
	}

	static String text(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getString(key) : "";
	}

	static int integer(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getInt(key) : 0;
	}

	static long longValue(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getLong(key) : 0L;
	}

	static double decimal(JsonObject root, String key) throws JsonException {
		return root.has(key) ? root.getDouble(key) : 0.0;
	}

	static boolean bool(JsonObject root, String key) throws JsonException {
		return root.has(key) && root.getBoolean(key);
	}

	/**
	 * A missing StatusInfo still gives a LoadResult, built from null, so the returned object is
	 * never null.
	 */
	static LoadResult status(JsonObject root) throws JsonException {
		return new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
	}

	static ActionItem action(JsonObject root, String key) throws JsonException {
		return root.has(key) ? new ActionItem(root.getJsonObject(key)) : null;
	}

	static Price price(JsonObject root, String key) throws JsonException {
		return root.has(key) ? new Price(root.getJsonObject(key)) : null;
	}

	/** The objects of an array; a missing array gives an empty list. */
	static ArrayList<JsonObject> objects(JsonObject root, String key) throws JsonException {
		ArrayList<JsonObject> list = new ArrayList<JsonObject>();
		if (root.has(key)) {
			JsonArray array = root.getJsonArray(key);
			for (int i = 0; i < array.items.size(); i++) {
				list.add(array.getObject(i));
			}
		}
		return list;
	}

	static ArrayList<String> strings(JsonObject root, String key) throws JsonException {
		ArrayList<String> list = new ArrayList<String>();
		if (root.has(key)) {
			JsonArray array = root.getJsonArray(key);
			for (int i = 0; i < array.items.size(); i++) {
				// String.valueOf converts each element whatever its type, e.g. a number 5 becomes
				// "5" and a null element becomes "null".
				list.add(String.valueOf(array.items.get(i)));
			}
		}
		return list;
	}
}
