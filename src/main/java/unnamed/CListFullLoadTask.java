/*
 * Runs one page fetch and is started on its own Thread by the retry, choice and scroll listeners.
 * It marks the view as loading, fetches the list for the view's URL, page and load parameter,
 * stores the result and clears the reset flag. A result flagged unsuccessful is posted to the
 * view's handler as a ListResultRunnable, and a successful one goes to
 * CListFullView.onLoadSuccess. An exception clears the loading flag and posts the error dialog.
 */
package unnamed;

import com.zenvevan.www.client1305663.view.CListFullView;

/**
 * 加载指定页中的项目
 *
 */

public final class
CListFullLoadTask implements Runnable
{
    final CListFullView view;

    public CListFullLoadTask (CListFullView view) {
        this.view = view;
    }

    public final void run ()
    {
        CListFullView.setLoading (view, true);

        try
        {
            CListFullView.setResult (view,
                AppHelper.fetchList (
                    CListFullView.getActivity(view),
                    CListFullView.getUrl(view),
                    "", CListFullView.getPage(view),
                    0, CListFullView.getLoadParam(view)));
            CListFullView.setReset (view, false);
            // The status and message are read on this worker thread and handed to a runnable,
            // because views may only change on the UI thread, reached here through the handler.
            if (! CListFullView.getResult(view).result.success) {
                LoadResult status = CListFullView.getResult(view).result;
                String message = CListFullView.getResult(view).result.message;
                CListFullView.getHandler(view).post(
                    new ListResultRunnable (this, status, message));
            }
            else
                CListFullView.onLoadSuccess (view);
        }
        catch (Exception e)
        {
            // In this method only the exception path clears the flag; a flag left set would block
            // the scroll listener, which refuses to load while isLoading is true.
            CListFullView.setLoading (view, false);
            CListFullView.getHandler(view).post(
                new CListFullErrorRunnable (this, e));
        }
    }
}
