/*
 * Fetches one page of chat history, with 10 messages per page, for the user's actionParam at the
 * list view's current page index, and stores the result on the list view. Screen updates are not
 * made here directly. Failures are posted to the list view's handler, while success is passed to
 * onHistoryLoaded.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

public final class LoadHistoryRunnable implements Runnable
{
  public LoadHistoryRunnable(WeShopMessageHistroyListView listView)
  {
    this.listView = listView;
  }

  final WeShopMessageHistroyListView listView;

  @Override
  public final void run()
  {
    // The flag is set again, even though the listeners shown set it before they start the thread.
    WeShopMessageHistroyListView.setLoading(this.listView, true);
    try
    {
      WeShopMessageHistroyListView.setHistoryResult(this.listView,
              AppHelper.loadMessageHistory(WeShopMessageHistroyListView.getBaseActivity(this.listView), WeShopMessageHistroyListView.getUser(this.listView).actionParam, 10, WeShopMessageHistroyListView.getPageIndex(this.listView)));
      // A failure status clears the loading flag and shows the server's message. On success the
      // flag is left set; RefreshMessagesRunnable clears it at its end.
      if (!WeShopMessageHistroyListView.getHistoryResult(this.listView).status.success)
      {
        WeShopMessageHistroyListView.setLoading(this.listView, false);
        WeShopMessageHistroyListView.getHandler(this.listView).post(new LoadHistorySuccessRunnable(this));
      }
      else
        WeShopMessageHistroyListView.onHistoryLoaded(this.listView);
    }
    catch (Exception e)
    {
      // Any exception also clears the flag, so scrolling can start a new load afterwards.
      WeShopMessageHistroyListView.setLoading(this.listView, false);
      WeShopMessageHistroyListView.getHandler(this.listView).post(new LoadHistoryErrorRunnable(this,e));
    }
  }
}
