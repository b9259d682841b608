/*
 * Caches a comment row's child views. CommentAdapter stores it in the row's tag, so a recycled row
 * skips findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopCommentListView;

public final class CommentViewHolder {
   ImageView avatar;
   TextView nameView;
   TextView contentView;
   TextView dateView;
   TextView deleteButton;
   ImageView infoIcon;
   ImageView menuIcon;

   CommentViewHolder(WeShopCommentListView view) {
   }
}
