/*
 * Keeps a dot carousel's page indicator in step with its gallery. Each selection change passes the
 * new position to movePoint, and a cleared selection leaves the dots as they are.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.view.View;
import android.widget.AdapterView;

class ModulePageLayout$5 implements android.widget.AdapterView.OnItemSelectedListener {

    ModulePageLayout$5(ModulePageLayout owner, ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot)
    {
        this.owner = owner;
        this.singleCarousels_Dot = singleCarousels_Dot;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // The adapter position is used unchanged as the dot page index.
        singleCarousels_Dot.movePoint(position);
    }

    public void onNothingSelected(AdapterView adapterview)
    {
    }

    private final ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot;
    private final ModulePageLayout owner;
}
