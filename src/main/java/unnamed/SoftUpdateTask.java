package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;

/**
 * "Update software": asks the server for a newer version of this build (SoftUpdate with the
 * version code). An answer with a URL offers to download it in the browser; otherwise the
 * server's message (or "up to date") is shown.
 */
final class SoftUpdateTask extends AsyncTask implements DialogInterface.OnClickListener {
	private Activity activity;
	private ProgressDialog progressDialog;
	private UrlResponse response;
	private Exception error;

	SoftUpdateTask(Activity activity) {
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			String url = ServerConfig.baseUrl(activity, "") + "/content/SoftUpdate." + ServerConfig.pageExt
					+ "?VersionCode=" + versionCode + ServerConfig.commonParams(activity);
			response = new UrlResponse(HttpClient.request(activity, url, 0, false, true));
		} catch (Exception e) {
			error = e;
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		progressDialog.dismiss();
		if (response == null) {
			Toast.makeText(activity, activity.getString(R.string.wrong) + ": "
					+ (error == null ? "" : error.getMessage()), Toast.LENGTH_LONG).show();
			return;
		}
		String message = response.statusInfo.message == null ? "" : response.statusInfo.message;
		if (response.statusInfo.success && !response.url.equals("")) {
			new AlertDialog.Builder(activity)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.updatesoftware)
					.setMessage(message.equals("") ? activity.getString(R.string.updatefound) : message)
					.setPositiveButton(R.string.ensure, this)
					.setNegativeButton(R.string.cancel, null)
					.show();
		} else {
			Toast.makeText(activity, message.equals("") ? activity.getString(R.string.noupdate) : message,
					Toast.LENGTH_LONG).show();
		}
	}

	/** OK of the update dialog: the new version's URL opens in the browser. */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppHelper.getImageUrl(activity, response.url, 0, 0)));
		activity.startActivity(intent);
	}
}
