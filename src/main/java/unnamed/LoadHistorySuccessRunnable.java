/*
 * Posted when a loaded history result reports failure. It shows that result's status message
 * through showError.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

final class LoadHistorySuccessRunnable implements Runnable
{
  LoadHistorySuccessRunnable(LoadHistoryRunnable loader)
  {
      this.loader = loader;
  }

  private LoadHistoryRunnable loader;

  @Override
  public final void run()
  {
      WeShopMessageHistroyListView.showError(this.loader.listView, WeShopMessageHistroyListView.getBaseActivity(this.loader.listView), WeShopMessageHistroyListView.getHistoryResult(this.loader.listView).status.message);
  }
}
