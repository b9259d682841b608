/*
 * Holds the four views of one chat row, so ChatAdapter can refill a recycled row without looking
 * them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;

public final class ChatViewHolder
{
 ChatViewHolder(WeShopMessageHistroyListView listView)
 {
  super();
 }
 
 ImageView attachImage;
 ImageView avatarImage;
 TextView messageText;
 TextView timeText;
}
