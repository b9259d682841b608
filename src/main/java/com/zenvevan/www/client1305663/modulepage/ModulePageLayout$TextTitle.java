/*
 * Inflates module_text into this LinearLayout and keeps its FrameTextView in text, leaving all
 * styling to the caller; moduleLayout holds the enclosing page.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FrameTextView;

class ModulePageLayout$TextTitle extends LinearLayout
{
    FrameTextView text;
    final ModulePageLayout moduleLayout;

    public ModulePageLayout$TextTitle(ModulePageLayout modulepagelayout, Context context)
    {
        super(context);
        moduleLayout = modulepagelayout;
        inflate(context, R.layout.module_text, this);
        text = (FrameTextView)findViewById(R.id.moduleimage_text);
    }
}
