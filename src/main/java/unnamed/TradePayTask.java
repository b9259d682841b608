/*
 * Opens the pay screen for a trade. Under a cancelable spinner shown at construction, it takes TID
 * and toUID from the action item's '&'-separated parameters and starts WeShopPayActivity for a
 * result, then dismisses the spinner.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.WeShopPayActivity;

public final class TradePayTask extends AsyncTask
{
	private Context context = null;
	private ActionItem request = null;
	private ProgressDialog progressDialog = null;
	
	public TradePayTask(Context context, ActionItem item)
	{
		super();
		this.context = context;
		this.request = item;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		String[] pairs = this.request.actionParam.split("&");
		long toUID = 0L;
		long tid = 0L;
		for (int i = 0; i < pairs.length; ++i)
		{
			// Keys are matched by substring, and a pair that matches TID is never tested for
			// toUID. 'TID=12&toUID=34' yields tid 12 and toUID 34, a missing key leaves 0, and a
			// pair with nothing after '=' throws.
			if (pairs[i].indexOf("TID") >= 0)
			{
				tid = Long.parseLong(pairs[i].split("=")[1]);
			}else if (pairs[i].indexOf("toUID") >= 0)
			{
				toUID = Long.parseLong(pairs[i].split("=")[1]);
			}
		}
		Intent intent = new Intent(this.context, WeShopPayActivity.class);
		intent.putExtra("TID", tid);
		intent.putExtra("toUID", toUID);
		intent.putExtra("ResultCode", 60235);
		((BaseActivity)context).startActivityForResult(intent, 60234);
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result2)
	{
		Void result = (Void)result2;
		progressDialog.dismiss();
		super.onPostExecute(result);
	}	
}
