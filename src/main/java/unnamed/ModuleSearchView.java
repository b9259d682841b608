/*
 * Inflates the module_search layout and exposes its EditText and the TextView under the
 * modulesearch_btn id in public fields, so callers can read the entered text and attach handlers.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

public final class ModuleSearchView extends LinearLayout
{
	public EditText searchText;
	public TextView searchButton;

	public ModuleSearchView(ModulePageLayout pagelayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_search, this);
		searchText = (EditText) findViewById(R.id.modulesearch_text);
		searchButton = (TextView) findViewById(R.id.modulesearch_btn);
	}
}
