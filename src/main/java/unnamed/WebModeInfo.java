package unnamed;

import android.graphics.Color;

import java.io.Serializable;

/**
 * How the app starts ("Launch" of the content list): mode 0 native home screen, 1 the whole app as
 * a web site (HtmlModeActivity), 2 a PhoneGap page under assets/www; plus the launch ad's
 * background colour and duration (ms) and the screen settings of the web modes.
 */
public final class WebModeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public int mode;
	public String page = "";
	public int backgroundColor;
	public int duration;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	/** Web mode: the page title does not replace the window title. */
	public boolean titleLocked;
	/** Web mode: touching the page shows the tool bar. */
	public boolean showToolbarOnTouch;

	public WebModeInfo() {
	}

	/**
	 * Keys "Mode", "Page", "BackgroundColor" (a number, or a hex colour with or without '#'),
	 * "Duration", "FullScreen", "Landscape", "Portrait", "TitleLocked", "ShowToolbarOnTouch".
	 */
	public WebModeInfo(JsonObject root) throws JsonException {
		if (root == null) {
			return;
		}
		mode = root.has("Mode") ? root.getInt("Mode") : 0;
		page = root.has("Page") ? root.getString("Page") : "";
		backgroundColor = colorOf(root, "BackgroundColor");
		duration = root.has("Duration") ? root.getInt("Duration") : 0;
		fullScreen = root.has("FullScreen") && root.getBoolean("FullScreen");
		landscape = root.has("Landscape") && root.getBoolean("Landscape");
		portrait = root.has("Portrait") && root.getBoolean("Portrait");
		titleLocked = root.has("TitleLocked") && root.getBoolean("TitleLocked");
		showToolbarOnTouch = root.has("ShowToolbarOnTouch") && root.getBoolean("ShowToolbarOnTouch");
	}

	static int colorOf(JsonObject root, String key) throws JsonException {
		if (!root.has(key)) {
			return 0;
		}
		Object value = root.json.opt(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		String text = String.valueOf(value).trim();
		if (text.equals("")) {
			return 0;
		}
		try {
			return Color.parseColor(text.startsWith("#") ? text : "#" + text);
		} catch (IllegalArgumentException e) {
			throw new JsonException(e);
		}
	}
}
