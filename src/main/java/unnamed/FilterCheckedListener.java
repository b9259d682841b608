/*
 * Keeps, for each filter key, a comma-terminated string of checked option values in the
 * ActionView's selections as check boxes change. Each box carries its CatalogOption as its tag.
 * Checking appends that option's value to the pair whose key matches the entry if it is not
 * already there; unchecking removes the value from that pair.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zenvevan.www.client1305663.view.ActionView;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener{
	
	private ActionView actionView;
	private CatalogEntry entry;
	
	public FilterCheckedListener(ActionView ac, CatalogEntry ca){
		actionView = ac;
		entry = ca;
	}
	
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean ischeck){
		CatalogOption option = (CatalogOption)compoundbutton.getTag();
		if (ischeck){
			// When selections already has pairs but none with this key, nothing is added; a new
			// pair is created only when the list is empty.
			if (ActionView.getSelections(actionView) != null && ActionView.getSelections(actionView).size() > 0){
				for(int i = 0; i < ActionView.getSelections(actionView).size(); i++)
				if (((ActionStringPair)ActionView.getSelections(actionView).get(i)).key.equals(entry.key) && ("," + ((ActionStringPair)ActionView.getSelections(actionView).get(i)).value).indexOf("," + option.value + ",") < 0){
					ActionStringPair pair = (ActionStringPair)ActionView.getSelections(actionView).get(i);
					pair.value = (new StringBuilder()).append(pair.value).append(option.value).toString();
					pair.value += ",";
				}

			} 
			else{
				ActionView.getSelections(actionView).add(new ActionStringPair(actionView, entry.key, (new StringBuilder()).append(option.value).append(",").toString()));
			}
		}
		else{
			for (int j = 0; j < ActionView.getSelections(actionView).size(); j++)
				if (((ActionStringPair)ActionView.getSelections(actionView).get(j)).key.equals(entry.key) && ((ActionStringPair)ActionView.getSelections(actionView).get(j)).value.indexOf(option.value) >= 0){
					ActionStringPair pair = (ActionStringPair)ActionView.getSelections(actionView).get(j);
					// Removing 1 from "3,12,1,": ",3,12,1," becomes ",3,12," and substring(1)
					// drops the added comma, leaving "3,12,".
					pair.value = ("," + pair.value).replace((new StringBuilder()).append(",").append(option.value).append(",").toString(), ",").substring(1);
				}
		
		}
	}
}
