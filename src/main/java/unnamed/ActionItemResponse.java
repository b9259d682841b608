/*
 * Wraps a reply carrying one action item: the parsed ActionItem replaces the blank default only
 * when StatusInfo reports success.
 */
package unnamed;

public final class ActionItemResponse {
	public ActionItem actionItem;
	private LoadResult statusInfo;
	
	public ActionItemResponse(JsonObject root) throws JsonException{
		actionItem = new ActionItem();
		
		statusInfo = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if(statusInfo.success){
			actionItem = new ActionItem(root.getJsonObject("ActionItem"));
		}
	}
}
