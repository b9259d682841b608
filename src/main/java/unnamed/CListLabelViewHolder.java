/*
 * Holds a label row's title text and arrow image so getView can skip repeated view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class CListLabelViewHolder {

	TextView title;
	ImageView arrow;
	
	CListLabelViewHolder(CListLabelAdapter adapter){
		
	}
}
