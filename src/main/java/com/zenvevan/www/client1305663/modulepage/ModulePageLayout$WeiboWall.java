/*
 * Wraps the module_list layout in a LinearLayout and exposes its MyListView as list, so the
 * enclosing page can attach an adapter and fill it.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.MyListView;

class ModulePageLayout$WeiboWall extends LinearLayout
{
    MyListView list;
   	final ModulePageLayout moduleLayout;
   	public ModulePageLayout$WeiboWall(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        moduleLayout = modulepagelayout;
        inflate(context, R.layout.module_list, this);
        list = (MyListView)findViewById(R.id.modulelist_list);
    }
}
