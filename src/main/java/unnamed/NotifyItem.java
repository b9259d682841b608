/*
 * Reads one notification entry from JSON: NotifyID, NotifyTxt and DownURL, each falling back to 0
 * or an empty string when absent.
 */
package unnamed;

public final class NotifyItem {
	public int id;
	public String text;
	public String downUrl;
	
	public NotifyItem(JsonObject root) throws JsonException{
		this.id = 0;
		this.text = "";
		this.downUrl = "";
		
		this.id = root.has("NotifyID") ? root.getInt("NotifyID") : 0;
		this.text = root.has("NotifyTxt") ? root.getString("NotifyTxt") : "";
		this.downUrl = root.has("DownURL") ? root.getString("DownURL") : "";
	}
}
