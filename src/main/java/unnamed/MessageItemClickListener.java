/*
 * On a tap on a message row, builds an action item of type 240 addressed to that row's user and
 * hands it to the action launcher with the list view's activity.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

final class MessageItemClickListener implements android.view.View.OnClickListener {

    MessageItemClickListener(MessageListAdapter v, ChatMessage chatMessage) {
        adapter = v;
        item = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionitem = new ActionItem();
        actionitem.type = 240;
        // For a userId of 42 the parameter becomes "&ToUID=42&ItemId=0".
        actionitem.actionParam = (new StringBuilder()).append("&ToUID=").append(item.userId).append("&ItemId=0").toString();
        ActionLauncher.launch(WeShopMessageLastListView.getActivity(adapter.listView), actionitem, null);
    }

    private MessageListAdapter adapter;
    private ChatMessage item;
}
