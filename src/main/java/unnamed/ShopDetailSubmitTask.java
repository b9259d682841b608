/*
 * Posts a comment from the detail page on a worker thread. It sends the text, the goods id and the
 * shop's shopId through AppHelper.postComment. The result then goes to a success or failure
 * runnable on the view's handler.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

final class ShopDetailSubmitTask implements Runnable {
	final ShopDetailSubmitClickListener parent;

	ShopDetailSubmitTask(ShopDetailSubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		CommentDataHolder result;
		try {
			// If no sku key is set, or the text no longer contains it, the buffered range is reset
			// to 0..0 before posting.
			if (getSkuKey(parent.view) == null
					|| getCommentEdit(parent.view).getText().toString()
							.indexOf(getSkuKey(parent.view)) == -1) {
				setBufferedStart(parent.view, 0l);
				setBufferedEnd(parent.view, 0l);
			}
			result = AppHelper.postComment(getActivity(parent.view),
					getGoodsId(parent.view),
					getCommentEdit(parent.view).getText().toString(),
					getBufferedStart(parent.view), getBufferedEnd(parent.view),
					getGoodsInfo(parent.view).shop.shopId, "");
			if (result.response.success) {
				getHandler(parent.view).post(new ShopDetailSubmitSuccessRunnable(this, result));
			} else {
				getHandler(parent.view).post(new ShopDetailSubmitFailureRunnable(this, result));
			}
			// The dialog is dismissed here after a handled response, and in the catch below if
			// anything throws.
			getLoadingDialog(parent.view).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			getLoadingDialog(parent.view).dismiss();
		}
	}

}
