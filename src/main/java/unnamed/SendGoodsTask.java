/*
 * Asks the server to record that an order's goods were sent, with a cancelable spinner shown from
 * construction until the task ends. The background step appends the action item's parameters to
 * the send-goods URL and wraps the reply's StatusInfo in a LoadResult. The UI step then shows that
 * result's message and dismisses the spinner.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.zenvevan.www.client1305663.R;

public final class SendGoodsTask extends AsyncTask
{
	private Context context = null;
	private ActionItem request = null;
	private LoadResult result = null;
	private ProgressDialog progressDialog = null;
	
	public SendGoodsTask(Context context, ActionItem item)
	{
		super();
		this.context = context;
		this.request = item;
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.context.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		// The dialog is shown in the constructor, so the task has to be created on the UI thread.
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		result = this.requestSendGoods();
		return result;
	}
	
	@Override
	protected final void onPostExecute(Object result2)
	{
		LoadResult result = (LoadResult)result2;
		// Success and failure both pass the result's message to showError; a null result shows
		// nothing and only dismisses the dialog.
		if (result != null && result.success)
		{
			ActionLauncher.showError((Activity) context, result.message, result);
		}else if (result != null)
		{
			ActionLauncher.showError((Activity) context, result.message, result);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
	
	private final LoadResult requestSendGoods()
	{
		try
		{		
	    	String param = this.request.actionParam;
			Context context = this.context;
			String url = "";
			url += ServerConfig.baseUrl(context, "") + "/weshop/order/WsOrderNotifySendGoods.";
			url += ServerConfig.pageExt;
			// This line adds the '?' before the parameters, so actionParam is taken as a bare
			// query string without one.
			url += ("?" + param) + ServerConfig.commonParams(context);
			JsonObject xmlObject = HttpClient.request(this.context, url, 0, true, false);
			result = new LoadResult(xmlObject.getJsonObject("StatusInfo"));
		}catch (Exception ex)
		{
			this.progressDialog.dismiss();
			ActionLauncher.showError((Activity) this.context, ex.getMessage(), null);
			ex.printStackTrace();
		}
		// If the request throws, the field keeps its earlier value, which is null on a first run.
		return result;
	}
}
