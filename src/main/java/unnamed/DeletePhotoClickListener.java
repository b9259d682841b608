/*
 * Each listener is bound to one adapter and one list position, and a tap runs a new
 * PhotoUploadTask for that position.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Restarts the upload of the picture at the given position
final class DeletePhotoClickListener
    implements android.view.View.OnClickListener
{

    private EvaluationAdapter adapter;
    private int position;
    /**
     * With an unbounded queue the pool stays at its three core threads, so further uploads wait;
     * it is static and shared by all listeners.
     */
    private static final ThreadPoolExecutor UPLOAD_EXECUTOR = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());

    DeletePhotoClickListener(EvaluationAdapter evaluationadapter, int i)
    {
        adapter = evaluationadapter;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        PhotoUploadTask task = new PhotoUploadTask(adapter.view, position);
        // executeOnExecutor exists only from API 11; older devices fall back to execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            task.executeOnExecutor(UPLOAD_EXECUTOR);
            return;
        } else
        {
            task.execute();
            return;
        }
    }
}
