/*
 * Builds a carousel with a page-dot indicator: it inflates module_gallery, shows the
 * PointPageView, hides the arrow row and lets gallery items overlap by one pixel. The timer
 * runnable toggles flag to reverse auto-scrolling at either end, and the selection listener calls
 * movePoint so the dots follow the gallery.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyGallery;
import com.zenvevan.www.client1305663.component.PointPageView;

class ModulePageLayout$SingleCarousels_Dot extends LinearLayout {

    public ModulePageLayout$SingleCarousels_Dot(ModulePageLayout modulepagelayout, Context context) {
        super(context);
        // Starting true means the timer's first steps call gallery.b() until the start is reached.
        flag = true;
        this.owner = modulepagelayout;

        this.inflate(context, R.layout.module_gallery, this);

        this.gallery = ((MyGallery)this.findViewById(R.id.modulegallery_gallery));
        this.arrowlayout = ((RelativeLayout)this.findViewById(R.id.arrowlayout));
        this.pageView = ((PointPageView)this.findViewById(R.id.arrow_point));

        pageView.setVisibility(View.VISIBLE);
       arrowlayout.setVisibility(View.GONE);
        gallery.setSpacing(-1);
    }


    public void movePoint(int i)
    {
        // The gallery position is passed through unchanged as the indicator's page index.
        pageView.setPageIndex(i);
    }


    boolean flag;
    MyGallery gallery;
    private RelativeLayout arrowlayout;
    PointPageView pageView;
    private final ModulePageLayout owner;
}
