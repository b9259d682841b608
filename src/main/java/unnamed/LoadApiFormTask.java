/*
 * Loads an API form for an action item in the background and then shows it, either in a new
 * BaseActivity or as an ActionView added to the caller's layout. The constructor shows a spinner,
 * so the task must be built on the UI thread. loadForm stores the form in the result field, which
 * onPostExecute reads. openMode chooses the route: 0 starts the activity, 1 starts it for a
 * result, and a negative value embeds the view.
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
import com.zenvevan.www.client1305663.view.ActionView;

public final class LoadApiFormTask extends AsyncTask
{
	private int openMode;
	private ActionItem actionItem;
	private String param;
	private Context context;
	private Intent intent;
	private ApiFormInfo result;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;
	private int shareType;
	private ProgressDialog progressDialog;

	public LoadApiFormTask(Context context, ActionItem actionItem, String param, int shareType, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		// A null param becomes empty so the concatenation in loadForm never appends the text
		// "null"; actionParam "a=1" with param "&b=2" requests "a=1&b=2".
		this.param = param == null ? "" : param;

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
		return loadForm();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		ApiFormInfo formInfo = (ApiFormInfo)result;
		if (this.result != null && this.result.result.success) {
			if (this.openMode >= 0)
			{
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ApiFormShowList", this.result);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				intent.putExtra("ShareType", shareType);
				// Without keepHistory the opened activity is finished once the user navigates away
				// from it.
				if (!actionItem.keepHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (this.openMode == 0)
					context.startActivity(intent);
				else if (this.openMode == 1)
					((Activity)context).startActivityForResult(intent, 60234);
			}
			else
			{
				ActionView actionView = new ActionView(context);
				actionView . setLayoutParams(layoutParams);
				actionView . init((BaseActivity)context, actionItem, this.result, 0);
				layout . addView(actionView);
			}
		}
		else if (this.result != null) {
			ActionLauncher . showError((Activity)context, this.result.result.message, this.result.result);
		}
		progressDialog.dismiss();
		super.onPostExecute(formInfo);
	}

	private ApiFormInfo loadForm()
	{
		try {
			result = AppHelper . fetchAction(context,
					actionItem.zid,
					actionItem.actionId,
					actionItem.sourceId,
					actionItem.actionParam + param,
					actionItem, false);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog . dismiss();
			ActionLauncher . showError((Activity)context, e . getMessage(), null);
		}
		return result;
	}
}
