/*
 * Inflates module_list into itself for a vertical channel navigation block and exposes the
 * MyListView. It uses the same layout and view id as ImagetxtSummary.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyListView;

class ModulePageLayout$Channelnavigate_V extends LinearLayout {

        public ModulePageLayout$Channelnavigate_V(ModulePageLayout modulepagelayout, Context context){
            super(context);

            owner = modulepagelayout;
            inflate(context, R.layout.module_list, this);
            // The cast requires the view with id modulelist_list to be a MyListView.
            list = (MyListView)findViewById(R.id.modulelist_list);
        }


    MyListView list;
     private final ModulePageLayout owner;
}
