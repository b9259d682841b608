package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

/**
 * Applies a successful add: like icon, liked true, and the returned user placed first.
 */
final class FavoriteRemoveFailedRunnable implements Runnable {
	private FavoriteRequestRunnable task;
	private HttpResult result;
	FavoriteRemoveFailedRunnable(FavoriteRequestRunnable task, HttpResult result) 
	{
	    this.task = task;
		this.result = result;
	}
	
	public final void run() {
		WeShopDetailPageView.getFavLayout(task.owner.view).setVisibility(View.VISIBLE);
		WeShopDetailPageView.refreshLikeInfo(task.owner.view);
		
		WeShopDetailPageView.getLikeImage(task.owner.view).setImageResource(R.drawable.icon_like);
		WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.liked = true;
		WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.likers.add(0, result.data);
		
		// likers is capped at 6 by dropping the last entry. For example, 6 users plus the new
		// one gives 7, and the oldest at the end goes.
		if ((WeShopDetailPageView.getGoodsInfo(task.owner.view)).detail.likers.size() > 6) {
			(WeShopDetailPageView
					.getGoodsInfo(task.owner.view)).detail.likers.remove((WeShopDetailPageView.getGoodsInfo(task.owner.view)).detail.likers
							.size() - 1);
		}
		
		ThumbnailAdapter adapter = new ThumbnailAdapter(task.owner.view, WeShopDetailPageView.getGoodsInfo(task.owner.view).detail.likers);
		WeShopDetailPageView.getFavGrid(task.owner.view).setAdapter(adapter);
	}
}
