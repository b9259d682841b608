package com.zenvevan.www.client1305663;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.AppHelper;
import unnamed.NewContentCheckThread;

/**
 * Woken by CheckNewService's alarm: between the start and end hour of the settings it checks
 * the server for new content on a worker thread, which posts the notification.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	//未查看的新消息数
	public static int newMessageCount = 0;

	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = context.getSharedPreferences(LocalSettingsActivity.PREFS, Context.MODE_PRIVATE);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		if (!isInHours(hour, prefs.getString("starttime", LocalSettingsActivity.DEFAULT_START),
				prefs.getString("endtime", LocalSettingsActivity.DEFAULT_END))) {
			AppHelper.log("CheckNewService", "out of hours: " + hour);
			return;
		}
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context.getApplicationContext()).start();
	}

	/**
	 * Whether hour lies from start up to end (end not included); when start is after end the
	 * span goes over midnight, and equal hours mean the whole day.
	 */
	public static boolean isInHours(int hour, String start, String end) {
		int from;
		int to;
		try {
			from = Integer.parseInt(start.trim());
			to = Integer.parseInt(end.trim());
		} catch (Exception e) {
			return true;
		}
		if (from == to) {
			return true;
		}
		if (from < to) {
			return hour >= from && hour < to;
		}
		return hour >= from || hour < to;
	}
}
