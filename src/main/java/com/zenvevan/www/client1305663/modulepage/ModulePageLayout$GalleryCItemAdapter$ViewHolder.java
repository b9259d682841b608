/*
 * Caches one gallery cell's image and caption views so getView can rebind a recycled cell without
 * looking them up again.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class ModulePageLayout$GalleryCItemAdapter$ViewHolder {


    ModulePageLayout$GalleryCItemAdapter$ViewHolder(ModulePageLayout$GalleryCItemAdapter galleryitemadapter)
    {
        this.adapter = galleryitemadapter;
    }

    ImageView image;
    TextView text;
    final ModulePageLayout$GalleryCItemAdapter adapter;
}
