package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * The colour theme of a module page. Rows and tiles pick their colours by a style's colour type:
 * types 1 to 7 are the theme's background/text pairs (bgColors/fontColors), 8 stripes rows with
 * evenColor/oddColor, 9 with altEvenColor/altOddColor; dividers use dividerColor, or
 * altDividerColor for border type 1. Keys missing in the answer keep the built-in colours.
 */
public final class ColorSchema implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Number of colour types with their own background/text pair (types 1 to 7). */
	public static final int PAIR_COUNT = 7;

	public int evenColor = 0xFFFFFFFF;
	public int oddColor = 0xFFF2F2F2;
	public int altEvenColor = 0xFFEEF4FB;
	public int altOddColor = 0xFFDDE9F6;
	public int dividerColor = 0xFFDDDDDD;
	public int altDividerColor = 0xFFBBBBBB;
	/** Text colour of rows whose type has no pair of its own (0, 8, 9). */
	public int fontColor = 0xFF333333;
	public int[] bgColors = { 0xFFFFFFFF, 0xFFF5F5F5, 0xFF4A4A4A, 0xFF2D7BD2, 0xFFD9383A, 0xFF3A9A4C, 0xFF000000 };
	public int[] fontColors = { 0xFF333333, 0xFF333333, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };

	/** The built-in theme. */
	public ColorSchema() {
	}

	/**
	 * root may be null (no "ColorSchema" in the answer): the built-in theme. Colours are hex
	 * without '#', like the page's other colours.
	 */
	public ColorSchema(JsonObject root) throws JsonException {
		if (root == null) {
			return;
		}
		evenColor = colorOf(root, "EvenColor", evenColor);
		oddColor = colorOf(root, "OddColor", oddColor);
		altEvenColor = colorOf(root, "AltEvenColor", altEvenColor);
		altOddColor = colorOf(root, "AltOddColor", altOddColor);
		dividerColor = colorOf(root, "DividerColor", dividerColor);
		altDividerColor = colorOf(root, "AltDividerColor", altDividerColor);
		fontColor = colorOf(root, "FontColor", fontColor);
		readColors(root, "BGColors", bgColors);
		readColors(root, "FontColors", fontColors);
	}

	/** Background of colour type 1 to 7; other types have none (0). */
	public int backgroundOf(int type) {
		return type >= 1 && type <= PAIR_COUNT ? bgColors[type - 1] : 0;
	}

	/** Text colour to use on colour type 1 to 7, else fontColor. */
	public int fontOf(int type) {
		return type >= 1 && type <= PAIR_COUNT ? fontColors[type - 1] : fontColor;
	}

	private static int colorOf(JsonObject root, String key, int fallback) throws JsonException {
		if (!root.has(key) || root.getString(key).equals("")) {
			return fallback;
		}
		return Color.parseColor("#" + root.getString(key));
	}

	/** Fills colors from the start with the hex strings of the array; the rest keep theirs. */
	private static void readColors(JsonObject root, String key, int[] colors) throws JsonException {
		if (!root.has(key)) {
			return;
		}
		JsonArray array = root.getJsonArray(key);
		for (int i = 0; i < array.items.size() && i < colors.length; i++) {
			Object value = array.items.get(i);
			// JSON null or "" keeps the built-in colour.
			if (value instanceof String && !((String) value).equals("")) {
				colors[i] = Color.parseColor("#" + value);
			}
		}
	}
}
