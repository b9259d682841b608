/*
 * Inflates module_search into itself and exposes the EditText and the TextView used as its button.
 * The search click handler reads the typed words from this EditText.
 */
package com.zenvevan.www.client1305663.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;

class ModulePageLayout$Search extends LinearLayout {

    public ModulePageLayout$Search(ModulePageLayout modulepagelayout, Context context) {
        super(context);
        this.owner = modulepagelayout;

        this.inflate(context, R.layout.module_search, this);

        this.text = ((EditText)this.findViewById(R.id.modulesearch_text));
        // The button is a plain TextView; a click listener on it is enough to trigger a search.
        this.button = ((TextView)this.findViewById(R.id.modulesearch_btn));
    }

    EditText text;
    TextView button;
    private final ModulePageLayout owner;
}
