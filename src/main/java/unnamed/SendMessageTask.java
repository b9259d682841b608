/*
 * Sends the text in the message input to the server's WsMsgAdd page, then parses the reply into a
 * MessageAddResult. The reply is handed to the list view's handler: AppendMessageRunnable shows a
 * rejection message, and UpdateMessageListRunnable appends an accepted message.
 */
package unnamed;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable
{
 public SendMessageTask(SendMessageHandler owner)
 {
  super();
  this.owner = owner;
 }
 
 /**
  * This field is package-visible because the posted runnables reach the list view through
  * task.owner.
  */
 final SendMessageHandler owner;
 
 @Override
 public final void run()
 {
  try
  {
   BaseActivity activity = WeShopMessageHistroyListView.getBaseActivity(this.owner.listView);
   String userID = WeShopMessageHistroyListView.getUser(this.owner.listView).actionParam;
   String msg = WeShopMessageHistroyListView.getMessageInput(this.owner.listView).getText().toString();
   // actionParam is placed directly after "?", so it must already be a query fragment.
   // URLEncoder.encode with one argument uses the platform default charset.
   String content = HttpClient.requestText(
           activity,
           ServerConfig.baseUrl(activity, "") + "/weshop/user/WsMsgAdd." + ServerConfig.pageExt + "?" + userID + "&Msg=" + URLEncoder.encode(msg) + ServerConfig.commonParams(activity), 0, true, false);

   final MessageAddResult wsMsgAddResult = new MessageAddResult(content);

   if (!wsMsgAddResult.status.success)
   {
    WeShopMessageHistroyListView.getHandler(this.owner.listView).post(new AppendMessageRunnable(this,wsMsgAddResult));
   }
   else
   {
    WeShopMessageHistroyListView.getHandler(owner.listView).post(new UpdateMessageListRunnable(this,wsMsgAddResult));
   }
  }
  catch (Exception err)
  {
   // Network or parse errors are only printed. The input keeps its text, since only
   // UpdateMessageListRunnable clears it.
   err.printStackTrace();
  }
 }
}
