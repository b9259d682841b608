/*
 * Reload button handler that reloads the current page of the activity's web view.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.HtmlModeActivity;

public final class ReloadClickListener implements View.OnClickListener {
	private HtmlModeActivity activity;
	public ReloadClickListener(HtmlModeActivity htmlModeActivity) {
		activity = htmlModeActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.webView.reload();
	}
}
