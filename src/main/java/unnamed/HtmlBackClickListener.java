/*
 * Back handler with the same behaviour as GoBackClickListener: go back in the web view if it has
 * history, otherwise ask whether to exit, with HtmlBackExitListener and HtmlBackCancelListener
 * handling the answer.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zenvevan.www.client1305663.HtmlModeActivity;
import com.zenvevan.www.client1305663.R;

public final class HtmlBackClickListener implements View.OnClickListener {
	/**
	 * Package-visible because both dialog listeners reach the activity through it.
	 */
	final HtmlModeActivity activity;
	public HtmlBackClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {
			new AlertDialog.Builder(activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure,
							new HtmlBackExitListener(this))
					.setNegativeButton(R.string.cancel,
							new HtmlBackCancelListener(this)).show();
		}
	}
}
