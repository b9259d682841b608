/*
 * OrderSubmitTask posts this to the order view's handler when the server reports failure, so the
 * server's status message appears in the view's message dialog on the handler's thread.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

final class OrderSubmitFailRunnable implements Runnable{
	private OrderSubmitTask task;
	private OrderSubmitResult result;
	
	OrderSubmitFailRunnable(OrderSubmitTask task,  OrderSubmitResult result){
		this.task=task;
		this.result=result;
	}
	@Override
	public final void run() {
		WeShopOrderSubmitView.showMessageDialog(task.clickListener.view, WeShopOrderSubmitView.getActivity(task.clickListener.view), result.status.message);
	}
}
