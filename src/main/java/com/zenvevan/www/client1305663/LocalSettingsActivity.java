/*
 * Builds the notification settings screen in code rather than from XML. It points the preference
 * manager at the PREFS file and fills each preference from that same file before adding it. Every
 * preference is made non-persistent, so it writes nothing on change itself: the screen only shows
 * stored values and hands each change, together with the preference, to that preference's own
 * listener. Defaults apply only when a key is missing from the file.
 */
package com.zenvevan.www.client1305663;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BgNotificationChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Notification settings, kept in com.zenvevan.www.client1305663_preferences: background
 * notification on/off (bgnotification), check interval in minutes (interval), the hours between
 * which the app checks (starttime, endtime) and vibration (vibrate).
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * The file name used both by the preference manager and by the direct reads in onCreate, so
	 * what is shown and what is stored refer to one file.
	 */
	public static final String PREFS = "com.zenvevan.www.client1305663_preferences";
	//默认值：30分钟检查一次，8点到22点之间
	public static final String DEFAULT_INTERVAL = "30";
	/**
	 * Hour defaults are strings because ListPreference values are strings; they match the "0" to
	 * "23" values built in onCreate.
	 */
	public static final String DEFAULT_START = "8";
	public static final String DEFAULT_END = "22";

	//检查间隔的显示文字与取值（分钟）
	public String[] entries;
	/**
	 * Minutes per check, paired by position with entries; both arrays must keep the same length
	 * and order.
	 */
	public String[] entryValues = { "15", "30", "60" };

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any preference is created, so the manager works on the PREFS file instead of
		// the default one.
		getPreferenceManager().setSharedPreferencesName(PREFS);
		entries = new String[] { getString(R.string.interval15), getString(R.string.interval30),
				getString(R.string.interval60) };
		android.content.SharedPreferences prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);

		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

		CheckBoxPreference bgnotification = new CheckBoxPreference(this);
		bgnotification.setKey("bgnotification");
		bgnotification.setTitle(R.string.bgnotification);
		bgnotification.setPersistent(false);
		// With no stored value, the default comes from a string resource: on only when that
		// resource is exactly "1".
		bgnotification.setChecked(prefs.getBoolean("bgnotification", getString(R.string.BackgroundNotification).equals("1")));
		bgnotification.setSummary(bgnotification.isChecked() ? getString(R.string.turnon) : getString(R.string.turnoff));
		bgnotification.setOnPreferenceChangeListener(new BgNotificationChangeListener(this, bgnotification));
		screen.addPreference(bgnotification);

		ListPreference interval = new ListPreference(this);
		interval.setKey("interval");
		interval.setTitle(R.string.checkinterval);
		interval.setDialogTitle(R.string.checkinterval);
		interval.setPersistent(false);
		interval.setEntries(entries);
		interval.setEntryValues(entryValues);
		String value = prefs.getString("interval", DEFAULT_INTERVAL);
		interval.setValue(value);
		// findIndexOfValue gives -1 for a stored value outside the list, e.g. "45"; the summary
		// then falls back to entries[1], the 30-minute label, while the value itself stays "45".
		int index = interval.findIndexOfValue(value);
		interval.setSummary(entries[index < 0 ? 1 : index]);
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		screen.addPreference(interval);

		// Hours 0 to 23 serve as both labels and values, so start and end are whole hours stored
		// as text such as "8"; nothing here checks that start comes before end.
		String[] hours = new String[24];
		for (int i = 0; i < hours.length; i++) {
			hours[i] = String.valueOf(i);
		}
		ListPreference starttime = new ListPreference(this);
		starttime.setKey("starttime");
		starttime.setTitle(R.string.starttime);
		starttime.setDialogTitle(R.string.starttime);
		starttime.setPersistent(false);
		starttime.setEntries(hours);
		starttime.setEntryValues(hours);
		starttime.setValue(prefs.getString("starttime", DEFAULT_START));
		starttime.setSummary(starttime.getValue() + getString(R.string.oclock));
		starttime.setOnPreferenceChangeListener(new StartTimeChangeListener(this, starttime));
		screen.addPreference(starttime);

		ListPreference endtime = new ListPreference(this);
		endtime.setKey("endtime");
		endtime.setTitle(R.string.endtime);
		endtime.setDialogTitle(R.string.endtime);
		endtime.setPersistent(false);
		endtime.setEntries(hours);
		endtime.setEntryValues(hours);
		endtime.setValue(prefs.getString("endtime", DEFAULT_END));
		endtime.setSummary(endtime.getValue() + getString(R.string.oclock));
		endtime.setOnPreferenceChangeListener(new EndTimeChangeListener(this, endtime));
		screen.addPreference(endtime);

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.vibrate);
		vibrate.setPersistent(false);
		vibrate.setChecked(prefs.getBoolean("vibrate", false));
		vibrate.setSummary(vibrate.isChecked() ? getString(R.string.turnon) : getString(R.string.turnoff));
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		screen.addPreference(vibrate);

		setPreferenceScreen(screen);
		setTitle(R.string.noticesetting);
	}
}
