/*
 * Inflates the module_image layout into this LinearLayout and exposes the FrameImageView it
 * contains in a public field for callers to load and style.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FrameImageView;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

public final class ModuleImageView extends LinearLayout
{
	public FrameImageView imageView;
	
	public ModuleImageView(ModulePageLayout pagelayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_image, this);
		imageView = (FrameImageView)findViewById(R.id.moduleimage_image);
	}
}
