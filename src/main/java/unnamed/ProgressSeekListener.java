/*
 * Seeks the activity's MediaPlayer when the user moves the seek bar; progress changes made by code
 * are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.zenvevan.www.client1305663.MediaPlayerActivity;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
	
	public ProgressSeekListener(MediaPlayerActivity mediaPlayerActivity){
		activity = mediaPlayerActivity;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean edit) {
		// Only user drags seek; the timer's setProgress calls arrive with edit false and so never
		// feed back into seekTo.
		if (edit) {
			// Maps bar progress to milliseconds by proportion, e.g. progress 50 of max 100 on a
			// 120000 ms video seeks to 60000; the 1.0 factor keeps the division in floating point.
			int process = (int) (1.0 * progress / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration());
			MediaPlayerActivity.getPlayer(activity).seekTo(process);
			seekBar.setProgress(progress);
		}
	}
}
