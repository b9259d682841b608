/*
 * Handles a tap on a gallery cell. It launches the item's first action flagged isDefault, or its
 * first action if none is flagged, in the view's host activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.view.CListGalleryView;

public final class CListGalleryItemClickListener implements AdapterView.OnItemClickListener {	
	private CListGalleryView view;
	public CListGalleryItemClickListener(CListGalleryView view){
		this.view=view;
	}
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {					        				        				        				        				    
		// A position outside the item list, or an empty list, starts nothing.
		if (CListGalleryView.getItemList(view).size()>0 && CListGalleryView.getItemList(view).size()>position) {
			ListItem clip=(ListItem) CListGalleryView.getItemList(view).get(position);
			// Items with a null or empty action list are ignored.
			if (clip.actions!=null && clip.actions.size()>0) {
				ActionItem action=(ActionItem) clip.actions.get(0);
				for (int i=0; i<clip.actions.size(); i++) {
					if (((ActionItem) clip.actions.get(i)).isDefault) {
						action=(ActionItem) clip.actions.get(i);
						break;
					}
				}
				if (action!=null)
					ActionLauncher.launch(CListGalleryView.getHostActivity(view), action, null);
			}
		}
	}
}
