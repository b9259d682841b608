package unnamed;

public final class UrlResponse {
	public LoadResult statusInfo;
	/**
	 * root must not be null. A missing StatusInfo is passed on as null.
	 */
	public UrlResponse(JsonObject root) throws JsonException{
		statusInfo = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		
		if(statusInfo.success && root.has("URL"))
		{
			root.getString("URL");
		}
	}
}
