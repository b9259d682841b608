/*
 * Reads paging numbers from JSON, keeping currentPage and totalPages at 1 whenever the root or
 * either key is missing. For example, a reply holding only CurrentPage 3 gives page 3 of 1.
 */
package unnamed;

import java.io.Serializable;

public final class PageInfo implements Serializable{

	private static final long serialVersionUID = 2722672295755099435L;
	
	public int currentPage;
	public int totalPages;

	public PageInfo(JsonObject root) throws JsonException{
		currentPage = 1;
		totalPages  = 1;
		
		if(root != null)
		{
			currentPage = root.has("CurrentPage") ? root.getInt("CurrentPage") : 1;
			totalPages = root.has("TotalPages") ? root.getInt("TotalPages") : 1;
			if(root.has("PageSize")) root.getInt("PageSize");
			if(root.has("TotalCounts")) root.getInt("TotalCounts");
			if(root.has("NextActionItem")) new ActionItem(root.getJsonObject("NextActionItem"));
			if(root.has("PrevActionItem")) new ActionItem(root.getJsonObject("PrevActionItem"));
		}else{
			currentPage = 1;
			totalPages = 1;
		}
	}
}
