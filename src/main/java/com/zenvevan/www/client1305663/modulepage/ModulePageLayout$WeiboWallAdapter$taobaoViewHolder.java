/*
 * Keeps the title, summary and image views of one row, so the adapter can rebind a recycled row
 * without searching its tree again.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class ModulePageLayout$WeiboWallAdapter$taobaoViewHolder
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    ImageView image;
    TextView summary;
    TextView title;

    ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter)
    {
        super();
        adapter = moduleweiboowallapter;
    }
}
