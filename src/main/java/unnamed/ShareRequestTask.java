/*
 * Runs one share request on a worker thread. A loading flag on the activity, tested and set under
 * the activity's lock, lets only one request run at a time; a second tap returns at once. The task
 * reads the action item, title, image URL and description from the activity, calls the share
 * endpoint and stores the reply as the activity's share helper. Success opens BaseActivity with
 * that reply and finishes the share screen; a refusal or exception clears the flag and posts a
 * dialog through the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable {

	final ShareItemClickListener parent;

	private int itemIndex;
	
	ShareRequestTask(ShareItemClickListener parent, int itemIndex){
		this.parent = parent;
		
		this.itemIndex = itemIndex;
	}

	@Override
	public final void run() {
		try {
			// The check and the set happen in one synchronized block, so two threads cannot both
			// see loading as false.
			synchronized (parent.activity) {
				if (!(ShareActivity.isLoading(parent.activity)))
					ShareActivity.setLoading(parent.activity, true);
				else
					return;
			}

			ShareActivity activity = parent.activity;
			Context context = parent.activity.getBaseContext();
			String actionItem = ShareActivity.getActionItem(parent.activity).toParamString();
			String title = ShareActivity.getTitle(parent.activity);
			int sharetype = ((ShareItem) ShareActivity.getShareItems(parent.activity).get(itemIndex)).shareType;
			String imgurl = ShareActivity.getImageUrl(parent.activity);
			String description = ShareActivity.getDescription(parent.activity);

			// Every part is URL-encoded. The common parameters come last.
			String url = ServerConfig.baseUrl(context, "")
					+ "/content/share2aiidnew."+ServerConfig.pageExt+"?ActionItem=" + URLEncoder.encode(actionItem)
					+ "&title=" + URLEncoder.encode(title) + "&sharetype="
					+ String.valueOf(sharetype) + "&imgurl="
					+ URLEncoder.encode(imgurl) + "&description=" + URLEncoder.encode(description)
					+ ServerConfig.commonParams(context);
			// The parsed reply is stored first, because the success branch passes it on and
			// ShareSuccessRunnable later reads its message from the activity.
			ShareActivity.setShareHelper(activity, new ApiFormInfo(
					HttpClient.request(context, url, 0, true, false)));
			if (ShareActivity.getShareHelper(parent.activity).result.success) {
				Intent intent = new Intent(parent.activity.getBaseContext(), BaseActivity.class);
		        ActionItem action=new ActionItem();
		        action.type=3;
				intent.putExtra("ActionItem", action);
				intent.putExtra("ApiFormShowList", ShareActivity.getShareHelper(parent.activity));
				// ShareType repeats the tapped item's type for the opened screen.
				intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(parent.activity).get(itemIndex)).shareType);
				parent.activity.startActivity(intent);
				ShareActivity.getProgressDialog(parent.activity).dismiss();
				parent.activity.finish();
			} 
			else {
				// Clearing the flag lets a later tap start a new request after a refusal.
				ShareActivity.setLoading(parent.activity, false);
				ShareActivity.getHandler(parent.activity).post(
						new ShareSuccessRunnable(this));
			}
		} catch (Exception e) {
			// The catch also covers failures while building the URL, and it always clears the flag
			// so that a later tap can run.
			ShareActivity.getProgressDialog(parent.activity).dismiss();
			ShareActivity.setLoading(parent.activity, false);
			ShareActivity.getHandler(parent.activity).post(
					new ShareErrorRunnable(this, e));

			e.printStackTrace();
		}
	}
}
