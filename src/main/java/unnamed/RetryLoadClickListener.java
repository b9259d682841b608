package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

/**
 * Tap on the load-more row. It shows the row's spinner, advances the page index, then starts the
 * loader thread, which reads that index.
 */
final class RetryLoadClickListener implements View.OnClickListener
{
  RetryLoadClickListener(ChatAdapter adapter)
  {
      this.adapter = adapter;
  }

  private ChatAdapter adapter;

  @Override
  public final void onClick(View v)
  {
    // A tap while a page loads starts nothing; the load is marked before its thread starts.
    if (WeShopMessageHistroyListView.isLoading(this.adapter.listView))
      return;
    v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
    WeShopMessageHistroyListView.nextPage(this.adapter.listView);
    WeShopMessageHistroyListView.setLoading(this.adapter.listView, true);
    new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.adapter.listView)).start();
  }
}
