/*
 * Holds one page reply: status, paging and content object, each built from its JSON key and left
 * null when that key or the root is missing. The no-argument constructor gives an all-null
 * instance.
 */
package unnamed;

import java.io.Serializable;

public final class PageContent implements Serializable{
	private static final long serialVersionUID = 2030016682781373068L;
	
	public LoadResult statusInfo = null;
    public PageInfo pageInfo = null;
    public ContentObject cObject = null;
    
    public PageContent()
    {
    	
    }
    
    public PageContent(JsonObject root) throws JsonException
    {
    	if(root != null)
    	{
    		statusInfo = root.has("StatusInfo") ? new LoadResult(root.getJsonObject("StatusInfo")) : null;
    		pageInfo   = root.has("PageInfo") ? new PageInfo(root.getJsonObject("PageInfo")) : null;
    		cObject    = root.has("CObject") ? new ContentObject(root.getJsonObject("CObject")) : null;
    	}
    }
}
