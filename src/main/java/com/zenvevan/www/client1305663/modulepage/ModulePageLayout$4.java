/*
 * Runs a search from the search box. The typed text is URL-encoded and substituted for the
 * {zhuiword} token in the module style's URL template, then the URL is wrapped as ms, then kL, and
 * handed to ak.a.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

import unnamed.ak;
import unnamed.kL;
import unnamed.lk;
import unnamed.ms;

class ModulePageLayout$4 implements android.view.View.OnClickListener {

    ModulePageLayout$4(ModulePageLayout owner, ModulePageLayout$Search search, lk moduleStyle)
    {
        this.owner = owner;
        this.search = search;
        this.moduleStyle = moduleStyle;
    }

    public void onClick(View v)
    {
        try
        {
            // URLEncoder.encode without a charset uses the platform default encoding.
            String text = URLEncoder.encode(search.text.getText().toString());
            String searchurl = moduleStyle.u;
            // Every occurrence of the token is replaced; a template without it is passed on
            // unchanged.
            searchurl = searchurl.replace("{zhuiword}", text);
            ms search = new ms(searchurl);
            kL searchbutton = new kL(search);
            ak.a((Context) owner.context, searchbutton);

        }
        catch (Exception ex)
        {
            // Any exception, such as a null template in moduleStyle.u, is printed and the search
            // is dropped.
            ex.printStackTrace();
        }
    }

    private final ModulePageLayout$Search search;
    private final lk moduleStyle;
    private final ModulePageLayout owner;
}
