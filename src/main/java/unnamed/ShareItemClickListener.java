/*
 * Handles a tap on a share target. For types 1 and 2, when MyApplication.wxApi exists but
 * isWXAppInstalled() is false, a dialog shows msg_share_installwx instead. In every other case a
 * cancelable spinner dialog is stored on the activity and a ShareRequestTask starts on a new
 * thread for the tapped position.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	/**
	 * 共有項目選択時のイベントを処理します。
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,long id) {
		// Example: type 3 always proceeds; type 1 proceeds when wxApi is null or the app is
		// reported installed.
		if (!(((((ShareItem) ShareActivity.getShareItems(activity).get(position)).shareType == 1) || (((ShareItem) ShareActivity
				.getShareItems(activity).get(position)).shareType == 2))
				&& (MyApplication.wxApi != null) && (!MyApplication.wxApi.isWXAppInstalled()))) {
			// The dialog is stored on the activity so that ShareRequestTask can dismiss it from
			// its own thread.
			ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
			ShareActivity.getProgressDialog(activity).setCancelable(true);
			ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
			ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loadingstring1));
			ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
			ShareActivity.getProgressDialog(activity).show();
			new Thread(new ShareRequestTask(this,position)).start();
		}
		else{
			ShareActivity.showMessageDialog(activity, activity,activity.getString(R.string.msg_share_installwx));
		}
	}
}
