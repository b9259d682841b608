/*
 * Responds to a click on one bound page item by choosing a kL entry. It then starts
 * ContentActivityGroup when there are several entries, or passes the one entry to ak.a.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ContentActivityGroup;

import unnamed.ak;
import unnamed.kL;
import unnamed.lg;

class ModulePageLayout$9 implements android.view.View.OnClickListener {

    ModulePageLayout$9(ModulePageLayout owner, lg item)
    {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View view)
    {
        // No entries, null or empty, means the click is ignored.
        if(item.i == null || item.i.size() <= 0) {
            return;
        }
        // The default is entry 0, overridden by the first entry with its i flag true; for example,
        // true at index 1 and 3 picks 1.
        kL moduleButton = (kL)item.i.get(0);
        int i = 0;
        do
        {
            if(i >= item.i.size())
                break;
            if(((kL)item.i.get(i)).i)
            {
                moduleButton = (kL)item.i.get(i);
                break;
            }
            i++;
        } while(true);
        // More than one entry: the item is put under "mitem", and the selected entry plays no
        // part.
        if(item.i.size() > 1)
        {
            Intent intent = new Intent(owner.context, ContentActivityGroup.class);
            intent.putExtra("mitem", item);
            owner.context.startActivity(intent);
            return;
        }
        // Only a one-entry item gets here, so the entry sent to ak.a is index 0.
        if(item.i.size() == 1 && moduleButton != null)
            ak.a((Context) owner.context, moduleButton);
    }

    private final lg item;
    private final ModulePageLayout owner;
}
