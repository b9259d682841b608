/*
 * Holds one server action parsed from a JSON object, with each numeric key read into an int field,
 * each text key into a String and each flag into a boolean. A missing key leaves 0, "" or false.
 * The JSON constructor also keeps the object's text for toParamString. The no-arg constructor
 * gives an all-default item that callers fill in by hand, such as setting type.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action the server offers: type picks the page that opens it (1 list, 2 html page, 3 form,
 * 10 web page...), the ids and actionParam are sent back when its data is loaded.
 */
public class ActionItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public int style;
	public int moduleId;
	public int modulePageId;
	public int uiControl;
	public int cacheTime;
	public int kind;
	public int mode;
	public int code;
	public int state;
	public int arrowState;
	public int displayMode;
	public int sourceType;
	public int flag;
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String zidSuffix = "";
	public String serverId = "";
	public String name = "";
	public String title = "";
	public String label = "";
	public String description = "";
	public String image = "";
	public String url = "";
	public String iconUrl = "";
	public String actionParam = "";
	public boolean keepHistory;
	public boolean isCurrent;
	public boolean isDefault;
	public boolean hidden;
	/**
	 * Stays "{}" for items built with the no-arg constructor, so toParamString then returns an
	 * empty object.
	 */
	private String source = "{}";

	public ActionItem() {
	}

	public ActionItem(JsonObject root) throws JsonException {
		source = root.toString();
		type = intOf(root, "Type");
		style = intOf(root, "Style");
		moduleId = intOf(root, "ModuleID");
		modulePageId = intOf(root, "ModulePageID");
		uiControl = intOf(root, "UIControl");
		cacheTime = intOf(root, "CacheTime");
		kind = intOf(root, "Kind");
		mode = intOf(root, "Mode");
		code = intOf(root, "Code");
		state = intOf(root, "State");
		arrowState = intOf(root, "ArrowState");
		displayMode = intOf(root, "DisplayMode");
		sourceType = intOf(root, "SourceType");
		flag = intOf(root, "Flag");
		zid = intOf(root, "ZID");
		actionId = intOf(root, "ActionID");
		sourceId = textOf(root, "SourceID");
		zidSuffix = textOf(root, "ZIDSuffix");
		serverId = textOf(root, "ServerID");
		name = textOf(root, "Name");
		title = textOf(root, "Title");
		label = textOf(root, "Label");
		description = textOf(root, "Description");
		image = textOf(root, "Image");
		url = textOf(root, "Url");
		iconUrl = textOf(root, "IconUrl");
		actionParam = textOf(root, "ActionParam");
		// has is checked first, so an absent key reads as false instead of being passed to
		// getBoolean.
		keepHistory = root.has("KeepHistory") && root.getBoolean("KeepHistory");
		isCurrent = root.has("IsCurrent") && root.getBoolean("IsCurrent");
		isDefault = root.has("IsDefault") && root.getBoolean("IsDefault");
		hidden = root.has("Hidden") && root.getBoolean("Hidden");
	}

	private static int intOf(JsonObject root, String key) throws JsonException {
		// Example: a root without "CacheTime" yields cacheTime 0, while "CacheTime": 30 yields 30.
		return root.has(key) ? root.getInt(key) : 0;
	}

	private static String textOf(JsonObject root, String key) throws JsonException {
		// An absent key gives "" rather than null, so text fields keep their non-null defaults for
		// equals checks.
		return root.has(key) ? root.getString(key) : "";
	}

	/** The item as the server sent it, for requests that hand it back (sharing). */
	public String toParamString() {
		// Returns the saved text, not the fields, so changes made to fields after parsing do not
		// appear here.
		return source;
	}
}
