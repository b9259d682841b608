/*
 * Inflates module_gird into itself for a horizontal channel navigation block and exposes the
 * MyGridView for code in this package to populate.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyGridView;

class ModulePageLayout$Channelnavigate_H extends LinearLayout {

    public ModulePageLayout$Channelnavigate_H(ModulePageLayout modulepagelayout, Context context) {
        super(context);
        owner = modulepagelayout;

        inflate(context, R.layout.module_gird, this);

        // The cast requires the view with id modulegrid_grid to be a MyGridView.
        grid = ((MyGridView)findViewById(R.id.modulegrid_grid));

    }


    MyGridView grid;
   private final ModulePageLayout owner;
}
