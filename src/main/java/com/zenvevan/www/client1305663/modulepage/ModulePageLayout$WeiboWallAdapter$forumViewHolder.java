/*
 * Caches the title, content, date and image views of one row, so rebinding a recycled row needs no
 * further view lookups.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class ModulePageLayout$WeiboWallAdapter$forumViewHolder
{

    TextView content;
    TextView date;
    final ModulePageLayout$WeiboWallAdapter adapter;
    ImageView image;
    TextView title;

    ModulePageLayout$WeiboWallAdapter$forumViewHolder(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter)
    {
        super();
        adapter = moduleweiboowallapter;
    }
}
