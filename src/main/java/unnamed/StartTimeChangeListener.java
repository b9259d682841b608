/*
 * Start-time counterpart of the end-time handler: it shows the chosen value followed by the
 * "oclock" text as the summary and saves the raw string under "starttime".
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.zenvevan.www.client1305663.LocalSettingsActivity;
import com.zenvevan.www.client1305663.R;

public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public StartTimeChangeListener(LocalSettingsActivity activity,
			ListPreference starttime) {
		this.activity = activity;
		this.preference = starttime;
	}
	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		this.preference.setSummary((String) newValue
				+ activity.getString(R.string.oclock));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"com.zenvevan.www.client1305663_preferences", 0).edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		// true lets the ListPreference keep the new value.
		return true;
	}
}
