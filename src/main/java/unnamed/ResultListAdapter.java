package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

/**
 * The one-row list a list page shows in place of its rows after a failed load: each row a map
 * whose values fill the views of layout.
 */
public final class ResultListAdapter extends SimpleAdapter {

	public ResultListAdapter(Context context, ArrayList rows, int layout, String[] from, int[] to) {
		super(context, rows, layout, from, to);
	}
}
