package com.zenvevan.www.client1305663;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.CheckNewServiceBinder;
import unnamed.AppHelper;

/**
 * Background new-content check of PushType "http": while it runs, an alarm wakes
 * CheckAlarmReceiver every "interval" minutes (settings; 30 by default), the first time a minute
 * after the start. Stopping the service cancels the alarm.
 */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		schedule();
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(getAlarmIntent());
		AppHelper.log("CheckNewService", "stopped");
		super.onDestroy();
	}

	/** (Re)sets the repeating alarm from the current interval setting. */
	private void schedule() {
		long minutes = getIntervalMinutes();
		long interval = minutes * 60L * 1000L;
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + 60L * 1000L, interval, getAlarmIntent());
		AppHelper.log("CheckNewService", "checking every " + minutes + " minutes");
	}

	private long getIntervalMinutes() {
		String value = getSharedPreferences(LocalSettingsActivity.PREFS, Context.MODE_PRIVATE)
				.getString("interval", LocalSettingsActivity.DEFAULT_INTERVAL);
		try {
			long minutes = Long.parseLong(value.trim());
			return minutes > 0 ? minutes : Long.parseLong(LocalSettingsActivity.DEFAULT_INTERVAL);
		} catch (NumberFormatException e) {
			return Long.parseLong(LocalSettingsActivity.DEFAULT_INTERVAL);
		}
	}

	private PendingIntent getAlarmIntent() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), 0);
	}
}
