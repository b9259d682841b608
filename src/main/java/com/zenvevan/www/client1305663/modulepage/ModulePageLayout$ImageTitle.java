/*
 * Inflates module_image into itself and exposes its FrameImageView; this class adds no separate
 * title view of its own.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FrameImageView;

class ModulePageLayout$ImageTitle extends LinearLayout {

        public ModulePageLayout$ImageTitle(ModulePageLayout modulepagelayout, Context context) {
            super(context);

            owner = modulepagelayout;
            inflate(context, R.layout.module_image, this);
            // The same lookup as ImageLink uses, so both blocks depend on this id in module_image.
            image = (FrameImageView)findViewById(R.id.moduleimage_image);
        }



    FrameImageView image;
    private final ModulePageLayout owner;
}
