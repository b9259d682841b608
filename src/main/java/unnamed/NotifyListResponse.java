/*
 * Parses a notification list reply: when StatusInfo reports success, each object in the Items
 * array becomes a NotifyItem in notifies, in array order. On a failed status or without Items,
 * notifies stays an empty list rather than null.
 */
package unnamed;

import java.util.ArrayList;

public final class NotifyListResponse{
	private LoadResult statusInfo;
	public ArrayList notifies;
	
	public NotifyListResponse(JsonObject root) throws JsonException{
		notifies = new ArrayList();
		statusInfo = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if(statusInfo.success)
		{
			new PageInfo(root.has("PageInfo") ? root.getJsonObject("PageInfo") : null);
			
			if(root.has("NewLastID")) root.getInt("NewLastID");
			
			if(root.has("Items"))
			{
				JsonArray jArray = root.getJsonArray("Items");
			    int n = jArray.items.size();

		        for(int i = 0; i < n; i++) 
		        {
		        	notifies.add(new NotifyItem(jArray.getObject(i)));
		        }
			}
		}
	}
}
