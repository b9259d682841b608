/*
 * Caches eleven view references for one row: image views Avatar, Picture and reTweetPicture, seven
 * text views such as Name, Content and CreateTime, and the reTweetlayout group. This lets a
 * recycled row be rebound without finding them again.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ModulePageLayout$WeiboWallAdapter$weiboViewHolder
{

    ImageView Avatar;
    TextView CommentNumber;
    TextView Content;
    TextView CreateTime;
    TextView ForwardNumber;
    TextView Name;
    ImageView Picture;
    final ModulePageLayout$WeiboWallAdapter adapter;
    TextView reTweetContent;
    TextView reTweetName;
    ImageView reTweetPicture;
    RelativeLayout reTweetlayout;

    ModulePageLayout$WeiboWallAdapter$weiboViewHolder(ModulePageLayout$WeiboWallAdapter moduleweiboowallapter)
    {
        super();
        adapter = moduleweiboowallapter;
    }
}
