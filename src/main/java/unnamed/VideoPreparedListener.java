/*
 * Once the video is prepared, hides the loading view, shows the time text, sets the title, starts
 * playback and schedules a ProgressTimerTask on the activity's scheduler every 1000 ms after an
 * initial 1000 ms delay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.zenvevan.www.client1305663.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity; 
	
	public VideoPreparedListener(MediaPlayerActivity mediaPlayerActivity){
		activity = mediaPlayerActivity;
	}
	
	@Override
	public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeText(activity).setVisibility(View.VISIBLE);
        
        MediaPlayerActivity.getTitleText(activity).setText("film");
        mp.start();
        
        // Scheduled after start and at a fixed rate, so once a second the seek bar and time label
        // catch up with playback.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTimerTask(this),1000, 1000, TimeUnit.MILLISECONDS);
	}
}
