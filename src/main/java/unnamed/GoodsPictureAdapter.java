/*
 * Supplies one picture view per image URL for an AdapterView on the goods detail page. Each view
 * is inflated once, keeps its ImageView in its tag for reuse, and is sized from the activity's
 * screen width before the URL goes through AppHelper.getImageUrl to the activity's imageLoader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

import java.util.List;

public final class GoodsPictureAdapter extends BaseAdapter {
	
	private WeShopDetailPageView page;
	/**
	 * Raw list; getView casts each element to String, so it must hold only image URL strings.
	 */
	private List images;
	private LayoutInflater inflater;

	/**
	 * Creates the adapter.
	 */
	public GoodsPictureAdapter(WeShopDetailPageView page, List images) {
		this.page = page;
		this.images = images;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
	}

	public final int getCount() { return images.size(); }

	public final Object getItem(int position) { return images.get(position); }

	/**
	 * The position doubles as the id, so ids follow list order.
	 */
	public final long getItemId(int position) { return position; }

	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ImageView tagged;
		if (view == null) {
			view = inflater.inflate(R.layout.moduleitem_gallery, null);
			tagged = (ImageView)view.findViewById(R.id.image);
			// Storing the ImageView in the tag lets recycled views skip findViewById.
			view.setTag(tagged);
		} else {
			tagged = (ImageView)view.getTag();
		}

		// Size is reset on every call, recycled or not. Height is screenWidth * 739 / 1000 in
		// integer math, so a 1080-pixel-wide screen gives 798.
		tagged.getLayoutParams().width = WeShopDetailPageView.getActivity(page).screenWidth;
		tagged.getLayoutParams().height = WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000;
		tagged.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The same width and height go into getImageUrl, so the requested image matches the view's
		// box.
		WeShopDetailPageView.getActivity(page).imageLoader.display(WeShopDetailPageView.getActivity(page), 
											    AppHelper.getImageUrl(WeShopDetailPageView.getActivity(page), (String)images.get(position), WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000),
												tagged,
												WeShopDetailPageView.getActivity(page).icon,
												0,
												0,
												null,
												0);
		return view;
	}
}
