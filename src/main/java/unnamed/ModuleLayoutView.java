/*
 * Inflates a layout chosen by name at run time, resolved to an id by DensityUtil.getLayoutId. It
 * sizes the result to the full page width with a height of five eighths of it; a 720 px page gives
 * 720 by 450.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.component.ModulePageLayout;

public final class ModuleLayoutView extends LinearLayout{
	public View contentView;
	public ModuleLayoutView(ModulePageLayout pagelayout, Context context, String modulelayoutName){
		super(context);
		contentView = View.inflate(context, DensityUtil.getLayoutId(context,modulelayoutName), this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ModulePageLayout.getPageWidth(pagelayout), ModulePageLayout.getPageWidth(pagelayout)*5/8);
		contentView.setLayoutParams(params);

	}
}
