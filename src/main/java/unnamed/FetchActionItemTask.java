/*
 * Fetches one action item by id in the background and launches it when it arrives. The constructor
 * shows a cancelable spinner at once, so the task must be built on the UI thread. execute takes
 * the id as its first parameter. onPostExecute dismisses the spinner and hands a non-null item to
 * ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvevan.www.client1305663.R;

final class FetchActionItemTask extends AsyncTask
{
	private ProgressDialog progressDialog = null;
	private Activity activity = null;

	public FetchActionItemTask(Activity activity)
	{
		this.activity = activity;
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				// cancel(false) lets the request run on, but AsyncTask then skips onPostExecute,
				// so a cancelled fetch never launches anything.
				FetchActionItemTask.this.cancel(false);
			}
		});
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return fetchActionItem(params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		ActionItem actionItem = (ActionItem)result;
		this.progressDialog.dismiss();
		if (actionItem != null)
			ActionLauncher .launch(this.activity, actionItem, null);
	}

	private ActionItem fetchActionItem(Object... param)
	{
		ActionItem result = null;
		try
		{
			Activity activity = this.activity;
			String aiid = param[0].toString();
			String url = ServerConfig.baseUrl(activity, "");
			    url += "/content/Share2ActionItem";
			    // Example: base B, pageExt v and id 42 give
			    // B/content/Share2ActionItem.v?AIID=42, followed by whatever commonParams appends.
			    url += "." + ServerConfig.pageExt + "?AIID=" + aiid
			    + ServerConfig.commonParams(activity);
			JsonObject json = HttpClient . request(activity, url, 0, true, false);
			ActionItemResponse parser = new ActionItemResponse(json);
			result = parser.actionItem;
		}
		catch (Exception localError)
		{
			Log.e("FetchActionItemTask", "Failed to fetch action item", localError);
			result = null;
		}
		return result;
	}
}
