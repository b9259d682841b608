/*
 * Caches an info row's title, summary and time views so the row can be reused.
 */
package unnamed;

import android.widget.TextView;

//資訊清單
final class InfoViewHolder {
    TextView summary;
    TextView title;
    TextView createTime;

    InfoViewHolder(CListRowAdapter cListRowAdapter) {}
}
