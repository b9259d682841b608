/*
 * On click, opens ImageViewDialogActivity from the adapter's context and passes item.g.d.b as the
 * "SourceID" extra. The g and d fields are read when the click happens, not when the listener is
 * made.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Intent;
import android.view.View;

import com.zenvevan.www.client1305663.ImageViewDialogActivity;

import unnamed.lg;

class ModulePageLayout$WeiboWallAdapter$3
    implements android.view.View.OnClickListener
{

    final ModulePageLayout$WeiboWallAdapter adapter;
    final lg item;

    ModulePageLayout$WeiboWallAdapter$3(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter, lg mitem)
    {
        super();
        adapter = moduleweiboowallapter;
        item = mitem;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.g.d.b);
        adapter.context.startActivity(intent);
    }
}
