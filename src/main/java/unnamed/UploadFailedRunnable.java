/*
 * Runs on the evaluation view's handler when PhotoUploadTask fails: progress 0 and failState 1
 * make the row show 0%, a full-height mask and the retry icon.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.WeShopEvaluationView;

final class UploadFailedRunnable
    implements Runnable
{

    private PhotoUploadTask task;

    UploadFailedRunnable(PhotoUploadTask task)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
        WeShopEvaluationView.getAdapter(task.view).getItemAt(task.position).progress = 0;
        WeShopEvaluationView.getAdapter(task.view).getItemAt(task.position).failState = 1;
        WeShopEvaluationView.getAdapter(task.view).notifyDataSetChanged();
    }
}
