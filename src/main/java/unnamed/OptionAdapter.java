/*
 * Adapts a list of OptionItems to rows of an icon and a label. A recycled row is reused only when
 * it carries a PayItemHolder tag. Each bind sets the row's background from getBackground, so the
 * rows form one rounded group, and attaches a new RoundItemTouchListener holding the current
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.OptionListActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

/**
 * Rows of the options screen (OptionItems) as one rounded group: the first row has round top
 * corners, the last round bottom corners, a single row is round all over.
 */
public final class OptionAdapter extends BaseAdapter {
	public ArrayList items;
	private LayoutInflater inflater;

	/**
	 * context supplies the inflater, and activity is not kept.
	 */
	public OptionAdapter(Context context, OptionListActivity activity, ArrayList items) {
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		PayItemHolder holder;
		// Any other tag, or none, means the view was not built here, so a new row is inflated
		// against parent without being attached.
		if (view == null || !(view.getTag() instanceof PayItemHolder)) {
			view = inflater.inflate(R.layout.option_item, parent, false);
			holder = new PayItemHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.option_icon);
			holder.text = (TextView) view.findViewById(R.id.option_text);
			view.setTag(holder);
		} else {
			holder = (PayItemHolder) view.getTag();
		}
		OptionItem item = (OptionItem) items.get(position);
		holder.icon.setImageResource(item.icon);
		holder.text.setText(item.label);
		// The background depends on both position and row count, so it is set on every bind; a
		// recycled row may have held another position.
		view.setBackgroundResource(getBackground(position, items.size()));
		view.setOnTouchListener(new RoundItemTouchListener(this, position));
		return view;
	}

	/** The released background of row position of count rows. */
	static int getBackground(int position, int count) {
		// Example: with three rows, position 0 gets top, 1 center and 2 bottom, while a single row
		// gets the fully round one.
		if (count == 1) {
			return R.drawable.roundlistview_item_round_up;
		}
		if (position == 0) {
			return R.drawable.roundlistview_item_top_up;
		}
		if (position == count - 1) {
			return R.drawable.roundlistview_item_bottom_up;
		}
		return R.drawable.roundlistview_item_center_up;
	}
}
