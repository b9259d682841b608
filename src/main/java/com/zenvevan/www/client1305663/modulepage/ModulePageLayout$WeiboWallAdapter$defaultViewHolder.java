/*
 * Holds a row's image and title views so a recycled row can be rebound without looking them up
 * again.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class ModulePageLayout$WeiboWallAdapter$defaultViewHolder
{

    ImageView image;
    final ModulePageLayout$WeiboWallAdapter adapter;
    TextView title;

    ModulePageLayout$WeiboWallAdapter$defaultViewHolder(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter)
    {
        super();
        adapter = moduleweiboowallapter;
    }
}
