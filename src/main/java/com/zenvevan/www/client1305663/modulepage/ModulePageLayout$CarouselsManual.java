/*
 * Wraps module_gallery for a carousel scrolled by hand. Unlike the auto and dot variants, it
 * leaves the arrow row as the layout defines it and sets zero spacing.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyGallery;

class ModulePageLayout$CarouselsManual extends LinearLayout {

    public ModulePageLayout$CarouselsManual(ModulePageLayout modulepageLayout, Context context) {
        super(context);
        this.owner = modulepageLayout;

        this.inflate(context, R.layout.module_gallery, this);

        this.gallery = ((MyGallery)this.findViewById(R.id.modulegallery_gallery));


        // Zero spacing places items edge to edge, without the overlap the auto variants use.
        gallery.setSpacing(0);
    }

    private MyGallery gallery;
   final ModulePageLayout owner;
}
