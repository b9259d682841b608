/*
 * Reads an update-check reply; the new-content fields are filled only when StatusInfo reports
 * success. lastId is "" after a failed status but "0" after a success without NewLastID.
 */
package unnamed;

public final class UpdateCheckResponse {
	public LoadResult statusInfo;
	public String lastId;
	public String content;
	public int zhuiType;
	public int zhuiId;
	public int newCount;
	
	public UpdateCheckResponse(JsonObject root) throws JsonException{
		lastId = "";
		content = "";
		zhuiType = 0;
		zhuiId = 0;
		newCount = 0;
		
		statusInfo = new LoadResult(root.getJsonObject("StatusInfo"));
		
		if(this.statusInfo.success)
		{
			lastId = root.has("NewLastID") ? root.getString("NewLastID") : "0";
			newCount = root.has("NewCount") ? root.getInt("NewCount") : 0;
			content = root.has("NewContent") ? root.getString("NewContent") : "";
			zhuiType = root.has("ZhuiType") ? root.getInt("ZhuiType") : 0;
			zhuiId = root.has("ZhuiID") ? root.getInt("ZhuiID") : 0;
		}
	}
}
