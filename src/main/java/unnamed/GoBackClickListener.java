/*
 * Back button handler for the web view: it steps back through page history when possible and, once
 * history is exhausted, shows an exit prompt whose buttons go to GoBackExitListener and
 * GoBackCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zenvevan.www.client1305663.HtmlModeActivity;
import com.zenvevan.www.client1305663.R;

public final class GoBackClickListener implements View.OnClickListener {
	/**
	 * Package-visible so both dialog listeners can set the activity result.
	 */
	final HtmlModeActivity activity;

	public GoBackClickListener(HtmlModeActivity a) {
		activity = a;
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
							new GoBackExitListener(this))
					.setNegativeButton(R.string.cancel,
							new GoBackCancelListener(this)).show();
		}
	}
}
