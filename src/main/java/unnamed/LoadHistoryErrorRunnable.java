package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

/**
 * Shows the message of the exception thrown while loading history. A null message is passed on as
 * is.
 */
final class LoadHistoryErrorRunnable implements Runnable
{
  LoadHistoryErrorRunnable(LoadHistoryRunnable paramLoadHistoryRunnable, Exception paramException)
  {
    this.loader = paramLoadHistoryRunnable;
    this.error = paramException;
  }

  private LoadHistoryRunnable loader;
  private Exception error;

  @Override
  public final void run()
  {
      WeShopMessageHistroyListView.showError(this.loader.listView, WeShopMessageHistroyListView.getBaseActivity(this.loader.listView), this.error.getMessage());
  }
}
