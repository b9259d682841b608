/*
 * Presents a loaded result. It shows a plain alert with the given message when the result carries
 * no actions. Otherwise it starts AlertDialogActivity for a result with details of the first
 * action. It shows a dialog or starts an activity, so it must run on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.AlertDialogActivity;

import java.io.Serializable;

final class ShowResultRunnable implements Runnable
{
	private LoadResult result;
	private Activity activity;
	private String message;

	ShowResultRunnable(LoadResult result, Activity activity, String message)
	{
		this.result = result;
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run()
	{
		// A null result, a null action list or an empty one all take the plain alert. The close
		// button's listener receives this runnable.
		if (this.result == null ||
				this.result.actions == null ||
				this.result.actions.size() <= 0)
		{
			new AlertDialog . Builder (this.activity)
					.setIcon(R.drawable. icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(this.message)
					.setNegativeButton(R.string.close,
							new ResultCloseListener(this))
					.show();
		}
		else
		{
			Intent intent = new Intent(this.activity, AlertDialogActivity.class);
			intent.putExtra("ReturnCode", this.result.message);
			intent.putExtra("Status", this.result.success);
			// Only the first action is forwarded; any further actions are ignored.
			intent.putExtra("UIControl", ((ActionItem)this.result.actions.get(0)).uiControl);
			intent.putExtra("ActionItem", (Serializable)this.result.actions.get(0));
			this.activity.startActivityForResult(intent, 60234);
		}
	}
}
