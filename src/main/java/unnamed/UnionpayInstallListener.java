/*
 * Positive button of the plugin install prompt; it asks the helper to install, using the task's
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

final class UnionpayInstallListener implements DialogInterface.OnClickListener {
    private PayRequestTask task;

    UnionpayInstallListener(PayRequestTask task)
    {
    	this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
      UnionPayHelper.install(task.activity);
    }
}
