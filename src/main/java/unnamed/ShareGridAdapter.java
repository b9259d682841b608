/*
 * Adapter for the share grid, backed by a list of ShareItem objects: count and item come straight
 * from the list, the position serves as the id, and each cell shows the item's icon and label.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.ShareActivity;

import java.util.List;

public final class ShareGridAdapter extends BaseAdapter {

	private ShareActivity activity;

	private Context context;
	private List items;
	private LayoutInflater inflater;
	
	public ShareGridAdapter(ShareActivity activity,Context context, List items) {
		super();
		
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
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
		ShareViewHolder holder;
		// A new cell inflates share_griditem and caches its two child views in a ShareViewHolder
		// stored as the view's tag; a recycled cell reuses that holder and skips findViewById.
		if (convertView == null) {
			holder = new ShareViewHolder(activity);
			// Inflated with a null parent, so the item root's layout_ attributes are not applied
			// against the grid.
			convertView = this.inflater.inflate(R.layout.share_griditem, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.imgSharePic);
			holder.label = (TextView) convertView.findViewById(R.id.txtShareName);

			convertView.setTag(holder);
		} else {
			holder = (ShareViewHolder) convertView.getTag();
		}

		// Binding runs for new and recycled cells alike, so a reused view always shows the item at
		// its current position.
		holder.icon.setImageResource(((ShareItem) items.get(position)).iconRes);
		holder.label.setText(((ShareItem) items.get(position)).label);

		return convertView;
	}
}
