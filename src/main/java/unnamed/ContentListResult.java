package unnamed;

import java.util.ArrayList;

/**
 * The answer of /content/ZIDList: how the app starts, the content groups of the home screen, the
 * footer actions, and the home page as html or as a module page, the launch ad and the list style.
 */
public final class ContentListResult {
	public LoadResult status;
	public WebModeInfo launch;
	public ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	public ArrayList actionItems = new ArrayList();
	public String html = "";
	public PageTemplate modulePage;
	public AdvInfo adv;
	/** 0 grid of icons, any other value a list with summaries. */
	public int listStyle;
	public boolean hideAccount;

	/**
	 * Keys "StatusInfo", "Launch", "ContentItems", "ActionItems", "Html", "ModulePage", "Adv",
	 * "ListStyle", "HideAccount". An unsuccessful StatusInfo throws with the server's message. A
	 * missing "Launch" reads as the native home screen (mode 0).
	 */
	public ContentListResult(JsonObject root) throws Exception {
		if (root.has("StatusInfo")) {
			status = new LoadResult(root.getJsonObject("StatusInfo"));
			if (!status.success) {
				throw new Exception(status.message);
			}
		}
		launch = root.has("Launch") ? new WebModeInfo(root.getJsonObject("Launch")) : new WebModeInfo();
		if (root.has("ContentItems")) {
			JsonArray array = root.getJsonArray("ContentItems");
			for (int i = 0; i < array.items.size(); i++) {
				contentItems.add(new ContentItem(array.getObject(i)));
			}
		}
		if (root.has("ActionItems")) {
			JsonArray array = root.getJsonArray("ActionItems");
			for (int i = 0; i < array.items.size(); i++) {
				actionItems.add(new ActionItem(array.getObject(i)));
			}
		}
		html = root.has("Html") ? root.getString("Html") : "";
		modulePage = root.has("ModulePage") ? new PageTemplate(root.getJsonObject("ModulePage")) : null;
		adv = root.has("Adv") ? new AdvInfo(root.getJsonObject("Adv")) : null;
		listStyle = root.has("ListStyle") ? root.getInt("ListStyle") : 0;
		hideAccount = root.has("HideAccount") && root.getBoolean("HideAccount");
	}
}
