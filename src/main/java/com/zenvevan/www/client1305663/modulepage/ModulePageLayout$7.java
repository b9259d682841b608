/*
 * Auto-advances a dot carousel from a background thread. Every three seconds it calls gallery.b()
 * while the shared flag is true and gallery.a() otherwise, flipping the flag at either end of the
 * range. The SingleCarousels_Dot constructor sets the flag to true, so the first steps use b().
 */
package com.zenvevan.www.client1305663.modulepage;

import java.util.ArrayList;

class ModulePageLayout$7 implements Runnable {

    ModulePageLayout$7(ModulePageLayout owner, ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot, ArrayList mitems)
    {
        this.owner = owner;
        this.singleCarousels_Dot = singleCarousels_Dot;
        this.mitems = mitems;
    }

    // Steps the gallery every three seconds, reversing direction at either end.
    public void run()
    {
        do
        {
            try
            {
                Thread.sleep(3000L);
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupt is logged and ends the loop.
                interruptedexception.printStackTrace();
                return;
            }
            // The position is read before stepping, so the end tests use the position from before
            // this step. With 4 items, reading 3 while flag is false calls a() and then flips the
            // flag.
            int i = singleCarousels_Dot.gallery.getSelectedItemPosition();
           if(singleCarousels_Dot.flag)
            {
                singleCarousels_Dot.gallery.b();
                if(i <= 0)
                    singleCarousels_Dot.flag = ! singleCarousels_Dot.flag;
            } else
            {
                singleCarousels_Dot.gallery.a();
                // The upper end is the last index, mitems.size() - 1.
                if(i >= -1 + mitems.size())
                    singleCarousels_Dot.flag = ! singleCarousels_Dot.flag;
            }
        } while(true);
    }
    private final ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot;
     private final ArrayList mitems;
    private final ModulePageLayout owner;
}
