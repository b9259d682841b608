/*
 * Shows the response message of a failed comment post in a dialog on the detail page, reached
 * through the task's parent listener.
 */
package unnamed;

import static com.zenvevan.www.client1305663.view.WeShopDetailPageView.*;

final class ShopDetailSubmitFailureRunnable implements Runnable {
	private CommentDataHolder result;
	private ShopDetailSubmitTask task;

	ShopDetailSubmitFailureRunnable(ShopDetailSubmitTask shopDetailSubmitTask, CommentDataHolder commentDataHolder) {
		this.task = shopDetailSubmitTask;
		this.result = commentDataHolder;
	}

	@Override
	public final void run() {
		showDialog(task.parent.view, getActivity(task.parent.view), result.response.message);
	}
}
