/*
 * Runs on a background thread. It reads the goods detail from the view, builds the add or delete
 * favourite URL from ServerConfig, fetches it with HttpClient and parses an HttpResult. The
 * outcome goes back through the view's handler as a runnable: on failure one that shows the server
 * message, on success one that updates the icon, liked flag and likers. The loading dialog shown
 * by FavoriteClickListener is dismissed here on both the normal path and the exception path.
 */
package unnamed;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

/**
 * Sends the add or delete favourite request on a background thread, choosing by detail.liked.
 */
final class FavoriteRequestRunnable implements Runnable {
	final FavoriteClickListener owner;
	FavoriteRequestRunnable(FavoriteClickListener owner) 
	{
	    this.owner = owner;
	}
	public final void run() {
		try {
			// liked true means the user already favourites the item, so this branch sends the
			// delete request.
			if (WeShopDetailPageView.getGoodsInfo(owner.view).detail.liked) {
				BaseActivity activity = WeShopDetailPageView.getActivity(owner.view);
				long itemId = WeShopDetailPageView.getGoodsInfo(owner.view).detail.id;
				long gid = WeShopDetailPageView.getGoodsInfo(owner.view).detail.gid;
				
				String url = ServerConfig.baseUrl(activity, "") + "/weshop/item/WsUserFavDel." + ServerConfig.pageExt + "?" +
						"itemId=" + itemId + "&gid=" + gid + ServerConfig.commonParams(activity);
				String str = HttpClient.requestText(activity, url, 0, true, false);
				HttpResult result = new HttpResult(str);

				// likeCount changes by one only when the request
				// succeeds.
				if (result.status.success) WeShopDetailPageView.getGoodsInfo(owner.view).detail.likeCount -= 1;
				// On failure this posts FavoriteAddedUiRunnable, which only shows the message; on
				// success it posts FavoriteRemovedUiRunnable, which clears liked and drops the
				// user from likers.
				if (!result.status.success) {
					WeShopDetailPageView.getHandler(owner.view).post(new FavoriteAddedUiRunnable(this, result));
				} else {
					WeShopDetailPageView.getHandler(owner.view).post(new FavoriteRemovedUiRunnable(this, result));
				}
			} else {
				BaseActivity activity = WeShopDetailPageView.getActivity(owner.view);
				long itemId = WeShopDetailPageView.getGoodsInfo(owner.view).detail.id;
				long gid = WeShopDetailPageView.getGoodsInfo(owner.view).detail.gid;
				
				String url = ServerConfig.baseUrl(activity, "") + "/weshop/item/WsUserFavAdd." + ServerConfig.pageExt + "?" +
						"ItemId=" + itemId + "&gid=" + gid  + ServerConfig.commonParams(activity);
				String str = HttpClient.requestText(activity, url, 0, true, false);
				HttpResult result = new HttpResult(str);
				
				// For the add, likeCount rises by one only on success. Failure posts a message
				// dialog; success posts FavoriteRemoveFailedRunnable, which sets liked and puts
				// the returned user first in likers.
				if (result.status.success) WeShopDetailPageView.getGoodsInfo(owner.view).detail.likeCount += 1;
				if (!result.status.success) {
					WeShopDetailPageView.getHandler(owner.view).post(new FavoriteAddFailedRunnable(this, result));
				} else {
					WeShopDetailPageView.getHandler(owner.view).post(new FavoriteRemoveFailedRunnable(this, result));
				}
			}

			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
		} catch (Exception e) {
			WeShopDetailPageView.getLoadingDialog(owner.view).dismiss();
			e.printStackTrace();
		}
	}
}
