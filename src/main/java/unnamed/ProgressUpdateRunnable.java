/*
 * Refreshes the time label and the seek bar from the player's current position, but only while the
 * player is playing.
 */
package unnamed;

import com.zenvevan.www.client1305663.MediaPlayerActivity;

final class ProgressUpdateRunnable implements Runnable {
	
	private ProgressTimerTask parent;
	
	ProgressUpdateRunnable(ProgressTimerTask parent){
		this.parent = parent;
	}
	
	@Override
	public final void run() {
        if (MediaPlayerActivity.getPlayer(parent.parent.activity).isPlaying()) {
        	float pos = MediaPlayerActivity.getPlayer(parent.parent.activity).getCurrentPosition();
        	int duration = MediaPlayerActivity.getPlayer(parent.parent.activity).getDuration();

            // The label reads as position / duration, both formatted by
            // MediaPlayerActivity.formatTime.
            MediaPlayerActivity.getTimeText(parent.parent.activity).setText(MediaPlayerActivity.formatTime((int)pos)+" / " +MediaPlayerActivity.formatTime(duration));
            // pos is a float, so pos/duration stays fractional; e.g. 30000 of 120000 ms on a bar
            // with max 100 sets progress 25.
            MediaPlayerActivity.getSeekBar(parent.parent.activity).setProgress((int)(pos/duration*MediaPlayerActivity.getSeekBar(parent.parent.activity).getMax()));
        }
	}
}
