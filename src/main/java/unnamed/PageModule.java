/*
 * Parses one page module: its id, a ModuleStyle and the MItems array, each element becoming a
 * ModuleItem in items in array order. A null root leaves items empty, moduleId 0 and style null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class PageModule implements Serializable{
	private static final long serialVersionUID = 3056726493455503183L;
	
	public int moduleId;
    public ModuleStyle style;
    public ArrayList items;
    
    public PageModule(JsonObject root) throws JsonException
    {
    	items = new ArrayList();
    	if(root != null)
    	{
    		if(root.has("ModuleItemID")) root.getInt("ModuleItemID");
    		moduleId = root.has("ModuleID") ? root.getInt("ModuleID") : 0;
    		// Without a ModuleStyle key the style is still built, from null, so every style field
    		// sits at its default.
    		style    = new ModuleStyle(root.has("ModuleStyle") ? root.getJsonObject("ModuleStyle") : null);
    		if(root.has("MItems"))
    		{
    			JsonArray jArray = root.getJsonArray("MItems");
	    		int n = jArray.items.size();
	    		for(int i = 0; i < n; i++)
	            {
	    			items.add(new ModuleItem(jArray.getObject(i)));
	            }
    		}
    	}
    }
}
