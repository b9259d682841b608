/*
 * Posts a comment on a worker thread. It takes two ids from the action URL and calls
 * AppHelper.postComment with the edit text and the buffered range. It then posts a success or
 * failure runnable to the view's handler, so the UI updates run on that handler's thread. Any
 * exception is only printed, and the comment is then not posted.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopCommentListView.*;

final class ShopCommentSubmitTask implements Runnable {
	final ShopCommentSubmitClickListener parent;

	ShopCommentSubmitTask(ShopCommentSubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		CommentDataHolder result;
		try {
			// The URL is split on "&", and the value after "=" in the second and third parts is
			// used; e.g. "x&a=12&b=34" gives 12 and 34. With fewer parts, or non-numeric values,
			// an exception is thrown.
			String[] params = parent.action.url.split("&");
			long goodsId = Long.parseLong(params[1].split("=")[1]);
			long commentId = Long.parseLong(params[2].split("=")[1]);
			// If the reply prefix is missing from the text, the buffered range resets to 0..0 before
			// posting.
			if (getReplyPrefix(parent.view) == null
					|| getCommentEdit(parent.view).getText().toString()
							.indexOf(getReplyPrefix(parent.view)) == -1) {
				setBufferedStart(parent.view, 0l);
				setBufferedEnd(parent.view, 0l);
			}
			result = AppHelper.postComment(getActivity(parent.view), goodsId,
					getCommentEdit(parent.view).getText().toString(),
					getBufferedStart(parent.view), getBufferedEnd(parent.view),
					commentId, "");
			if (result.response.success) {
				getHandler(parent.view).post(new ShopCommentSubmitSuccessRunnable(this, result));
			} else {
				getHandler(parent.view).post(new CommentUpdateRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
