/*
 * Inflates the shared module_gallery layout as an auto-scrolling carousel: the arrow row is
 * hidden, and the gallery and direction flag are left package-visible for the timer runnable to
 * drive.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyGallery;

class ModulePageLayout$CarouselsAuto extends LinearLayout {

    public ModulePageLayout$CarouselsAuto(ModulePageLayout modulepageLayout, Context context) {
        super(context);
        flag = true;
        this.owner = modulepageLayout;

        this.inflate(context, R.layout.module_gallery, this);

        this.gallery = ((MyGallery)this.findViewById(R.id.modulegallery_gallery));
        this.layout = ((RelativeLayout)this.findViewById(R.id.arrowlayout));

        this.layout.setVisibility(View.GONE);
        // A spacing of -1 makes neighbouring gallery items overlap by one pixel.
        gallery.setSpacing(-1);
    }


    /**
     * Direction flag, starting true, that the timer thread reads and toggles at either end.
     */
    boolean flag;
    MyGallery gallery;
    private RelativeLayout layout;
      final ModulePageLayout owner;
}
