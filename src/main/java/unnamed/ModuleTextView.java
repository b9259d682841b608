/*
 * Builds one styled text cell from a ModuleStyle. The boolean s picks both the applied style type
 * and the font colour, selectedFontColor when true.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.FrameTextView;
import com.zenvevan.www.client1305663.component.ModulePageLayout;

public final class ModuleTextView extends LinearLayout 
{
	public FrameTextView textView;

	public ModuleTextView(ModulePageLayout pagelayout, Context context,
			ModuleStyle style, boolean s) {
		super(context);

		inflate(context, R.layout.module_text, this);
		textView = (FrameTextView) findViewById(R.id.moduleimage_text);
		// The width is fixed only when columns are set and the scale type is above 1, at
		// (pageWidth-20)/column-3; a 720 px page in 2 columns gives 347. Scale type 3 also keeps
		// the text on one line.
		if (style.column > 0 && style.scaleType > 1) {
			textView.getLayoutParams().width = (ModulePageLayout.getPageWidth(pagelayout)-20)
					/ style.column - 3;
			if (style.scaleType == 3) {
				textView.setSingleLine(true);
			}
		}
		// style type 1 is the selected look, 2 the unselected one
		textView.applyStyle(style,
				s ? 1 : 2,
				ModulePageLayout.getColorScheme(pagelayout));
		if (s) {
			textView.setTextColor(style.selectedFontColor);
		} else {
			textView.setTextColor(style.fontColor);
		}
		textView.setTextSize(15);
		textView.setPadding(10, 10, 10, 10);
		// Align values other than 1 to 3 leave the layout's gravity unchanged.
		switch (style.align) {
		case 1:
			textView.setGravity(Gravity.CENTER);
			break;
		case 2:
			textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			break;
		case 3:
			textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			break;
		}
	}
}
