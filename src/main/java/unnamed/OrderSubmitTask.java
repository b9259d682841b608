/*
 * Runs on the worker thread started by OrderSubmitClickListener. It reads the goods, receiver, buy
 * comment, order identity and delivery choice from the order view, builds a WsOrderSubmit GET URL,
 * sends it through HttpClient and wraps the reply in OrderSubmitResult. On success it starts
 * WeShopPayActivity when payment is needed, or BaseActivity with a buy-ok flag otherwise, both
 * with request code 60234. Server failures and exceptions are reported back through the view's
 * handler.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.WeShopPayActivity;
import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable {
	final OrderSubmitClickListener clickListener;

	OrderSubmitTask(OrderSubmitClickListener paramOrderSubmitButtonListener) {
		this.clickListener = paramOrderSubmitButtonListener;
	}

	@Override
	public final void run() {
	
			try {
				// Copies the comment input into the view's stored buy comment, which getBuyComment
				// reads back below for the URL.
				if (!WeShopOrderSubmitView.getBuyCommentInput(clickListener.view).getText().equals(""))WeShopOrderSubmitView.setBuyComment(clickListener.view, WeShopOrderSubmitView.getBuyCommentInput(clickListener.view).getText().toString());
				BaseActivity localBaseActivity = WeShopOrderSubmitView.getActivity(clickListener.view);
				int count = WeShopOrderSubmitView.getOrderGoods(clickListener.view).count;
				long itemId = WeShopOrderSubmitView.getOrderGoods(clickListener.view).itemId;
				long skuId = WeShopOrderSubmitView.getOrderGoods(clickListener.view).skuId;
				String buyComment = WeShopOrderSubmitView.getBuyComment(clickListener.view);
				long receiverId = WeShopOrderSubmitView.getReceiverId(clickListener.view);
				String orderIdentity = WeShopOrderSubmitView.getOrderData(clickListener.view).orderIdentity;
				String deliver = WeShopOrderSubmitView.getDeliver(clickListener.view);
				// Only BuyComment is URL-encoded, using the one-argument URLEncoder.encode and so
				// the platform default charset; every other parameter is appended as is. For
				// example, a count of 2 and item 5 give "?BuyCount=2&ItemId=5&SkuId=…", followed
				// by ServerConfig.commonParams.
				String str = ServerConfig.baseUrl(localBaseActivity, "") + "/weshop/order/WsOrderSubmit." + ServerConfig.pageExt + "?BuyCount=" + count + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(buyComment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + "&deliver=" + deliver + ServerConfig.commonParams(localBaseActivity);
				OrderSubmitResult result = new OrderSubmitResult(HttpClient.request(localBaseActivity, str, 0, true, false));
				// The dialog is dismissed before the result is examined, so it closes on success
				// and on server failure alike; the catch block dismisses it for exceptions.
				WeShopOrderSubmitView.getProgressDialog(clickListener.view).dismiss();
				if (result.status.success) {
					// Both branches read users.get(0), so the order data needs at least one user,
					// and both start the next screen with request code 60234.
					if (result.needPay){
						Intent localIntent2 = new Intent(WeShopOrderSubmitView.getActivity(clickListener.view), WeShopPayActivity.class);
						localIntent2.putExtra("toUID", WeShopOrderSubmitView.getOrderData(clickListener.view).users.get(0).userId);
						localIntent2.putExtra("TID", result.tid);
						WeShopOrderSubmitView.getActivity(this.clickListener.view).startActivityForResult(localIntent2, 60234);						
					}else{
						Intent localIntent2 = new Intent(WeShopOrderSubmitView.getActivity(clickListener.view), BaseActivity.class);
						ActionItem actionItem = new ActionItem();
						actionItem.type = 200003;
						localIntent2.putExtra("buyok", true);
						// Both branches send the same shop user id as "toUID".
						localIntent2.putExtra("toUID", WeShopOrderSubmitView.getOrderData(clickListener.view).users.get(0).userId);
						localIntent2.putExtra("ActionItem", actionItem);
						WeShopOrderSubmitView.getActivity(this.clickListener.view).startActivityForResult(localIntent2, 60234);	
					}
    		} else {
					// The failure dialog is posted to the handler rather than shown from this
					// worker thread.
					WeShopOrderSubmitView.getHandler(clickListener.view).post(new OrderSubmitFailRunnable(this, result));
				}
			} catch (Exception localException) {
				WeShopOrderSubmitView.getProgressDialog(clickListener.view).dismiss();
				localException.printStackTrace();
				WeShopOrderSubmitView.getHandler(clickListener.view).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(WeShopOrderSubmitView.getActivity(clickListener.view), localException.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
}
