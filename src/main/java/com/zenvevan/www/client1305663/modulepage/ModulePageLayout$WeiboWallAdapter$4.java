/*
 * Touch listener for a wall row: it shows the pressed colour on ACTION_DOWN (0) and keeps it
 * through ACTION_MOVE (2). On any other action it restores the background through the page's
 * setBGColor and, for moduleStyle.e of 8 or 9, a stripe colour chosen by the parity of the bound
 * position.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.view.MotionEvent;
import android.view.View;

import com.zenvevan.www.client1305663.R;

class ModulePageLayout$WeiboWallAdapter$4
    implements android.view.View.OnTouchListener
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    final int position;

    ModulePageLayout$WeiboWallAdapter$4(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter, int i)
    {
        super();
        adapter = moduleweiboowallapter;
        position = i;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(motionevent.getAction() == 0)
            view.setBackgroundColor(view.getResources().getColor(R.color.navitempressColor));
        else
        if(motionevent.getAction() != 2)
        {
            if(adapter.moduleStyle.e != 0)
                view.setBackgroundColor(view.getResources().getColor(R.color.navitemunpressColor));
            adapter.moduleLayout.setBGColor(view, adapter.moduleStyle.e);
            if(adapter.moduleStyle.e > 7)
            {
                if(adapter.moduleStyle.e == 8)
                {
                    if(position % 2 == 0)
                        view.setBackgroundColor(adapter.moduleLayout.colorSchema.c);
                    else
                        view.setBackgroundColor(adapter.moduleLayout.colorSchema.d);
                } else
                if(adapter.moduleStyle.e == 9)
                    if(position % 2 == 0)
                        view.setBackgroundColor(adapter.moduleLayout.colorSchema.a);
                    else
                        view.setBackgroundColor(adapter.moduleLayout.colorSchema.b);
            }
        }
        // The event is not consumed, so the row's click listener still fires.
        return false;
    }
}
