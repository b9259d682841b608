/*
 * Handles an accepted sent message. It hides the message's time label if it is within 20 minutes
 * of lastTime, then records its time as the new lastTime. It appends the message to the shared
 * list and either installs the first ChatAdapter or refreshes the existing one and scrolls to the
 * end. Finally it clears the input box.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class UpdateMessageListRunnable implements Runnable
{
  UpdateMessageListRunnable(SendMessageTask task,MessageAddResult result)
  {
    this.task = task;
    this.result = result;
  }

  private SendMessageTask task;
  private MessageAddResult result;

  @Override
  public final void run()
  {
    try
    {
      long keyTime;
      // With no lastTime the gap is counted from epoch 0, so the label is kept.
      if ((WeShopMessageHistroyListView.getLastTime(this.task.owner.listView) != null) && (!WeShopMessageHistroyListView.getLastTime(this.task.owner.listView).equals("")))
        keyTime = WeShopMessageHistroyListView.getDateFormat(this.task.owner.listView).parse(WeShopMessageHistroyListView.getLastTime(this.task.owner.listView)).getTime();
      else
        keyTime = 0L;
      // Example: lastTime 10:00 and a new time of 10:12 gives 12 minutes, so the label is blanked.
      // 10:25 gives 25, so it is kept.
      long gapMillis = WeShopMessageHistroyListView.getDateFormat(this.task.owner.listView).parse(this.result.chatMessage.time).getTime() - keyTime;
      long minutes = gapMillis / 1000L / 60L;

      // lastTime takes the time string before it may be blanked, so the next comparison still has
      // a real time.
      WeShopMessageHistroyListView.setLastTime(this.task.owner.listView, this.result.chatMessage.time);
      // hide the time label when less than 20 minutes passed since the previous message
      if (minutes < 20L)
          this.result.chatMessage.time = "";
    }
    catch (ParseException e)
    {
        // On a parse failure the message keeps its time, and lastTime may be left unchanged.
        e.printStackTrace();
    }
    WeShopMessageHistroyListView.getMessages(this.task.owner.listView).add(this.result.chatMessage);
    // The first sent message on an empty screen creates the adapter over the shared list.
    if (this.task.owner.listView.adapter == null)
    {
        this.task.owner.listView.adapter = new ChatAdapter(this.task.owner.listView, WeShopMessageHistroyListView.getBaseActivity(this.task.owner.listView), WeShopMessageHistroyListView.getMessages(this.task.owner.listView));
        WeShopMessageHistroyListView.getListView(this.task.owner.listView).setAdapter(this.task.owner.listView.adapter);
    }
    else
    {
        this.task.owner.listView.adapter.notifyDataSetChanged();
        // The list scrolls to the newly appended last row.
        WeShopMessageHistroyListView.getListView(this.task.owner.listView).setSelection(WeShopMessageHistroyListView.getMessages(this.task.owner.listView).size() - 1);
    }
    // The input is cleared only after the server accepted the message.
    WeShopMessageHistroyListView.getMessageInput(this.task.owner.listView).setText("");
  }
}
