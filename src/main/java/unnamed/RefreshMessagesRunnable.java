/*
 * Merges the page held in the list view's history result into its shared message list and
 * refreshes the ListView. It first removes the old load-more placeholder. It then inserts the page
 * at the front in reverse order, and hides the time label of each message less than 20 minutes
 * from the one handled before it. A new placeholder is added if more pages remain. Page 1 installs
 * a new ChatAdapter and scrolls to the bottom, while later pages reuse the adapter and keep the
 * reading position. It always ends by clearing the loading flag and copying paging values from the
 * result.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class RefreshMessagesRunnable implements Runnable
{
 public RefreshMessagesRunnable(WeShopMessageHistroyListView listView)
 {
  super();
  this.listView = listView;
 }
 
 private WeShopMessageHistroyListView listView;
 
 @Override
 public final void run()
 {
  // drop the load-more placeholder row
  if ((WeShopMessageHistroyListView.getMessages(this.listView).size() > 0) && (((ChatMessage) WeShopMessageHistroyListView.getMessages(this.listView).get(0)).id == 0L))
  {
   WeShopMessageHistroyListView.getMessages(this.listView).remove(0);
  }
  // An empty page skips the merge, but the paging values below are still updated.
  if (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size() > 0)
  {
   // On page 1 both times start from the first message. On that page the first message is compared
   // with itself, so its gap is 0 and its label is blanked. lastTime is later compared with sent
   // messages.
   if (WeShopMessageHistroyListView.getPageIndex(this.listView) == 1)
   {
    WeShopMessageHistroyListView.setFirstTime(this.listView, ((ChatMessage) WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0)).time);
    WeShopMessageHistroyListView.setLastTime(this.listView, ((ChatMessage) WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0)).time);
   }
   // Each add(0) puts the item in front, so a result [C, B, A] ends up as [A, B, C, ...] in the
   // list.
   for (int j = 0;WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size() > j;j++)
   {
    ChatMessage msg = (ChatMessage) WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(j);
    try
    {
     // The gap is the previous firstTime minus this message's time. firstTime then moves to this
     // message, and it carries over to the next page. Example: 10:30 then 10:15 gives 15 minutes,
     // so the label is blanked. 10:30 then 10:05 gives 25, so it is kept.
     long gapMillis = WeShopMessageHistroyListView.getDateFormat(this.listView).parse(WeShopMessageHistroyListView.getFirstTime(this.listView)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.listView).parse(msg.time).getTime();
     // Integer division truncates, so 19 min 59 s counts as 19.
     long minutes = gapMillis / 1000L / 60L;
     WeShopMessageHistroyListView.setFirstTime(this.listView, msg.time);
     // hide the time label when less than 20 minutes apart from the neighbouring message
     if (minutes < 20L)
     {
      msg.time = "";
     }
    }
    catch (ParseException e)
    {
     // On a parse failure the message keeps its time and firstTime is not moved.
     e.printStackTrace();
    }
    WeShopMessageHistroyListView.getMessages(this.listView).add(0, WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(j));
   }
   // Example: totalPages 3 at pageIndex 1 adds a row. ChatAdapter and the check at the top treat a
   // row with id 0 as the placeholder.
   if (WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.totalPages > WeShopMessageHistroyListView.getPageIndex(this.listView))
   {
    ChatMessage msg = new ChatMessage();
    WeShopMessageHistroyListView.getMessages(this.listView).add(0, msg);
   }
   if (WeShopMessageHistroyListView.getPageIndex(this.listView) > 1)
   {
    // The adapter is taken back from the ListView and pointed at the same list before it is
    // notified.
    this.listView.adapter = (ChatAdapter)
            WeShopMessageHistroyListView.getListView(this.listView).getAdapter();
    this.listView.adapter.messages = WeShopMessageHistroyListView.getMessages(this.listView);
    this.listView.adapter.notifyDataSetChanged();
    // Selecting the index equal to the page size keeps the view near the rows the user was
    // reading, instead of jumping to the top.
    WeShopMessageHistroyListView.getListView(this.listView).setSelection(
            WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size());
   }
   else
   {
    // Page 1 builds a new adapter over the shared list.
    this.listView.adapter = new ChatAdapter(this.listView,
            WeShopMessageHistroyListView.getBaseActivity(this.listView),
            WeShopMessageHistroyListView.getMessages(this.listView));
    WeShopMessageHistroyListView.getListView(this.listView).setAdapter(
            this.listView.adapter);
    // This asks for the position equal to the row count, to bring the newest messages at the end
    // into view.
    WeShopMessageHistroyListView.getListView(this.listView).setSelection(this.listView.adapter.getCount());
   }
  }
  // These values come from the server's paging, not from nextPage's count.
  WeShopMessageHistroyListView.setLoading(this.listView, false);
  WeShopMessageHistroyListView.setPageCount(this.listView, WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.totalPages);
  WeShopMessageHistroyListView.setPageIndex(this.listView, WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.currentPage);
 }
}
