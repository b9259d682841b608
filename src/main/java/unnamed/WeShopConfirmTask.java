/*
 * Fetches an order confirmation from the server, then either opens a BaseActivity with it or
 * places an order-submit view inline. A cancelable spinner shows from construction until
 * onPostExecute. The background step builds the confirm URL from the action item's parameters and
 * parses the reply into a WsOrderInfo kept in a field. On success the target picks how the order
 * is shown; on failure the status message goes to showError.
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
import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;

public final class WeShopConfirmTask extends AsyncTask
{
	private Context context = null;
	private ActionItem request = null;
	/**
	 * Picks the outcome: 0 starts the activity, 1 starts it for a result, and a negative value
	 * places the view inline in parent.
	 */
	private int target = -1;
	private Intent intent = null;
	private WsOrderInfo orderInfo = null;
	private ProgressDialog progressDialog = null;
	private InnerItem item = null;
	private LayoutRelative parent = null;
	private RelativeLayout.LayoutParams params = null;

	@Override
	protected final Object doInBackground(Object[] arg0)
	{
		return this.requestConfirm();
	}
	
	@Override
	protected final void onPostExecute(Object result2)
	{
		WsOrderInfo orderInfo = (WsOrderInfo)result2;
		if (orderInfo != null && orderInfo.statusInfo.success)
		{
			if (this.target >= 0)
			{
				intent = new Intent(this.context, BaseActivity.class);
				// The field copy of the order is sent; it is the same object onPostExecute
				// received, because requestConfirm returns that field.
				intent.putExtra("WsOrderInfo", this.orderInfo);
				intent.putExtra("ActionItem", request);
				intent.putExtra("ZID", request.zid);
				intent.putExtra("ActionID", request.actionId);
				intent.putExtra("SourceID", request.sourceId);
				intent.putExtra("ActionParam", request.actionParam);
	        	intent.putExtra("InnerItem", item);
	        	// Without keepHistory, the new activity is flagged so that it does not stay in the
	        	// back stack.
	        	if (!request.keepHistory)
	        	{
		        	intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	        	}
	        	if (target == 0)context.startActivity(intent);
	        	else if (target == 1) ((Activity) context).startActivityForResult(intent, 60234);
			}else
			{
				WeShopOrderSubmitView oview = new WeShopOrderSubmitView(this.context);
				// On this path the layout params and parent given at construction must both be
				// non-null.
				oview.setLayoutParams(params);
				oview.init((BaseActivity)context, orderInfo);
				parent.addView(oview);
			}
		}else if (orderInfo != null)
		{
			ActionLauncher.showError((Activity) context, orderInfo.statusInfo.message, orderInfo.statusInfo);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(orderInfo);
	}

	public WeShopConfirmTask(Context context, ActionItem request, int target, InnerItem item, LayoutRelative parent, RelativeLayout.LayoutParams params)
	{
		super();
		this.context = context;
		this.request = request;
		this.target = target;
		this.item = item;
		this.parent = parent;
		this.params = params;
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	private final WsOrderInfo requestConfirm()
	{
		try
		{		
	    	String param = this.request.actionParam;
	    	Context context = this.context;
			String url = "";
			url += ServerConfig.baseUrl(context, "") + "/weshop/order/WsOrderConfirm.";
			url += ServerConfig.pageExt;
			// No '?' is added here, unlike in SendGoodsTask, so any query separator has to come
			// with actionParam itself.
			url += param;
			url += ServerConfig.commonParams(context);
			JsonObject xmlObject = HttpClient.request(this.context, url, 0, true, false);
			this.orderInfo = new WsOrderInfo(xmlObject);
		}catch (Exception ex)
		{
			ex.printStackTrace();
			this.progressDialog.dismiss();
			ActionLauncher.showError((Activity) this.context, ex.getMessage(), null);
		}
		// After an exception the field keeps its earlier value, null on a first run, so
		// onPostExecute then only dismisses the spinner.
		return this.orderInfo;
	}
}
