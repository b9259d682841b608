/*
 * Opens ImageViewerActivity from a dialog button, passing the stored source id as the "SourceID"
 * extra. It starts the activity from a Context rather than an Activity, and ignores which button
 * was pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenvevan.www.client1305663.ImageViewerActivity;

public final class ImageViewerClickListener implements android.content.DialogInterface.OnClickListener {
	private Context context = null;
	private String sourceId = "";
	
	public ImageViewerClickListener(Context context, String sourceId){
		this.context = context;
		this.sourceId = sourceId;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(context, ImageViewerActivity.class);
		intent.putExtra("SourceID", sourceId);
		context.startActivity(intent);
	}
}
