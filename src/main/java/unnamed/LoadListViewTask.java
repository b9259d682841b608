/*
 * Loads a list for an action item in the background and shows it in a BaseActivity or as one of
 * several list views added to the caller's layout, chosen by actionItem.uiControl. The constructor
 * shows a spinner, so the task must be built on the UI thread. loadList stores the list in the
 * listInfo field, which onPostExecute reads. openMode 0 starts the activity, 1 starts it for a
 * result, and a negative value embeds a view; other positive values build the intent without
 * starting it.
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
import com.zenvevan.www.client1305663.view.CListFullView;
import com.zenvevan.www.client1305663.view.CListGalleryView;
import com.zenvevan.www.client1305663.view.CListGridImgTxtView;
import com.zenvevan.www.client1305663.view.CListGridView;
import com.zenvevan.www.client1305663.view.CListMapView;
import com.zenvevan.www.client1305663.view.CListView;
import com.zenvevan.www.client1305663.view.CShakeView;

public final class LoadListViewTask extends AsyncTask
{
	private int openMode;
	private ActionItem actionItem;
	private String param;
	private Context context;
	private Intent intent;
	private ListInfo listInfo;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private InnerItem innerItem;
	private ProgressDialog progressDialog;

	public LoadListViewTask(Context context, ActionItem actionItem, String param, int openMode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// param is stored as given, null included, and reaches AppHelper.fetchList unchanged.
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
		return loadList();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		ListInfo info = (ListInfo)result;
		// The list is shown only if it loaded, succeeded and holds at least one item or entry. A
		// successful but empty list falls to the else branch and shows its status message as an
		// error.
		if (this.listInfo != null &&
				this.listInfo.result.success &&
				(this.listInfo.items.size() > 0 ||
						this.listInfo.entries.size() > 0)) {
			if (this.openMode >= 0)
			{
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("ListInfo", this.listInfo);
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
				// uiControl picks the view: 1 grid, 2 gallery, 3 image-and-text grid and 4 full
				// view. 5, 6 and any unlisted value get CListView, 10 depends on a resource flag,
				// and 11, 12, 18 and 19 get CShakeView.
				switch (this .actionItem.uiControl)
				{
					case 1:
					{
						CListGridView gridView = new CListGridView(this.context);
						gridView . setLayoutParams(this.layoutParams);
						gridView . init((BaseActivity)this.context, this.actionItem, this.listInfo);
						this.layout . addView(gridView);
						break;
					}

					case 2:
					{
						CListGalleryView galleryView = new CListGalleryView(this.context);
						galleryView . setLayoutParams(this.layoutParams);
						galleryView . init((BaseActivity)this.context, this.actionItem, this.listInfo);
						this.layout . addView(galleryView);
						break;
					}

					case 3:
					{
						CListGridImgTxtView gridImgTxtView = new CListGridImgTxtView(this.context);
						gridImgTxtView . setLayoutParams(this.layoutParams);
						gridImgTxtView . init((BaseActivity)this.context, this.actionItem, this.listInfo);
						this.layout . addView(gridImgTxtView);
						break;
					}

					case 4:
					{
						CListFullView fullView = new CListFullView(this.context);
						fullView . setLayoutParams(this.layoutParams);
						fullView . init((BaseActivity)this.context, this.actionItem, this.listInfo);
						this.layout  . addView(fullView);
						break;
					}

					case 5:
					{
						CListView listView1 = new CListView(this.context);
						listView1  . setLayoutParams(this.layoutParams);
						listView1  . init((BaseActivity)this.context, this.actionItem, this.listInfo);
						this.layout .addView(listView1);
						break;
					}

					case 10:
					{
						// The map view is used only when the showMap string resource is exactly
						// "1"; any other value shows the plain list. CListMapView receives the
						// list but not the action item.
						if (this.context . getString(R.string.showMap).equals("1"))
						{
							CListMapView listMapView = new CListMapView(this.context);
							listMapView .setLayoutParams(this.layoutParams);
							listMapView .init((BaseActivity)this.context, this.listInfo);
							this.layout .addView(listMapView);
						}
						else
						{
							CListView listView = new CListView(this.context);
							listView . setLayoutParams(this.layoutParams);
							listView . init((BaseActivity)this.context, this.actionItem, this.listInfo);
							this.layout .addView(listView);
						}
						break;
					}

					case 6:
					{
						CListView listView = new CListView(this.context);
						listView . setLayoutParams(this.layoutParams);
						listView . init((BaseActivity)this.context, this.actionItem, this.listInfo);
						this.layout . addView(listView);
						break;
					}

					case 11:
					case 12:
					case 18:
					case 19:
					{
						CShakeView shakeView = new CShakeView(this.context);
						shakeView . setLayoutParams(this.layoutParams);
						// CShakeView gets only the action item, not the fetched list, even though
						// reaching it needs a successful, non-empty load.
						shakeView . init((BaseActivity)this.context, this.actionItem);
						this.layout . addView(shakeView);
						break;
					}
					default:
					{
						CListView listView2 = new CListView(this.context);
						listView2 . setLayoutParams(this.layoutParams);
						listView2 . init((BaseActivity)this.context, this.actionItem, this.listInfo);
						this.layout . addView(listView2);
						break;
					}
				}
			}
		} else if (this.listInfo != null) {
			// A loaded list that fails the check above passes its message and status object to
			// ActionLauncher.showError.
			ActionLauncher . showError((Activity)this.context, listInfo.result.message, listInfo.result);
		}
		progressDialog.dismiss();
		super.onPostExecute(info);
	}

	private ListInfo loadList()
	{
		try
		{
			// If fetchList throws, listInfo stays null and the error is reported here, so
			// onPostExecute only dismisses the spinner.
			listInfo = AppHelper . fetchList(context, actionItem, param, 1, 0, false);
		}
		catch (Exception e)
		{
			e .printStackTrace();
			progressDialog . dismiss();
			ActionLauncher . showError((Activity)context,
				e .getMessage(), null);
		}
		return listInfo;
	}
}
