/*
 * Inflates the module_gird layout into this LinearLayout and exposes the MyGridView it contains in
 * a public field for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;
import com.zenvevan.www.client1305663.component.MyGridView;

public final class ModuleGridView extends LinearLayout {

	public MyGridView gridView;

	public ModuleGridView(ModulePageLayout pagelayout, Context context) {
		super(context);
		inflate(context, R.layout.module_gird, this);
		gridView = (MyGridView) findViewById(R.id.modulegrid_grid);
	}
}
