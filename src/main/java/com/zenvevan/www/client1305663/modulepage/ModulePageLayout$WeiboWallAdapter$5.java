/*
 * Click handler that does nothing when item.i is null or empty. When i has several entries, it
 * starts ContentActivityGroup with the item as "mitem"; otherwise it passes the one entry to ak.a.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ContentActivityGroup;

import unnamed.ak;
import unnamed.kL;
import unnamed.lg;

class ModulePageLayout$WeiboWallAdapter$5
    implements android.view.View.OnClickListener
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    final lg item;

    ModulePageLayout$WeiboWallAdapter$5(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter, lg mitem)
    {
        super();
        adapter = moduleweiboowallapter;
        item = mitem;
    }

    public void onClick(View view)
    {
        if(item.i != null && item.i.size() > 0)
        {
            // The default is the first entry whose i flag is true, falling back to entry 0; with
            // exactly one entry, the only case that uses it, it is always entry 0.
            kL defSourceItem = (kL)item.i.get(0);
            for(int i = 0; i < item.i.size(); i++)
            {
                if(((kL)item.i.get(i)).i)
                {
                    defSourceItem = (kL)item.i.get(i);
                    break;
                }
            }
            if(item.i.size() > 1)
            {
                Intent intent = new Intent(adapter.context, ContentActivityGroup.class);
                intent.putExtra("mitem", item);
                adapter.context.startActivity(intent);
            } else
            if(item.i.size() == 1 && defSourceItem != null)
                ak.a((Context)adapter.context, defSourceItem);
        }
    }
}
