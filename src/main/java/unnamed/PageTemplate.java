/*
 * Parses a page template: colour schema, background colour and image, raw HTML, status and the
 * ModuleItems array. Each array element becomes a PageModule, which in turn parses its own style
 * and items. A null root leaves modules empty, bgColor 0 and the other fields null.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageTemplate implements Serializable{
	private static final long serialVersionUID = 6559607091849027193L;
	
	public ColorSchema colorSchema;
    public int bgColor;
    public String bgImage;
    public String orgHtml;
    public LoadResult statusInfo;
    public ArrayList modules;
    
    public PageTemplate(JsonObject root) throws JsonException
    {
    	modules = new ArrayList();
    	if(root != null)
    	{
    		colorSchema = new ColorSchema(root.has("ColorSchema") ? root.getJsonObject("ColorSchema") : null);
    		// Hex text such as "FFFFFF" gets a # prefix before Color.parseColor; a missing key
    		// leaves 0, which is fully transparent.
    		bgColor     = root.has("BGColor") ? Color.parseColor("#" + root.getString("BGColor")) : 0;
    		bgImage     = root.has("BGIMG") ? root.getString("BGIMG") : "";
    		orgHtml     = root.has("OrgHtml") ? root.getString("OrgHtml") : "";
    		statusInfo  = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
    		if(root.has("ModuleItems"))
    		{
    			JsonArray jArray = root.getJsonArray("ModuleItems");
	    		int n = jArray.items.size();
	    		for(int i = 0; i < n; i++)
	            {
	    			modules.add(new PageModule(jArray.getObject(i)));
	            }
    		}	
    	}
    }
}
