/*
 * One sub-tab item: it inflates subtabbar_item into itself and exposes its select indicator and
 * name text view as public fields for the caller to update; the activity argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

public final class SubTabItemView extends LinearLayout {

	public SubTabItemView(BaseActivity activity, Context context) {
		super(context);
		this.inflate(context, R.layout.subtabbar_item, this);
		selectIndicator = this.findViewById(R.id.tabselect);
		nameView = (TextView)this.findViewById(R.id.tabname);
	}

	public View selectIndicator = null;
	public TextView nameView = null;
}
