/*
 * Fetches an order's logistic info from the server on a background thread while a cancelable
 * spinner dialog is showing. When the load succeeds, it either starts BaseActivity with the result
 * and the action's fields as intent extras, or adds a WeShopLogisticView to a given container. The
 * constructor shows the dialog at once, so the task is built right before execute runs.
 * doInBackground loads and parses the response, and onPostExecute chooses the outcome from
 * launchMode and then dismisses the dialog.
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
import com.zenvevan.www.client1305663.view.WeShopLogisticView;

public final class LogisticLoadTask extends AsyncTask
{

    private LogisticInfo logisticInfo;
    private ProgressDialog progressDialog = null;
    private Context context;
    private ActionItem actionItem;
    // negative: show the view inside the container, 0: start activity, 1: start activity for result
    private int launchMode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The container and layout params are only used when mode is negative; for modes 0 and 1 they
     * may go unused.
     */
    public LogisticLoadTask(Context context, ActionItem actionitem, int mode, InnerItem inneritem, LayoutRelative layoutrelative, RelativeLayout.LayoutParams layoutparams)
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
        return loadLogisticInfo();
    }

    private LogisticInfo loadLogisticInfo()
    {
        try
        {
            Context ctx = context;
            String actionParam = actionItem.actionParam;
            // The URL is the base URL plus a fixed path and page extension, then "?", then the
            // action's raw parameter string, then the common params appended directly, so
            // actionParam forms the start of the query.
            String url = (new StringBuilder(String.valueOf(ServerConfig.baseUrl(ctx, ""))))
            .append("/weshop/order/WsLogisticInfo.").append(ServerConfig.pageExt).append("?").append(actionParam)
            .append(ServerConfig.commonParams(ctx)).toString();
            logisticInfo = new LogisticInfo(HttpClient.request(ctx, url, 0, true, false));

        }

        catch(Exception exception)
        {
            // On failure logisticInfo is not assigned here, so a first failed load returns null
            // and onPostExecute only dismisses the dialog again.
            exception.printStackTrace();
            progressDialog.dismiss();
            ActionLauncher.showError((Activity)context, exception.getMessage(), null);

        }
        return logisticInfo;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        LogisticInfo result = (LogisticInfo) obj;
        // A null result means the error was already shown in loadLogisticInfo, so only a non-null
        // result with a failed loadInfo shows an error here.
        if(result != null && result.loadInfo.success)
        {
            if(launchMode >= 0)
            {
                Intent intent = new Intent(context, BaseActivity.class);
                intent.putExtra("LogisticInfo", logisticInfo);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                if(!actionItem.keepHistory)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // A launch mode other than 0 or 1 that is still non-negative, such as 2, builds
                // the intent but starts nothing.
                if(launchMode == 0)
                    context.startActivity(intent);
                else
                if(launchMode == 1)
                    ((Activity)context).startActivityForResult(intent, 60234);
            } else
            {
                WeShopLogisticView weshoplogisticview = new WeShopLogisticView(context);
                weshoplogisticview.setLayoutParams(layoutParams);
                // init needs a BaseActivity, so inline display only works when context is one.
                weshoplogisticview.init((BaseActivity)context, logisticInfo);
                container.addView(weshoplogisticview);
            }
        } else
        if(result != null)
        {
            ActionLauncher.showError((BaseActivity)context, result.loadInfo.message, result.loadInfo);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }
}
