/*
 * Handles a change to the interval list: it finds the display label matching the new value, shows
 * it as the summary, saves the value under "interval" and, for the "http" push type, stops and
 * restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.zenvevan.www.client1305663.CheckNewService;
import com.zenvevan.www.client1305663.LocalSettingsActivity;
import com.zenvevan.www.client1305663.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public IntervalChangeListener(LocalSettingsActivity activity,
			ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// Only the first three entryValues are searched, and entries is read at the same index; a
		// value found at entryValues[1] shows entries[1].
		int len = 3;
		int i;
		for (i = 0; i < len; i++) {
			if (activity.entryValues[i].equals(newValue)) {
				break;
			}
		}
		this.preference.setSummary(activity.entries[i]);
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"com.zenvevan.www.client1305663_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		if (activity.getString(R.string.PushType).equals("http")) {
			// The restart runs after the commit above, so the new interval is already stored when
			// the service starts again.
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}
}
