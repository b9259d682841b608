/*
 * Caches a forum row's text views, filled in by CListRowAdapter and kept as the row view's tag.
 */
package unnamed;

import android.widget.TextView;

//論壇清單
final class CListForumViewHolder {
    TextView createTime;
    TextView creator;
    TextView pageView;
    TextView replyNumber;
    TextView title;

    CListForumViewHolder(CListRowAdapter cListRowAdapter) {}
}
