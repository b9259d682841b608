/*
 * Fetches goods details through AppHelper.fetchGoods in doInBackground, then on the UI thread
 * either reports an error or shows the page. The constructor shows a spinner progress dialog at
 * once, so the task must be created on the UI thread; onPostExecute dismisses the dialog on every
 * outcome. There are two error paths: an exception leaves the result null with its message in
 * error, and a parsed answer that is unsuccessful or lacks detail shows its own status message.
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
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;

/**
 * Loads a goods detail page (ActionItem type 202). mode 0 opens it in a new BaseActivity, mode 1
 * does so for a result (request 60234), a negative mode adds the page to container (sub tab).
 */
public final class ShopItemLoadTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private ProgressDialog progressDialog;
	/**
	 * Written in doInBackground and read in onPostExecute, which AsyncTask runs after
	 * doInBackground returns.
	 */
	private String error;

	public ShopItemLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return AppHelper.fetchGoods(context, item);
		} catch (Exception e) {
			e.printStackTrace();
			// String.valueOf turns a null message into the text "null", so showError never gets
			// null from this path.
			error = String.valueOf(e.getMessage());
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		progressDialog.dismiss();
		GoodsInfo info = (GoodsInfo) result;
		// A null result means fetchGoods threw; the cast above accepts null.
		if (info == null) {
			ActionLauncher.showError((Activity) context, error, null);
		} else if (!info.status.success || info.detail == null) {
			ActionLauncher.showError((Activity) context, info.status.message, info.status);
		} else if (mode >= 0) {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("WeShopItemInfo", info);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.sourceId);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", innerItem);
			// With FLAG_ACTIVITY_NO_HISTORY, the opened page is not kept on the back stack once
			// the user leaves it.
			if (!item.keepHistory) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			if (mode == 0) {
				context.startActivity(intent);
			} else if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			}
		} else {
			// Negative mode builds the page in place, so context must be a BaseActivity and
			// container must not be null.
			WeShopDetailPageView page = new WeShopDetailPageView(context);
			page.setLayoutParams(layoutParams);
			page.bind((BaseActivity) context, item, info);
			container.addView(page);
		}
		super.onPostExecute(result);
	}
}
