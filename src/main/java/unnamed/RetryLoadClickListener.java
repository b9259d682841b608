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
    v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
    WeShopMessageHistroyListView.nextPage(this.adapter.listView);
    new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.adapter.listView)).start();
  }
}
