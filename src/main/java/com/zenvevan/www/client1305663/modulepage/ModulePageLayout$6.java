/*
 * Handles a tap on an adapter view whose rows come from mitems. The tapped lg item is looked up by
 * position, then dispatched the same way as a single-item click: several entries open
 * ContentActivityGroup, one entry goes to ak.a.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ak;
import unnamed.kL;
import unnamed.lg;

class ModulePageLayout$6 implements android.widget.AdapterView.OnItemClickListener {

    ModulePageLayout$6(ModulePageLayout owner, ArrayList mitems)
    {
        this.owner = owner;
        this.mitems = mitems;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i indexes mitems directly, so this must be the same list the adapter shows. An
        // item with no entries ignores the tap.
        if(((lg)mitems.get(i)).i == null || ((lg)mitems.get(i)).i.size() <= 0)
            return;
        lg item = (lg)mitems.get(i);
        // The first entry is the default, replaced by the first entry flagged i; for example,
        // flags false, true, true select index 1.
        kL moduleButton = (kL)item.i.get(0);
        int j = 0;
        do
        {
            if(j >= item.i.size())
                break;
            if(((kL)item.i.get(j)).i)
            {
                moduleButton = (kL)item.i.get(j);
                break;
            }
            j++;
        } while(true);
        // With several entries, the item itself goes under "mitem", and the chosen entry is not
        // used.
        if(item.i.size() > 1)
        {
            Intent intent = new Intent(owner.context, ContentActivityGroup.class);
            intent.putExtra("mitem", item);
            owner.context.startActivity(intent);
            return;
        }
        // Only a one-entry item reaches ak.a, with its only entry.
        if(item.i.size() == 1 && moduleButton != null)
            ak.a((Context) owner.context, moduleButton);
    }

    private final ArrayList mitems;
    private final ModulePageLayout owner;
}
