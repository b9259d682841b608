/*
 * Reads shop logo, name, score and action item from JSON, with empty strings for missing text.
 * actionItem stays a blank ActionItem for a null root but becomes null when the root lacks an
 * ActionItem key.
 */
package unnamed;

import java.io.Serializable;

public final class ShopInfo implements Serializable{
	private static final long serialVersionUID = 7124063983099233973L;
	
	public String logo;
	public String name;
	public String score;
	public ActionItem actionItem;
	
	public ShopInfo(JsonObject root) throws JsonException{
		logo   = "";
		name   = "";
		score  = "";
		actionItem = new ActionItem();
	
		if(root != null)
		{
			logo   = root.has("ShopLogo") ? root.getString("ShopLogo") : "";
			name   = root.has("ShopName") ? root.getString("ShopName") : "";
			score  = root.has("ShopScore") ? root.getString("ShopScore") : "";
			actionItem = root.has("ActionItem") ? new ActionItem(root.getJsonObject("ActionItem")) : null;
		}
	}
}
