/*
 * Builds one text cell for a module page from the module_text layout, then sets its
 * FrameTextView's width, colours, size, padding and alignment from the given style; the flag
 * chooses between two colour variants.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FrameTextView;

import unnamed.lk;

class ModulePageLayout$TextLabel extends LinearLayout
{
    FrameTextView text;
    final ModulePageLayout moduleLayout;

    public ModulePageLayout$TextLabel(ModulePageLayout modulepagelayout, Context context, lk modulestyle, boolean flag)
    {
        super(context);
        moduleLayout = modulepagelayout;
        inflate(context, R.layout.module_text, this);
        text = (FrameTextView)findViewById(R.id.moduleimage_text);
        // Width is fixed only when modulestyle.a is positive, which also keeps the division from
        // dividing by zero; e.g. screenWidth 720 and a of 3 give (700 / 3) - 3 = 233 - 3 = 230.
        if(modulestyle.a > 0 && modulestyle.d > 1)
        {
            text.getLayoutParams().width = (modulepagelayout.screenWidth - 20) / modulestyle.a - 3;
            if(modulestyle.d == 3)
                text.setSingleLine(true);
        }
        // A true flag passes 1 here and uses colour o below; a false flag passes 2 and uses colour
        // m.
        text.a(modulestyle, ((int) (flag ? 1 : 2)), modulepagelayout.colorSchema);
        if(flag)
            text.setTextColor(modulestyle.o);
        else
            text.setTextColor(modulestyle.m);
        text.setTextSize(15F);
        text.setPadding(10, 10, 10, 10);
        // 17 = center, 19 = left | center_vertical, 21 = right | center_vertical
        switch(modulestyle.b)
        {
        case 1: // '\001'
            text.setGravity(17);
            return;

        case 2: // '\002'
            text.setGravity(19);
            return;

        case 3: // '\003'
            text.setGravity(21);
            break;
        }
    }
}
