/*
 * Inflates the module_text layout into this LinearLayout and exposes its FrameTextView, found
 * under the moduleimage_text id, in a public field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FrameTextView;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

public final class ModuleTextAltView extends LinearLayout 
{
	public FrameTextView textView;

	public ModuleTextAltView(ModulePageLayout pagelayout, Context context)
	{
		super(context);
		inflate(context, R.layout.module_text, this);
		textView = (FrameTextView) findViewById(R.id.moduleimage_text);
	}
}
