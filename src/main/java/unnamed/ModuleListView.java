/*
 * Inflates the module_list layout into this LinearLayout and exposes the MyListView it contains in
 * a public field for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;
import com.zenvevan.www.client1305663.component.MyListView;

public final class ModuleListView extends LinearLayout
{
	public MyListView listView;
	
	public ModuleListView(ModulePageLayout pagelayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_list, this);
		listView = (MyListView)findViewById(R.id.modulelist_list);
	}
}
