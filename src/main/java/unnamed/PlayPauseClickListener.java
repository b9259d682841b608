/*
 * Toggles playback of the activity's MediaPlayer on each click and swaps the button image to
 * match: a playing video is paused and shows the play icon, otherwise playback starts and the
 * pause icon is shown.
 */
package unnamed;

import android.view.View;

import com.zenvevan.www.client1305663.MediaPlayerActivity;
import com.zenvevan.www.client1305663.R;

public final class PlayPauseClickListener implements android.view.View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public PlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity){
		activity = mediaPlayerActivity;
	}
	
	@Override
	public final void onClick(View v) {
		// The player's own state picks the branch, so the listener keeps no flag that could drift
		// out of step.
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_play);
            MediaPlayerActivity.getPlayer(activity).pause();
        }
        else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.video_pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }
	}
}
