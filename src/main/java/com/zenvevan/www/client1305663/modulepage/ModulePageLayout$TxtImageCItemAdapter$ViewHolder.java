/*
 * Caches one listitem row's views so a recycled row skips findViewById; view holds the divider and
 * is set only when the style's h is non-zero.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ModulePageLayout$TxtImageCItemAdapter$ViewHolder
{

    TextView adddate;
    final ModulePageLayout$TxtImageCItemAdapter adapter;
    TextView summary;
    TextView title;
    View view;
    ImageView imgview;

    ModulePageLayout$TxtImageCItemAdapter$ViewHolder(ModulePageLayout$TxtImageCItemAdapter moduletxtimagecitemadapter)
    {
        super();
        adapter = moduletxtimagecitemadapter;
    }
}
