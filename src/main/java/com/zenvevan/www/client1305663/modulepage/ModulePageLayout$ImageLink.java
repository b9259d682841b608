/*
 * Inflates module_image into itself for an image-link block and exposes its FrameImageView for
 * code in this package to fill.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FrameImageView;

class ModulePageLayout$ImageLink extends LinearLayout {

    public ModulePageLayout$ImageLink(ModulePageLayout modulepagelayout, Context context) {
        super(context);
        this.owner = modulepagelayout;

        this.inflate(context, R.layout.module_image, this);

        // The view with id moduleimage_image in module_image must be a FrameImageView, or this
        // cast fails; ImageTitle relies on it too.
        this.image = ((FrameImageView)this.findViewById(R.id.moduleimage_image));
    }

    FrameImageView image;
    private final ModulePageLayout owner;
}
