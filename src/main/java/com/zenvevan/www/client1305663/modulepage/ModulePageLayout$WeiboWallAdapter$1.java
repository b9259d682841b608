/*
 * Click handler for a wall row that opens ImageViewDialogActivity from the adapter's context, with
 * item.g.c.h.c as the "SourceID" extra. The chain is read when the click happens, so it reflects
 * the item's fields at that moment.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

import unnamed.lg;

class ModulePageLayout$WeiboWallAdapter$1
    implements android.view.View.OnClickListener
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    final lg item;

    ModulePageLayout$WeiboWallAdapter$1(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter, lg mitem)
    {
        super();
        adapter = moduleweiboowallapter;
        item = mitem;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.g.c.h.c);
        adapter.context.startActivity(intent);
    }
}
