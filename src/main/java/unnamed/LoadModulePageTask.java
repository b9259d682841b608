/*
 * Loads a module page template for an action item in the background and shows it in a BaseActivity
 * or as a ModulePageView added to the caller's layout. The constructor shows a spinner, so the
 * task must be built on the UI thread. loadModulePage stores the template in the modulePage field,
 * whose statusInfo decides success. openMode 0 starts the activity, 1 starts it for a result, and
 * a negative value embeds the view; other positive values start nothing.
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
import com.zenvevan.www.client1305663.view.ModulePageView;

public final class LoadModulePageTask extends AsyncTask
{
	private int openMode;
	private ActionItem actionItem;
	private String param;
	private Context context;
	private Intent intent;
	private PageTemplate modulePage;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;
	private ProgressDialog progressDialog;

	public LoadModulePageTask(Context context, ActionItem actionItem, String param, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.param = param;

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
		return loadModulePage();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// This local shadows the field of the same name. Both refer to the object loadModulePage
		// returned, and the checks below read the field.
		PageTemplate modulePage = (PageTemplate)result;
		if (this.modulePage != null && this.modulePage.statusInfo.success) {
			if (this.openMode >= 0)
			{
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("ModulePage", this.modulePage);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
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
				ModulePageView modulePageView = new ModulePageView(this.context);
				modulePageView.setLayoutParams(this.layoutParams);
				modulePageView.init((BaseActivity)this.context, this.actionItem, this.modulePage);
				this.layout.addView(modulePageView);
			}
		}
		else if (this.modulePage != null) {
			ActionLauncher . showError((Activity)this.context, this.modulePage.statusInfo.message, this.modulePage.statusInfo);
		}
		progressDialog.dismiss();
		super.onPostExecute(modulePage);
	}

	private PageTemplate loadModulePage()
	{
		try {
			// The page is chosen by modulePageId rather than zid and actionId. A null param counts
			// as empty here, so actionParam "a=1" with a null param requests "a=1".
			modulePage = AppHelper . fetchModulePage(context, actionItem.modulePageId, actionItem.actionParam + (param == null ? "" : param));
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog . dismiss();
			ActionLauncher . showError((Activity)context, e . getMessage(), null);
		}
		return modulePage;
	}
}
