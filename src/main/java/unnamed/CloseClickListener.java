/*
 * Finishes the stored MediaPlayerActivity whenever the bound view is clicked, so a tap closes the
 * player screen.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.MediaPlayerActivity;

public final class CloseClickListener implements android.view.View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public CloseClickListener(MediaPlayerActivity mediaPlayerActivity){
		activity = mediaPlayerActivity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
