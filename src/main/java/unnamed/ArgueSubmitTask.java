/*
 * Sends the text from the activity's argue edit box to the server on a background thread. On
 * success it finishes the activity; otherwise it shows a toast with the server's message or the
 * exception's message. The progress dialog shown by ArgueSubmitListener is dismissed on both
 * paths.
 */
package unnamed;

import android.widget.Toast;

import com.zenvevan.www.client1305663.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask implements Runnable
{
	private ArgueSubmitListener owner;

	ArgueSubmitTask(ArgueSubmitListener paramArgueSubmitListener)
	{
		this.owner = paramArgueSubmitListener;
	}

	@Override
	public final void run()
	{
		try
		{
			WeShopArgueActivity localWeShopArgueActivity = owner.activity;
			String queryParams = WeShopArgueActivity.getActionItem(owner.activity).actionParam;
			String str = WeShopArgueActivity.getArgueEdit(owner.activity).getText().toString();
			// The URL is built from the base URL, the page path, the action's own query string,
			// the msg parameter and the common parameters. For example, the message "too late" is
			// encoded as msg=too+late.
			str = ServerConfig.baseUrl(localWeShopArgueActivity, "") + 
					"/weshop/order/WsOrderArgue." + ServerConfig.pageExt + "?" + queryParams + "&msg=" + URLEncoder.
					encode(str) + ServerConfig.commonParams(localWeShopArgueActivity);
			final LoadResult localLoadResult = new LoadResult(HttpClient.request(localWeShopArgueActivity,
					str, 0, true, false).getJsonObject("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			// The success flag and the message both come from the response's StatusInfo object.
			if (!localLoadResult.success)
			{
				// this runs on a worker thread without a Looper, so the toast is shown on the UI thread
				this.owner.activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						Toast.makeText(owner.activity, localLoadResult.message, Toast.LENGTH_SHORT).show();
					}
				});
			}
			else
				this.owner.activity.finish();
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			this.owner.activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(owner.activity, localException.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
