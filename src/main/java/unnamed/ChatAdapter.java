/*
 * Turns the shared list of ChatMessage objects into chat rows. Incoming messages use the "from"
 * layout and outgoing ones the "to" layout, and a message with id 0 becomes a load-more row that
 * shows only a spinner. Message rows are recycled through ChatViewHolder tags. The load-more row
 * gets no tag, so it is never reused as a message row. The adapter keeps the caller's list by
 * reference, so code that changes that list must call notifyDataSetChanged afterwards. An
 * attachment icon opens ImagePreviewClickListener, and the load-more row's click goes to
 * RetryLoadClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class ChatAdapter extends BaseAdapter
{
 public ChatAdapter(WeShopMessageHistroyListView listView, BaseActivity activity, ArrayList messages)
 {
  super();
  this.listView = listView;
  this.activity = activity;
  // The list is stored, not copied, so rows that RefreshMessagesRunnable and
  // UpdateMessageListRunnable add to it appear after the next notifyDataSetChanged.
  this.messages = messages;
  this.inflater = LayoutInflater.from(activity);
 }

 final WeShopMessageHistroyListView listView;
 ArrayList messages;
 /**
  * The type numbers must stay between 0 and getViewTypeCount() - 1, as BaseAdapter requires.
  */
 private int fromViewType = 0;
 private int toViewType = 1;
 BaseActivity activity;
 private LayoutInflater inflater;

 @Override
 public final int getCount()
 {
  return this.messages.size();
 }

 @Override
 public final Object getItem(int position)
 {
  return this.messages.get(position);
 }

 @Override
 public final long getItemId(int position)
 {
  return position;
 }

 @Override
 public final int getItemViewType(int position)
 {
  // Outgoing messages report type 1 and incoming ones type 0. Because two types are declared,
  // ListView only passes back a recycled row of the same type, so a "from" layout is not refilled
  // with a "to" message.
  ChatMessage message = (ChatMessage) this.messages.get(position);
  if (!message.incoming)
    return this.toViewType;
  return this.fromViewType;
 }

 @Override
 public final int getViewTypeCount()
 {
  return 2;
 }

 @Override
 public final View getView(int position, View convertView, ViewGroup parent)
 {
   ChatViewHolder viewHolder = null;
      View contentView;
      final ChatMessage message = (ChatMessage) this.messages.get(position);
      // an id of 0 marks the load-more row
      if (message.id != 0L)
      {
        // A new row is built when nothing is recycled, or when the recycled view has no holder
        // tag, as happens with a load-more row.
        if ((convertView == null) || (convertView.getTag() == null))
        {
          viewHolder = new ChatViewHolder(listView);
          if (message.incoming)
            contentView = View.inflate(this.activity, R.layout.shop_chat_from_item, null);
          else
            contentView = View.inflate(this.activity, R.layout.shop_chat_to_item, null);

          viewHolder.timeText = ((TextView)contentView.findViewById(R.id.chatTime));
          viewHolder.avatarImage = ((ImageView)contentView.findViewById(R.id.chatImg));
          contentView.findViewById(R.id.chatMsgLayout);
          viewHolder.messageText = ((TextView)contentView.findViewById(R.id.chatMsgText));
          contentView.findViewById(R.id.chatMsgImg);
          viewHolder.attachImage = ((ImageView)contentView.findViewById(R.id.chatAttach));
          contentView.setTag(viewHolder);
        }
        else
        {
          contentView = convertView;
          viewHolder = (ChatViewHolder)convertView.getTag();
        }

        // The avatar is loaded with icon32 as its fallback image and 0 for both size arguments.
        activity.imageLoader.display(activity,AppHelper.getImageUrl(this.activity, message.avatar, 0, 0), viewHolder.avatarImage, this.activity.icon32, 0, 0, null, 0);
        if ((message.content == null) || (message.content.equals("")))
        {
          viewHolder.messageText.setVisibility(View.GONE);
        }
        else
        {
          viewHolder.messageText.setVisibility(View.VISIBLE);
          // This caps the bubble at half the screen width, for example 540 px on a 1080 px screen.
          viewHolder.messageText.setMaxWidth(this.activity.screenWidth * 1 / 2);
          viewHolder.messageText.setText(message.content);
        }
        // The load runnables blank time when the message is less than 20 minutes from its
        // neighbour, and that hides the label here. time must not be null.
        if (message.time.equals(""))
        {
          viewHolder.timeText.setVisibility(View.GONE);
        }
        else
        {
          viewHolder.timeText.setVisibility(View.VISIBLE);
          viewHolder.timeText.setText(message.time);
        }
        // An attachmentId of 0 means there is no attachment. Otherwise a tap on the icon opens the
        // preview for this message's attachment.
        if (message.attachmentId == 0L)
        {
          viewHolder.attachImage.setVisibility(View.GONE);
        }
        else
        {
          viewHolder.attachImage.setVisibility(View.VISIBLE);
          viewHolder.attachImage.setOnClickListener(new ImagePreviewClickListener(this,message));
        }
      }
      else
      {
        // While a load runs, the load-more row reuses a recycled load-more view if one was passed in.
        if (WeShopMessageHistroyListView.isLoading(this.listView) && AppHelper.isLoadMoreRow(convertView)){
          return convertView;
        }
        else
        {
            // A fresh row is built from the generic list item layout, with everything but the
            // loading indicator hidden. Tapping it retries the page load.
            contentView = this.inflater.inflate(R.layout.listitemfull, null);
          contentView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
          contentView.findViewById(R.id.listicon).setVisibility(View.GONE);
          contentView.findViewById(R.id.imgsmall).setVisibility(View.GONE);
          contentView.findViewById(R.id.summary).setVisibility(View.GONE);
          contentView.findViewById(R.id.adddate).setVisibility(View.GONE);
          contentView.findViewById(R.id.actionbtn).setVisibility(View.GONE);
          contentView.findViewById(R.id.title).setVisibility(View.GONE);
          contentView.setOnClickListener(new RetryLoadClickListener(this));
        }
      }
  return contentView;
 }
}
