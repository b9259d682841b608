/*
 * Shares a text through the system chooser. execute receives the text as params[0] and the subject
 * as params[1]. onPostExecute dismisses the spinner and builds the plain-text intent.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.zenvevan.www.client1305663.R;

final class TextShareTask extends AsyncTask
{
	private ProgressDialog progressDialog = null;
	private Activity activity = null;
	private String subject = "";

	public TextShareTask(Activity activity)
	{
		this.activity = activity;
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(true);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return fetchShareText(params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		String shareText = (String)result;
		this.progressDialog.dismiss();
		// An empty text, including the one produced by missing or null parameters, shares nothing.
		if (!shareText.equals("")) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.share2u) + this.subject);
			// The body is held to 140 characters by cutting the subject. If the message prefix
			// plus the text is 100 characters, the subject keeps at most 40. If they exceed 140,
			// length is negative and the subject is dropped entirely.
			int length = 140 - (this.activity.getString(R.string.messagestring1) + shareText).length();
			String text = length < this.subject.length() ? this.subject.substring(0, Math.max(length, 0)) : this.subject;
			sendIntent.putExtra(Intent.EXTRA_TEXT, text + this.activity.getString(R.string.messagestring1) + shareText);
			this.activity.startActivity(Intent.createChooser(sendIntent, this.activity.getString(R.string.sendmail)));
		}
	}

	private String fetchShareText(Object... param)
	{
		String result = "";
		try
		{
			// A missing or null parameter throws here, leaving the text empty.
			this.subject = param[1].toString();
			result = param[0].toString();
		}
		catch (Exception e) {
			result = "";
		}
		return result;
	}
}
