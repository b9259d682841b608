/*
 * Wraps the module_gallery layout and exposes its MyGallery and PointPageView in public fields for
 * callers to fill. The constructor shows the point indicator, hides the arrow layout and tightens
 * the gallery spacing. setPageIndex passes the current page on to the indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.ModulePageLayout;
import com.zenvevan.www.client1305663.component.MyGallery;
import com.zenvevan.www.client1305663.component.PointPageView;

public final class ModuleGalleryView extends LinearLayout
{
	public MyGallery gallery;
	private RelativeLayout arrowLayout;
	public PointPageView pointView;
	boolean autoPlay = true;
	
	public ModuleGalleryView(ModulePageLayout pagelayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_gallery, this);
		gallery = (MyGallery)findViewById(R.id.modulegallery_gallery);
		arrowLayout = (RelativeLayout)findViewById(R.id.arrowlayout);
		pointView = (PointPageView)findViewById(R.id.arrow_point);
		pointView.setVisibility(View.VISIBLE);
		arrowLayout.setVisibility(View.GONE);
		// A spacing of -1 makes neighbouring gallery items overlap by one pixel.
		gallery.setSpacing(-1);
	}

	public final void setPageIndex(int pageIndex)
	{
		pointView.setPageIndex(pageIndex);
	}
}
