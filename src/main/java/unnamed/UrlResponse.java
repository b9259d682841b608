/*
 * url stays empty unless StatusInfo reports success and the reply has a URL key.
 */
package unnamed;

public final class UrlResponse {
	public LoadResult statusInfo;
	public String url = "";
	public UrlResponse(JsonObject root) throws JsonException{
		statusInfo = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		
		if(statusInfo.success && root.has("URL"))
		{
			url = root.getString("URL");
		}
	}
}
