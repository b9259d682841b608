/*
 * Fetches the first inbox page of 20 messages off the UI thread while a cancelable spinner shows,
 * then either opens BaseActivity with it or adds an inbox view to the given container. The
 * constructor shows the dialog at once, so the task has to be created on the UI thread with a
 * context that can show a dialog. doInBackground keeps any failure in error, and onPostExecute
 * checks the status first, then error, and dismisses the dialog on every path.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.LayoutRelative;
import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;

/**
 * Loads the first page of the inbox. Mode 0 starts BaseActivity with it (extra "LastMsgItemInfo"), mode 1 does so for a result,
 * and a negative mode builds the page into container.
 */
public final class LastMessageLoadTask extends AsyncTask
{
    private LastMessageInfo data;
    private ProgressDialog progressDialog = null;
    private Context context;
    private ActionItem actionItem;
    private int launchMode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    public LastMessageLoadTask(Context context, ActionItem actionitem, int mode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
    {
        this.context = context;
        actionItem = actionitem;
        launchMode = mode;
        innerItem = inneritem;
        container = layoutrelative;
        layoutParams = layoutparams;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.loadingstring1));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        try
        {
            // Page 1 with 20 items. A throw leaves data null, so onPostExecute takes the error
            // branch.
            data = AppHelper.loadMessages(context, 20, 1);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            error = exception;
        }
        return data;
    }

    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs only after
     * doInBackground has returned.
     */
    private Exception error;

    @Override
    protected final void onPostExecute(Object obj)
    {
        LastMessageInfo result = (LastMessageInfo) obj;
        // A parsed answer whose status is unsuccessful goes to showError with the server's message
        // and its StatusInfo instead.
        if(result != null && result.result.success)
        {
            // Modes 0 and 1 start a screen. Any other non-negative mode builds the intent but
            // starts nothing.
            if(launchMode >= 0)
            {
                Intent intent = new Intent(context, BaseActivity.class);
                intent.putExtra("LastMsgItemInfo", result);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                // Without keepHistory the opened screen leaves no entry on the back stack.
                if(!actionItem.keepHistory)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // Mode 1 casts context to Activity and starts the screen for a result with request
                // code 60234.
                if(launchMode == 0)
                    context.startActivity(intent);
                else if(launchMode == 1)
                    ((Activity)context).startActivityForResult(intent, 60234);
            }
            else
            {
                // Negative mode needs a BaseActivity context, and layoutParams place the page
                // inside container.
                WeShopMessageLastListView page = new WeShopMessageLastListView(context);
                page.setLayoutParams(layoutParams);
                page.init((BaseActivity)context, result);
                container.addView(page);
            }
        }
        else if(result != null)
        {
            ActionLauncher.showError((Activity)context, result.result.message, result.result);
        }
        else if(error != null)
        {
            ActionLauncher.showError((Activity)context, error.getMessage(), null);
        }
        // Runs on every path, including a null result with no recorded exception.
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
