/*
 * Starts ImageViewDialogActivity with item.g.c.d as "SourceID". The item and adapter are bound
 * when the listener is created, but the value is read only at click time.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

import unnamed.lg;

class ModulePageLayout$WeiboWallAdapter$2
    implements android.view.View.OnClickListener
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    final lg item;

    ModulePageLayout$WeiboWallAdapter$2(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter, lg mitem)
    {
        super();
        adapter = moduleweiboowallapter;
        item = mitem;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.g.c.d);
        adapter.context.startActivity(intent);
    }
}
