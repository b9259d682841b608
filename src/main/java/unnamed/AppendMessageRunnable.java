/*
 * Shows the server's status message through WeShopMessageHistroyListView.showError.
 * SendMessageTask posts it to the list view's handler when the server rejects a sent message.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

final class AppendMessageRunnable implements Runnable
{
  AppendMessageRunnable(SendMessageTask task,MessageAddResult res)
  {
    this.task = task;
    this.result = res;
  }

  private SendMessageTask task;
  private MessageAddResult result;


  @Override
  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.task.owner.listView, WeShopMessageHistroyListView.getBaseActivity(this.task.owner.listView), this.result.status.message);
  }
}
