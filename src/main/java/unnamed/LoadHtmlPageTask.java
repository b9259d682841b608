/*
 * Loads an HTML page for an action item in the background and shows it in a BaseActivity or as an
 * inline view added to the caller's layout. Both the fetch arguments and the inline view type
 * depend on actionItem.uiControl. The constructor shows a spinner, so the task must be built on
 * the UI thread. loadHtmlPage stores its result in the htmlPageInfo field, which onPostExecute
 * reads. openMode 0 starts the activity, 1 starts it for a result, and a negative value embeds the
 * view; other positive values build the intent but start nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.component.LayoutRelative;
import com.zenvevan.www.client1305663.view.CommodityDetailPageView;
import com.zenvevan.www.client1305663.view.ContentShowView;
import com.zenvevan.www.client1305663.view.PersonDetailPageView;
import com.zenvevan.www.client1305663.view.WeiboDetailPageView;

public final class LoadHtmlPageTask extends AsyncTask
{
	private int openMode;
	private ActionItem actionItem;
	private String param;
	private Context context;
	private Intent intent;
	private HtmlPageInfo htmlPageInfo;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;
	private ProgressDialog progressDialog;

	public LoadHtmlPageTask(Context context, ActionItem actionItem, String param, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// A null param becomes empty so that actionParam plus param never ends in the text "null".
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
		return loadHtmlPage();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		HtmlPageInfo pageInfo = (HtmlPageInfo)result;
		// Both checks are needed. A null page means loadHtmlPage threw and has already shown its
		// error.
		if (this.htmlPageInfo != null && this.htmlPageInfo.result.success) {
			if (this.openMode >= 0)
			{
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("HtmlPageInfo", this.htmlPageInfo);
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
				// uiControl values 2, 3 and 301 get dedicated detail views. 0 and every unlisted
				// value fall back to ContentShowView.
				switch (this.actionItem.uiControl)
				{
					case 2:
					{
						CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(this.context);
						commodityDetailPageView.setLayoutParams(this.layoutParams);
						commodityDetailPageView.init((BaseActivity)this.context, this.actionItem, this.htmlPageInfo);
						this.layout.addView(commodityDetailPageView);
						break;
					}

					case 3:
					{
						WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(this.context);
						weiboDetailPageView.setLayoutParams(this.layoutParams);
						weiboDetailPageView.init((BaseActivity)this.context, this.actionItem, this.htmlPageInfo);
						this.layout.addView(weiboDetailPageView);
						break;
					}

					case 301:
					{
						PersonDetailPageView p =  new PersonDetailPageView(this.context);
						p.setLayoutParams(this.layoutParams);
						p.init((BaseActivity) this.context, this.actionItem, this.htmlPageInfo);
						this.layout.addView(p);
						break;
					}

					case 0:
					default:
					{
						ContentShowView contentShowView = new ContentShowView(this.context);
						contentShowView.setLayoutParams(this.layoutParams);
						contentShowView.init((BaseActivity)this.context, this.actionItem, this.htmlPageInfo);
						this.layout.addView(contentShowView);
						break;
					}
				}
			}
		}
		else if (this.htmlPageInfo != null) {
			// A page that loaded but reports failure passes its message and status object to
			// ActionLauncher.showError.
			ActionLauncher . showError((Activity)this.context, this.htmlPageInfo.result.message, this.htmlPageInfo.result);
		}
		progressDialog.dismiss();
		super.onPostExecute(pageInfo);
	}

	private HtmlPageInfo loadHtmlPage()
	{
		try
		{
			switch (actionItem.uiControl)
			{
				// Values 3, 301 and 2 request with an empty source id, a fixed width of 200 and
				// the final flag true. The default branch instead sends the source id, the stored
				// NoOptimize setting, a screen-based width and the flag false.
				case 3:
				case 301:
				{
					htmlPageInfo = AppHelper.fetchHtmlPage(context, actionItem.zid,
							actionItem.actionId, "", actionItem.actionParam + param, 1, 0, "", "", 200, actionItem,
							true);
					break;
				}

				case 2:
				{
					htmlPageInfo = AppHelper.fetchHtmlPage(context,
							actionItem.zid, actionItem.actionId, "", actionItem.actionParam + param,
							1, 0, "", "", 200, actionItem, true);
					break;
				}

				default:
				{
					DisplayMetrics dm = new DisplayMetrics();
					((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
					// The width leaves 40 pixels of margin, so a 720-pixel-wide display requests
					// 680. Only a display exactly 40 pixels wide yields 0, which falls back to
					// 280.
					int width = dm.widthPixels - 40;
					if (width == 0)
						width = 280;
					// NoOptimize is read from the private "htmlshow" preferences and is 0 when
					// never stored.
					int i = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
					htmlPageInfo = AppHelper.fetchHtmlPage(context, actionItem.zid,
							actionItem.actionId, actionItem.sourceId, actionItem.actionParam + param, 1, i, "", "",
							width, actionItem, false);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			progressDialog.dismiss();
			ActionLauncher.showError((Activity)context, e.getMessage(), null);
		}
		return htmlPageInfo;
	}
}
