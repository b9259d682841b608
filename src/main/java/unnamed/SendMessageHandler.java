package unnamed;

import android.view.View;
import android.widget.EditText;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

/**
 * The send button of a conversation: sends the typed text on a worker thread (SendMessageTask);
 * an empty box sends nothing.
 */
public final class SendMessageHandler implements View.OnClickListener
{
	final WeShopMessageHistroyListView listView;

	public SendMessageHandler(WeShopMessageHistroyListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void onClick(View v)
	{
		EditText input = WeShopMessageHistroyListView.getMessageInput(listView);
		if (input.getText().toString().trim().length() == 0)
		{
			return;
		}
		WeShopMessageHistroyListView.getInputMethodManager(listView).hideSoftInputFromWindow(input.getWindowToken(), 0);
		new Thread(new SendMessageTask(this)).start();
	}
}
