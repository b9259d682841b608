/*
 * Stores the text size picked in the dialog opened by TextSizeMenuListener, then redraws the
 * content with that size.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zenvevan.www.client1305663.view.ContentShowView;

final class TextSizeChoiceListener implements DialogInterface.OnClickListener {

	//Fields
	private TextSizeMenuListener parent;
	
	//Methods
	TextSizeChoiceListener(TextSizeMenuListener listener) {
		parent = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Choice 0 maps to Small, 1 to Medium and any other index to Large. The style resource id
		// itself is stored under txtSize.
		int value = which == 0 ? android.R.style.TextAppearance_Small : which == 1 ? android.R.style.TextAppearance_Medium : android.R.style.TextAppearance_Large;
		SharedPreferences.Editor editor = ContentShowView.getActivity(parent.view).getSharedPreferences("htmlshow" , Activity.MODE_PRIVATE).edit();
		editor.putInt("txtSize", value);
		editor.commit();
		// Network images are blocked while the stored HTML is loaded again with an empty base URL,
		// and then the view reloads.
		ContentShowView.getWebView(parent.view).getSettings().setBlockNetworkImage(true);
		ContentShowView.getWebView(parent.view).loadDataWithBaseURL("" , ContentShowView.getHtmlContent(parent.view) , "text/html" , "utf-8" , "");
		parent.view.reload();
	}
}
