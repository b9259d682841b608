/*
 * Caches the common row's views. The action button's tag holds its original label for reuse.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

//通用文章列表
final class ListViewHolder {
    TextView addDate;
    Button actionButton;
    ImageView icon;
    TextView title;
    TextView summary;

    ListViewHolder(CListRowAdapter cListRowAdapter) {}
}
