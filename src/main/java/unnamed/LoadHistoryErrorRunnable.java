/*
 * Posted when loading a history page throws. It shows the exception's message through showError on
 * the list view's handler thread.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

final class LoadHistoryErrorRunnable implements Runnable
{
  LoadHistoryErrorRunnable(LoadHistoryRunnable loader, Exception error)
  {
    this.loader = loader;
    this.error = error;
  }

  private LoadHistoryRunnable loader;
  private Exception error;

  @Override
  public final void run()
  {
      WeShopMessageHistroyListView.showError(this.loader.listView, WeShopMessageHistroyListView.getBaseActivity(this.loader.listView), this.error.getMessage());
  }
}
