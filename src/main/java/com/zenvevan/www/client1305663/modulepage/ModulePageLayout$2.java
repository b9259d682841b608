package com.zenvevan.www.client1305663.modulepage;

import java.util.ArrayList;

import unnamed.lk;

/**
 * Loops on its own thread until interrupted and only changes the gallery selection; the owner reference is
 * held but never read.
 */
class ModulePageLayout$2 implements Runnable {

    ModulePageLayout$2(ModulePageLayout owner, ModulePageLayout$CarouselsAuto carouselsAuto, ArrayList mitems, lk moduleStyle)
    {
        this.owner = owner;
        this.carouselsAuto = carouselsAuto;
        this.mitems = mitems;
        this.moduleStyle = moduleStyle;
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
                // An interrupt ends the loop and the thread.
                return;
            }
            if(carouselsAuto.flag)
            {
                carouselsAuto.gallery.b();
                // The position is read after stepping, so the turn happens on the step that
                // reaches the first item.
                if(carouselsAuto.gallery.getSelectedItemPosition() <= 0)
                    carouselsAuto.flag = ! carouselsAuto.flag;
            } else
            {
                carouselsAuto.gallery.a();
                // When moduleStyle.a exceeds 1, the far end moves back by that amount: 10 items
                // with a of 3 turn at 6, with a of 1 at 9.
                if(carouselsAuto.gallery.getSelectedItemPosition() >= -1 + mitems.size() - (moduleStyle.a > 1 ? moduleStyle.a : 0))
                    carouselsAuto.flag = ! carouselsAuto.flag;
            }
        } while(true);
    }

    private final ModulePageLayout$CarouselsAuto carouselsAuto;
    private final ArrayList mitems;
    private final lk moduleStyle;
    private final ModulePageLayout owner;
}
