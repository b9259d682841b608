/*
 * Requests a payment order off the main thread, then hands it to the payment path chosen by
 * payType. pay() builds the request URL from the ActionItem and ServerConfig, parses the response
 * into a PayOrderInfo and stores it on PaylistActivity. onPostExecute reads the order back from
 * there, so the order must be stored before the UI step runs. Type 1 passes the order info and the
 * activity's handler to PayProcessor; type 2 passes it to a helper whose return code decides
 * whether an install prompt appears.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvevan.www.client1305663.PaylistActivity;
import com.zenvevan.www.client1305663.R;

public final class PayRequestTask extends AsyncTask
{

    //成员变量
    final PaylistActivity activity;
    private Context context;
    private ActionItem payInfo;
    /**
     * Only 1 and 2 select a path in onPostExecute; any other value, after a successful request,
     * does nothing and leaves any progress dialog open.
     */
    private int payType;

    @Override
    protected final Object doInBackground(Object params[])
    {
        // Runs on a worker thread; all dialogs and toasts are left to onPostExecute on the main
        // thread.
        return pay();
    }


    @Override
    protected final void onPostExecute(Object obj)
    {
        // pay() always returns a non-null Boolean; false skips any payment step, dismisses the
        // progress and shows an error message.
        Boolean success = (Boolean)obj;
        if(success)
        {
            try
            {
                switch(payType)
                {
                case 1:
                    // If PayProcessor.pay returns true, the current progress dialog is replaced by
                    // a new one showing the paying text; a false return changes nothing here.
                    if(new PayProcessor().pay(PaylistActivity.getPayTask(activity).orderInfo, PaylistActivity.getHandler(activity), 1, activity))
                    {
                    	activity.dismissProgress();
                    	PaylistActivity.setProgressDialog(activity,AppHelper.showProgress(activity, null, 
                        		activity.getString(R.string.paying), false));
                      
                    }
                    break;
                case 2:
                	activity.dismissProgress();
                	// For type 2 the stored order info string is passed on unchanged.
                	String unionpayTN = PaylistActivity.getPayTask(activity).orderInfo;
                	// A non-zero return from pay offers to install the plugin, and the
                	// progress dialog is already dismissed by then.
                	int ret = UnionPayHelper.pay(activity,null,null,unionpayTN, "00");
                	if( ret!=0) {
                		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                		builder.setIcon(R.drawable.icon32x32)
                		.setTitle(R.string.prompt)
                		.setMessage(R.string.msg_install_unionpay)
                		.setPositiveButton(R.string.button_ok, new UnionpayInstallListener(this))
                		.setNegativeButton(R.string.button_cancel, new PayDismissListener(this));
                		builder.create().show();
                	}
                	break;
                }
            }
            catch(Exception e)
            {
                // Any exception from either path, including a missing stored order, ends in the
                // same toast; for type 1 this happens before the progress dialog is dismissed.
                Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
            }
        } else
        {
            activity.dismissProgress();
            Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(success);
    }

    public PayRequestTask(PaylistActivity activity, ActionItem payInfo, Context context, int payType)
    {
        super();
        this.activity = activity;
        this.payInfo = payInfo;
        this.context = context;
        this.payType = payType;
    }

    private Boolean pay()
    {
	    boolean flag = false;
        try {
            // URL layout: the base URL for the server id, /pay/PayGet.<ext>, then ActionID,
            // SourceID, ZID, PayType and UIControl, then the common parameters appended as they
            // are. ZID joins zid and zidSuffix, e.g. 12 and "a" give ZID=12a.
            String requestUrl = (new StringBuilder()).append(ServerConfig.baseUrl(context, payInfo.serverId)).append("/pay/PayGet.").append(ServerConfig.pageExt).append("?ActionID=").append(payInfo.actionId).append("&SourceID=").append(payInfo.sourceId).append("&ZID=").append((new StringBuilder()).append(payInfo.zid).append(payInfo.zidSuffix).toString()).append("&PayType=").append(payType).append("&UIControl=").append(payInfo.uiControl).append(ServerConfig.commonParams(context)).toString();
            // The fourth argument is true only when cacheTime is zero or more, e.g. -1 gives
            // false.
            PayOrderInfo orderInfo = new PayOrderInfo(HttpClient.request(context, requestUrl, payInfo.cacheTime, payInfo.cacheTime >= 0, false));
            PaylistActivity.setPayTask(activity, orderInfo);
            // The result comes from the stored order's status, so a response that parses but
            // reports failure still returns false, and any exception leaves flag false.
            flag = PaylistActivity.getPayTask(this.activity).statusInfo.success;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return Boolean.valueOf(flag);
    }
}
