package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopCommentListView;

/**
 * Tapping the load-more row shows its spinner and starts loading the next page on a new thread.
 */
final class LoadMoreClickListener implements View.OnClickListener {
   private CommentAdapter adapter;

   LoadMoreClickListener(CommentAdapter adapt) {
      this.adapter = adapt;
   }

   @Override
   public final void onClick(View v) {
      // A tap while a page loads starts nothing; the load is marked before its thread starts.
      if (WeShopCommentListView.isLoading(this.adapter.listView))
         return;
      v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
      WeShopCommentListView.beginLoad(this.adapter.listView);
      WeShopCommentListView.setLoading(this.adapter.listView, true);
      (new Thread(WeShopCommentListView.getLoadTask(this.adapter.listView))).start();
   }
}
