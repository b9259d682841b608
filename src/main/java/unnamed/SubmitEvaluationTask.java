/*
 * Sends the evaluation to the order-finish endpoint on a background thread. It then posts a
 * success, refusal or exception runnable to the evaluation view's handler.
 */
package unnamed;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

final class SubmitEvaluationTask implements Runnable {
   final SubmitEvaluationClickListener listener;
   private String content;

   SubmitEvaluationTask(SubmitEvaluationClickListener listener, String content) {
      this.listener = listener;
      this.content = content;
   }

   @Override
   public final void run() {
      try {
         String message = WeShopEvaluationView.getContentEdit(this.listener.view).getText().toString();
         // An empty message with pictures attached is replaced by the sharephoto string. Empty
         // text without pictures is sent as it is.
         if(message.equals("") && !this.content.equals("")) {
            message = WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.sharephoto);
         }

         // The message is URL-encoded. The picture ids are appended as the already comma-joined
         // string, followed by the common parameters.
         String url = ServerConfig.baseUrl(WeShopEvaluationView.getActivity(this.listener.view), "") + "/weshop/order/WsOrderFinish." + ServerConfig.pageExt + "?" + WeShopEvaluationView.getOrderQuery(this.listener.view) + "&msg=" + java.net.URLEncoder.encode(message) + "&PicIds=" + this.content + ServerConfig.commonParams(WeShopEvaluationView.getActivity(this.listener.view));
         // Success is judged only from the response's StatusInfo object.
         LoadResult result = new LoadResult(HttpClient.request(WeShopEvaluationView.getActivity(this.listener.view), url, 0, true, false).getJsonObject("StatusInfo"));
         if(!result.success) {
            WeShopEvaluationView.getHandler(this.listener.view).post(new SubmitErrorStatusRunnable(this, result));
         } else {
            WeShopEvaluationView.getHandler(this.listener.view).post(new SubmitSuccessRunnable(this));
         }
      } catch (Exception e) {
         WeShopEvaluationView.getHandler(this.listener.view).post(new SubmitExceptionRunnable(this, e));
      }

   }
}
