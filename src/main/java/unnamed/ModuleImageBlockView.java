/*
 * Inflates the module_image layout into this LinearLayout and keeps its FrameImageView in a public
 * field, the same lookup ModuleImageView performs.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FrameImageView;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

public final class ModuleImageBlockView extends LinearLayout 
{
	public FrameImageView imageView;

	public ModuleImageBlockView(ModulePageLayout pagelayout, Context context) 
	{
		super(context);
		inflate(context, R.layout.module_image, this);
		imageView = (FrameImageView) findViewById(R.id.moduleimage_image);
	}
}
