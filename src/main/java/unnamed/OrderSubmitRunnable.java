/*
 * Worker-thread body of order submission. It adds each non-empty seller remark to the cart view's
 * comment parameters, then builds the submit URL. It sends the URL through HttpClient and parses
 * the reply into a CartSubmitResult. On success it sets activity result 10009 and opens either the
 * pay screen or the result page. On a failed status it posts OrderSubmitResultRunnable to show the
 * server message.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.WeShopPayActivity;
import com.zenvevan.www.client1305663.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitRunnable implements Runnable {
    final OrderSubmitLauncher launcher;
    OrderSubmitRunnable(OrderSubmitLauncher ordersubmitlauncher) {
        super();
        launcher = ordersubmitlauncher;
    }

    public void run() {
        try {
            //拼接sellerComment参数，不为空
            for(int c = 0; c < launcher.host.view.sellerComments.size(); c++) {
                // Each remark is appended as "&sellerComment_" plus the sellerId, then "=" and the
                // text. For example, seller 7 with the text "fast" adds "&sellerComment_7=fast".
                if(!launcher.host.view.sellerComments.get(c).comment.equals(""))
                    WeShopOrderCartView.appendSellerComment(launcher.host.view, "&sellerComment_" + launcher.host.view.sellerComments.get(c).sellerId + "=" + launcher.host.view.sellerComments.get(c).comment);
            }
            //拼接参数
            BaseActivity activity = WeShopOrderCartView.getActivity(launcher.host.view);
            String cartId = WeShopOrderCartView.getCartId(launcher.host.view);
            String commentParams = WeShopOrderCartView.getCommentParams(launcher.host.view);
            String extraParams = WeShopOrderCartView.getExtraParams(launcher.host.view);
            long receiverId = WeShopOrderCartView.getReceiverId(launcher.host.view);
            String orderIdentity = WeShopOrderCartView.getCartData(launcher.host.view).orderIdentity;
            // Parameter order: CartID, then the URL-encoded comment and extra parameters, then
            // ReceiverId and OrderIdentity, and last ServerConfig's common parameters.
            String url = ServerConfig.baseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.pageExt + "?" + "CartID=" + cartId + URLEncoder.encode(commentParams) + URLEncoder.encode(extraParams) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ServerConfig.commonParams(activity);
            //通过该字符串向server提交
            CartSubmitResult submitresult = new CartSubmitResult(HttpClient.request(activity, url, 0, true, false));
            //有返回结果
            WeShopOrderCartView.getProgressDialog(launcher.host.view).dismiss();
            if(submitresult.status.success) {
                //提交订单成功
                Intent intent = new Intent();
                // The result is set on the cart's activity on every successful submit, whether or
                // not payment follows.
                WeShopOrderCartView.getActivity(launcher.host.view).setResult(10009, intent);
                //拼接参数跳转支付
                if(submitresult.needPay) {
                    intent = new Intent(WeShopOrderCartView.getActivity(launcher.host.view), WeShopPayActivity.class);
                    // The pay screen receives the TIDs of the submitted order from the result.
                    intent.putExtra("TIDs", submitresult.tids);
                    WeShopOrderCartView.getActivity(launcher.host.view).startActivityForResult(intent, 60234);
                } else {//无需支付时跳转结果页面
                    intent = new Intent(WeShopOrderCartView.getActivity(launcher.host.view), BaseActivity.class);
                    ActionItem actionitem = new ActionItem();
                    actionitem.type = 200003;
                    intent.putExtra("buyok", true);
                    intent.putExtra("ActionItem", actionitem);
                    WeShopOrderCartView.getActivity(launcher.host.view).startActivityForResult(intent, 60234);
                }
            } else {//提交订单失败
                // The failure dialog is posted to the handler because this code runs off the UI
                // thread.
                WeShopOrderCartView.getHandler(launcher.host.view).post(new OrderSubmitResultRunnable(OrderSubmitRunnable.this, submitresult));
            }
        } catch(Exception exception) {
            // Any exception closes the progress dialog, prints the trace and shows its message.
            WeShopOrderCartView.getProgressDialog(launcher.host.view).dismiss();
            exception.printStackTrace();
            WeShopOrderCartView.getHandler(launcher.host.view).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WeShopOrderCartView.getActivity(launcher.host.view), exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
