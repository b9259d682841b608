/*
 * Adapter for the gallery's label list that builds each row from an ActionItem. Rows are inflated
 * from labelitem with a LabelItemHolder in their tag, and recycled views reuse that holder. On
 * each bind, the title colour depends on whether the row is the gallery's selected position. The
 * arrow image is set from the item's arrowState, and a LabelClickListener is attached.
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
import com.zenvevan.www.client1305663.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 标签列表适配器
 */
public final class LabelListAdapter extends BaseAdapter {
	/**
	 * 布局填充器
	 */
	private LayoutInflater inflater;

	/**
	 * list列表
	 */
	private ArrayList items;

	/**
	 * 相册
	 */
	final CListGalleryView gallery;

	public LabelListAdapter(final CListGalleryView gallery, final ArrayList items) {
		super();
		this.gallery = gallery;
		this.items = items;
		// The inflater comes from the gallery's host activity, so rows are inflated with that
		// activity as their context.
		inflater = (LayoutInflater) CListGalleryView.getHostActivity(gallery)
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		LabelItemHolder holder;
		final View cell;
		final ActionItem item = (ActionItem) items.get(position);
		// A null entry returns convertView unchanged, which is itself null when no view is being
		// recycled.
		if (item == null)
			cell = convertView;
		else {
			// A recycled view with no tag is handled like a missing view, so the code below always
			// has a holder.
			if (convertView == null || convertView.getTag() == null) {
				holder = new LabelItemHolder(this);
				cell = inflater.inflate(R.layout.labelitem, null);
				holder.text = (TextView) cell.findViewById(R.id.text);
				holder.arrow = (ImageView) cell.findViewById(R.id.arrow);
				cell.setTag(holder);
			} else {
				holder = (LabelItemHolder) convertView.getTag();
				cell = convertView;
			}
			// The selected row gets CustomListColor3 and every other row gets CustomListColor2;
			// both are set on each bind because rows are recycled.
			if (CListGalleryView.getSelectedPosition(gallery) == position) {
				holder.text.setTextColor(gallery.getResources().getColor(
						R.color.CustomListColor3));// 题目
			} else {
				holder.text.setTextColor(gallery.getResources().getColor(
						R.color.CustomListColor2));// 题目
			}
			// Only arrowState 10 or 11 sets an image; any other value leaves the arrow as the
			// layout or the recycled row left it.
			if (item.arrowState == 10) {
				holder.arrow.setImageResource(R.drawable.arrow_label_up);
			} else if (item.arrowState == 11) {
				holder.arrow.setImageResource(R.drawable.arrow_label_down);
			}
			holder.text.setText(item.title);
			// A new listener is attached on each bind, so a recycled row always acts on its
			// current item.
			holder.text.setOnClickListener(new LabelClickListener(this, item));
		}
		return cell;
	}
}
