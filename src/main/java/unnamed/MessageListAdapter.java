package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

import java.text.ParseException;

/**
 * Binds the view's message list. Each row is either a contact summary or the "load more"
 * placeholder (userId 0).
 */
public final class MessageListAdapter extends BaseAdapter {

    public MessageListAdapter(WeShopMessageLastListView messageView, BaseActivity baseActivity) {
        super();
        listView = messageView;
        inflater = LayoutInflater.from(baseActivity);
    }

    @Override
    public final int getCount() {
        return WeShopMessageLastListView.getMessages(listView).size();
    }

    @Override
    public final Object getItem(int i) {
        return WeShopMessageLastListView.getMessages(listView).get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when rows are removed or inserted.
        return (long)i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup viewgroup) {
        ChatMessage message = (ChatMessage)WeShopMessageLastListView.getMessages(listView).get(i);
        // This is the placeholder row. While a load is in progress, a recycled placeholder view is
        // returned as it is.
        if (message.userId == 0L) {
            if (WeShopMessageLastListView.isLoading(listView) && AppHelper.isLoadMoreRow(convertView))
                return convertView;
            else {
                // This view gets no tag, so the tag check below never reuses it as a message row.
                View loadingView = inflater.inflate(R.layout.listitemfull, null);
                (loadingView.findViewById(R.id.loading)).setVisibility(View.VISIBLE);
                (loadingView.findViewById(R.id.listicon)).setVisibility(View.GONE);
                (loadingView.findViewById(R.id.imgsmall)).setVisibility(View.GONE);
                (loadingView.findViewById(R.id.summary)).setVisibility(View.GONE);
                (loadingView.findViewById(R.id.adddate)).setVisibility(View.GONE);
                (loadingView.findViewById(R.id.actionbtn)).setVisibility(View.GONE);
                (loadingView.findViewById(R.id.title)).setVisibility(View.GONE);
                // Tapping the placeholder starts loading the next page.
                loadingView.setOnClickListener(new MessageRetryClickListener(this));
                return loadingView;
            }
        } else {
            MessageViewHolder messageviewholder;
            // Inflates a new row when there is nothing to recycle or the recycled view is the
            // untagged placeholder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = inflater.inflate(R.layout.shop_message_history_item, null);
                messageviewholder = new MessageViewHolder(listView);
                messageviewholder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
                messageviewholder.lblContact = (TextView)convertView.findViewById(R.id.lblContact);
                messageviewholder.msgCount = (TextView)convertView.findViewById(R.id.msgCount);
                messageviewholder.lblMessage = (TextView)convertView.findViewById(R.id.lblMessage);
                messageviewholder.lblDate = (TextView)convertView.findViewById(R.id.lblDate);
                convertView.setTag(messageviewholder);
            } else {
                messageviewholder = (MessageViewHolder)convertView.getTag();
            }
            messageviewholder.lblContact.setText(message.name);
            // INVISIBLE keeps the badge's space, so the layout does not shift between rows.
            if (message.unreadCount == 0)
                messageviewholder.msgCount.setVisibility(View.INVISIBLE);
            else {
                messageviewholder.msgCount.setVisibility(View.VISIBLE);
                // Counts above 99 are capped. For example, 150 shows "99+" and 42 shows "42".
                if (message.unreadCount > 99)
                    messageviewholder.msgCount.setText("99+");
                else
                    messageviewholder.msgCount.setText((new StringBuilder()).append(message.unreadCount).toString());
            }
            messageviewholder.lblMessage.setText(message.content);
            try {
                // A null or empty time skips the update. A parse failure is only logged, and the
                // label is left as it was.
                if (message.time != null && !message.time.equals(""))
                    messageviewholder.lblDate.setText(WeShopMessageLastListView.getDisplayDateFormat(listView).format(WeShopMessageLastListView.getSourceDateFormat(listView).parse(message.time)));
            } catch (ParseException parseexception) {
                parseexception.printStackTrace();
            }
            (WeShopMessageLastListView.getActivity(listView)).imageLoader.display(WeShopMessageLastListView.getActivity(listView), AppHelper.getImageUrl(WeShopMessageLastListView.getActivity(listView), message.avatar, 0, 0), messageviewholder.avatar, 0, 0, null, 0);
            // The listener is replaced on every bind because recycled rows would otherwise open a
            // previously bound message.
            convertView.setOnClickListener(new MessageItemClickListener(this, message));
            return convertView;
        }
    }

    final WeShopMessageLastListView listView;
    private LayoutInflater inflater;
}
