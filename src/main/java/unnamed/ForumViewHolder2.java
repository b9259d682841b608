package unnamed;

import android.widget.TextView;

//論壇清單
final class ForumViewHolder2 {
    /**
     * Views are found once per inflated forum row and kept as its tag.
     */
    TextView createTime;
    TextView creator;
    TextView pageView;
    TextView replyNumber;
    TextView title;

    ForumViewHolder2(ListAdapter3 listadapter3) {}
}
