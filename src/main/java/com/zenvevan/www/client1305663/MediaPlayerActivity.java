/*
 * Plays a video from a URL taken from the intent. onCreate resolves the URL and sets up the
 * controls and a MediaPlayer with its data source, then waits for the surface. surfaceCreated
 * attaches the display and starts asynchronous preparation, whose completion goes to
 * VideoPreparedListener. Failures at prepare time or from the player end in onError, which hides
 * the loading view. Listeners outside the class reach the player, views, handler and scheduler
 * through the static getters, and onDestroy stops the scheduler and handler before releasing the
 * player.
 */
package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.AppHelper;
import unnamed.PlayPauseClickListener;
import unnamed.ProgressSeekListener;
import unnamed.VideoPreparedListener;

/**
 * Video player. The media URL is extra "url" (or "SourceID", or the Url of extra "ActionItem").
 * A loading view shows until the video is prepared; then it plays with a play/pause button, a
 * seek bar and "position / duration", refreshed every second.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnErrorListener {
	private Handler handler = new Handler();
	private MediaPlayer player;
	/**
	 * One background thread for timed work; shutdownNow in onDestroy cancels it.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	private View loadingView;
	private TextView titleText;
	private TextView timeText;
	private SeekBar seekBar;
	private ImageView playButton;

	private String mediaUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mediaplayer);

		loadingView = findViewById(R.id.video_loading);
		titleText = (TextView) findViewById(R.id.video_title);
		timeText = (TextView) findViewById(R.id.video_time);
		seekBar = (SeekBar) findViewById(R.id.video_seekbar);
		playButton = (ImageView) findViewById(R.id.video_playbutton);
		timeText.setVisibility(View.INVISIBLE);
		// Progress runs 0 to 100 rather than in milliseconds.
		seekBar.setMax(100);
		seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		playButton.setImageResource(R.drawable.video_pause);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.video_close).setOnClickListener(new CloseClickListener(this));

		mediaUrl = getMediaUrl();
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(new VideoPreparedListener(this));
		player.setOnErrorListener(this);
		try {
			// If this throws, the error is only logged and toasted; the player then has no source,
			// so prepareAsync in surfaceCreated throws too, and that path calls onError.
			player.setDataSource(mediaUrl);
		} catch (Exception e) {
			AppHelper.log("MediaPlayerActivity", "bad media url " + mediaUrl + ": " + e.getMessage());
			Toast.makeText(this, getString(R.string.wrong) + ": " + mediaUrl, Toast.LENGTH_LONG).show();
		}
		SurfaceView surface = (SurfaceView) findViewById(R.id.video_surface);
		// Preparation waits for this callback because the player is given the surface holder
		// before prepareAsync.
		surface.getHolder().addCallback(this);
	}

	private String getMediaUrl() {
		// Lookup order is "url", then "SourceID", then the url of the "ActionItem" extra; a null
		// or empty value moves to the next. If none is found the result is an empty string, which
		// still goes through AppHelper.getImageUrl.
		String url = getIntent().getStringExtra("url");
		if (url == null || url.equals("")) {
			url = getIntent().getStringExtra("SourceID");
		}
		if (url == null || url.equals("")) {
			ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
			url = item == null ? "" : item.url;
		}
		return AppHelper.getImageUrl(this, url == null ? "" : url, 0, 0);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			player.setDisplay(holder);
			player.prepareAsync();
		} catch (Exception e) {
			AppHelper.log("MediaPlayerActivity", "cannot prepare " + mediaUrl + ": " + e.getMessage());
			// onError is called only while loading is still shown; once the loading view is gone,
			// a failure is just logged.
			if (loadingView.getVisibility() == View.VISIBLE) {
				onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/** A media error ends the loading with a message. */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		loadingView.setVisibility(View.GONE);
		Toast.makeText(this, getString(R.string.wrong) + ": " + what + "/" + extra, Toast.LENGTH_LONG).show();
		// True marks the error as handled, so the player does not go on to call an
		// OnCompletionListener.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a playing video is paused, and the button then shows the play image to match.
		if (player.isPlaying()) {
			player.pause();
			playButton.setImageResource(R.drawable.video_play);
		}
	}

	@Override
	protected void onDestroy() {
		// The scheduler and handler are stopped first, so no queued task reaches the player after
		// release.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	/** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
	public static String formatTime(int ms) {
		// Example: 3725000 ms gives 3725 s, hours 1, minutes 62 % 60 = 2 and seconds 5, so
		// "1:02:05"; 75000 ms gives "01:15". Locale.US keeps the digits ASCII.
		int seconds = ms / 1000;
		int hours = seconds / 3600;
		int minutes = (seconds / 60) % 60;
		seconds = seconds % 60;
		if (hours > 0) {
			return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format(Locale.US, "%02d:%02d", minutes, seconds);
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}
}
