/*
 * Builds a block from a layout chosen by name at run time. kB.a turns the name into a layout
 * resource id, which is inflated into this view, and the block is sized to the full screen width
 * at a width-to-height ratio of 8:5.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.kB;

class ModulePageLayout$Jigsaw extends LinearLayout {

    public ModulePageLayout$Jigsaw(ModulePageLayout modulepagelayout, Context context, String name){
        super(context);
        owner = modulepagelayout;
        // View.inflate with a root returns that root, so view is this Jigsaw itself, and the
        // params below size the whole block.
        view = (View.inflate(context, kB.a(context, name), this));
        // The height is 5/8 of the screen width; a 720 width gives 450.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(modulepagelayout.screenWidth, modulepagelayout.screenWidth * 5 / 8);
        view.setLayoutParams(layoutparams);
    }


     View view;
    private final ModulePageLayout owner;
}
