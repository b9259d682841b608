/*
 * Dialog button listener that hands the stored url to whichever app handles ACTION_VIEW for it,
 * for example a browser for an http link.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenUrlClickListener implements android.content.DialogInterface.OnClickListener {
	private String url = "";
	private Activity activity;
	
	public OpenUrlClickListener(String url, Activity activity){
		this.url = url;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		intent.setData(Uri.parse(this.url));
		// If no installed app handles the parsed Uri, startActivity throws
		// ActivityNotFoundException.
		activity.startActivity(intent);
	}
}
