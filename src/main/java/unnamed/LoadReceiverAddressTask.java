/*
 * Loads the receiver address list in the background and shows it in a BaseActivity or as a
 * WeShopReceiverAddressMgtView added to the caller's layout. The constructor shows a spinner, so
 * the task must be built on the UI thread. loadReceiverAddress stores the list in the receiverInfo
 * field, which onPostExecute reads. openMode 0 starts the activity, 1 starts it for a result, and
 * a negative value embeds the view; other positive values build the intent without starting it.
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
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

public final class LoadReceiverAddressTask extends AsyncTask
{
	private int openMode;
	private ActionItem actionItem;
	private Context context;
	private Intent intent;
	private LayoutRelative layout;
	private ReceiverList receiverInfo;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;
	private ProgressDialog progressDialog;

	/**
	 * No request parameter is taken; the action item only supplies intent extras and plays no part
	 * in the fetch.
	 */
	public LoadReceiverAddressTask(Context context, ActionItem actionItem, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;

		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadReceiverAddress();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// This is the same object as the receiverInfo field and is only passed on to the
		// superclass.
		ReceiverList receiverInfo2 = (ReceiverList)result;
		if (this.receiverInfo != null && this.receiverInfo.result.success) {
			if (this.openMode >= 0)
			{
				intent = new Intent(this.context, BaseActivity.class);
				intent . putExtra("ReceiverInfo", this.receiverInfo);
				intent . putExtra("ActionItem", this.actionItem);
				intent . putExtra("ZID", this.actionItem . zid);
				intent . putExtra("ActionID", this.actionItem . actionId);
				intent . putExtra("SourceID", this.actionItem . sourceId);
				intent . putExtra("ActionParam", this.actionItem . actionParam);
				intent . putExtra("InnerItem", this.innerItem);
				// Without keepHistory the opened activity is finished once the user navigates away
				// from it.
				if (!this.actionItem.keepHistory)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (this.openMode == 0)
					this.context.startActivity(this.intent);
				else if (this.openMode == 1)
					((Activity)this.context).startActivityForResult(this.intent, 60234);
			}
			else
			{
				WeShopReceiverAddressMgtView weShopReceiverAddressMgtView = new WeShopReceiverAddressMgtView(this.context);
				weShopReceiverAddressMgtView . setLayoutParams(this.layoutParams);
				// The embedded view receives only the fetched list; neither the action item nor
				// innerItem is passed to it.
				weShopReceiverAddressMgtView . init((BaseActivity)this.context, this.receiverInfo);
				this.layout . addView(weShopReceiverAddressMgtView);
			}
		}
		else if (this.receiverInfo != null) {
			ActionLauncher . showError((Activity)this.context, this.receiverInfo.result.message, this.receiverInfo.result);
		}
		progressDialog.dismiss();
		super.onPostExecute(receiverInfo2);
	}

	private ReceiverList loadReceiverAddress()
	{
		try
		{
			receiverInfo = AppHelper . fetchReceiverAddress(context);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			progressDialog.dismiss();
			ActionLauncher . showError((android.app.Activity)context, e . getMessage(), null);
		}
		return receiverInfo;
	}
}
