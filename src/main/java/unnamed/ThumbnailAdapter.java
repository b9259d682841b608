/*
 * Supplies one square avatar image per LikeUser entry, each sized to an eighth of the page's fav
 * layout width. Rows are not recycled: every getView call builds a new ImageView and asks the
 * activity's image loader to fill it at that size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
	
	private WeShopDetailPageView page;
	private ArrayList thumbnails;

	/**
	 * Creates the adapter.
	 */
	public ThumbnailAdapter(WeShopDetailPageView page, ArrayList thumbnails) {
		super();
		this.page = page;
		this.thumbnails = thumbnails;
	}

	@Override
	public final int getCount() {
		return thumbnails.size();
	}

	@Override
	public final Object getItem(int position) {
		return thumbnails.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		LikeUser user = (LikeUser)thumbnails.get(position);
		
		// A null entry returns the offered recycled view, which may itself be null.
		if(user == null) { return convertView; }
		
		ImageView image = new ImageView(WeShopDetailPageView.getActivity(page));
		// Width and height are both the fav layout width divided by 8, so 800 px gives 100 px; a
		// layout that has not been measured yet has width 0.
		image.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getFavLayout(page).getWidth() / 8, WeShopDetailPageView.getFavLayout(page).getWidth() / 8));
		WeShopDetailPageView.getActivity(page).imageLoader.display(WeShopDetailPageView.getActivity(page), user.avatar, image, WeShopDetailPageView.getFavLayout(page).getWidth() / 8, WeShopDetailPageView.getFavLayout(page).getWidth() / 8, null, 0);
		
		return image;
	}
}
