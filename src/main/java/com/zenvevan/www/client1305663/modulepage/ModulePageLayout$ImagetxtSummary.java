/*
 * Inflates module_list into itself for an image-and-summary block and exposes the MyListView; it
 * uses the same layout and view id as Channelnavigate_V.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyListView;

class ModulePageLayout$ImagetxtSummary extends LinearLayout {

    public ModulePageLayout$ImagetxtSummary(ModulePageLayout modulepagelayout, Context context) {
        super(context);
        owner = modulepagelayout;

        inflate(context, R.layout.module_list, this);

        // The cast requires the view with id modulelist_list to be a MyListView.
        list = ((MyListView)findViewById(R.id.modulelist_list));

    }

    MyListView list;
    private final ModulePageLayout owner;
}
