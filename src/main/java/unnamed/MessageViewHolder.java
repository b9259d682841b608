/*
 * Holds the image and text views of one message row so that a reused row needs no fresh lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

public final class MessageViewHolder {

    MessageViewHolder(WeShopMessageLastListView v) {
    }

    ImageView avatar;
    TextView msgCount;
    TextView lblContact;
    TextView lblMessage;
    TextView lblDate;
}
