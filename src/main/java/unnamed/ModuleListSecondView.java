/*
 * Inflates the module_list layout into this LinearLayout and keeps the MyListView found there in a
 * public field for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;
import com.zenvevan.www.client1305663.component.MyListView;

public final class ModuleListSecondView extends LinearLayout
{
	public MyListView listView;
	
	public ModuleListSecondView(ModulePageLayout pagelayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_list, this);
		listView = (MyListView)findViewById(R.id.modulelist_list);
	}
}
