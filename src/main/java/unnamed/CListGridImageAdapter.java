/*
 * Builds image-only cells for a CListGridImgTxtView grid from the view's entry list. Each cell is
 * a MyGridImageView that loads its entry's image and, when tapped, switches the view to that
 * entry's category through GridImageSelectListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.component.MyGridImageView;
import com.zenvevan.www.client1305663.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class CListGridImageAdapter extends BaseAdapter {
	final CListGridImgTxtView view;
	ArrayList items;
	private BaseActivity activity;

	CListGridImageAdapter(CListGridImgTxtView view, BaseActivity activity) {
		super();
		this.view = view;
		items = CListGridImgTxtView.getEntries(view);
		this.activity = activity;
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
		MyGridImageView image;
		if (convertView == null) {
			Entry entry=(Entry) items.get(position);
			// The null check runs only when no recycled view is supplied; in that case a null
			// entry returns no view.
			if (entry==null)
				return null;
			image = new MyGridImageView(activity, true);
			// The cell is the column width wide and 30 more tall; a 200 column gives a 200 by 230
			// cell.
			image.setLayoutParams(new AbsListView.LayoutParams(
					CListGridImgTxtView.getColumnWidth(view),
					CListGridImgTxtView.getColumnWidth(view) + 30));
			image.setAdjustViewBounds(false);
			image.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			// Recycled views are cast directly, because this adapter only creates MyGridImageView
			// cells.
			image = (MyGridImageView) convertView;
		}

		final Entry entry = (Entry) items.get(position);
		// The image URL is requested at the column width.
		activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, entry.image, CListGridImgTxtView.getColumnWidth(view)), image,
				activity.icon, 0, 0, null, 0);
		image.setClickable(true);
		image.setOnClickListener(new GridImageSelectListener(this, entry));
		return image;
	}

}
