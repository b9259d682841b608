/*
 * Opens ImageViewerActivity from a dialog button, passing the stored source id as the "SourceID"
 * extra. The dialog and button index are ignored, so every button using this listener does the
 * same thing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.ImageViewerActivity;

public final class ImageViewClickListener implements android.content.DialogInterface.OnClickListener {
	private Activity activity = null;
	private String sourceId = "";
	
	public ImageViewClickListener(Activity activity, String sourceId){
		this.activity = activity;
		this.sourceId = sourceId;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		activity.startActivity(intent);
	}
}
