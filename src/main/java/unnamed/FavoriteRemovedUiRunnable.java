/*
 * Posted through the view's handler by FavoriteRequestRunnable after a delete-favourite request
 * succeeds. It updates the like state, then either rebuilds the likers grid or hides the
 * favourites area when no liker is left.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

/**
 * Applies a successful delete: unlike icon, liked false, and this user removed from
 * likers.
 */
final class FavoriteRemovedUiRunnable implements Runnable {
	private FavoriteRequestRunnable task;
	private HttpResult result;
	FavoriteRemovedUiRunnable(FavoriteRequestRunnable task, HttpResult result) 
	{
	    this.task = task;
		this.result = result;
	}
	public final void run() {
		WeShopDetailPageView.refreshLikeInfo(task.owner.view);
		
		WeShopDetailPageView.getLikeImage(task.owner.view).setImageResource(R.drawable.icon_unlike);
		WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.liked = false;
		
		// Scans from the end and stops at the first match, so at most one entry with the returned
		// user's id goes. For likers [A, B, A] and id A, only the last A is removed.
		for (int i = WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.likers.size() - 1; i >= 0; i--) {
			if(WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.likers.get(i).id == result.data.id)
			{
				WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.likers.remove(i);
				break;
			}
		}
		
		// An empty likers list gets no adapter; the whole favourites layout is hidden instead.
		if (WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.likers.size() > 0) {
			ThumbnailAdapter adapter = new ThumbnailAdapter(task.owner.view, WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.likers);
			WeShopDetailPageView.getFavGrid(task.owner.view).setAdapter(adapter);
		} else {
			WeShopDetailPageView.getFavLayout(task.owner.view).setVisibility(View.GONE);
		}
	}
}
