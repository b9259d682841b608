/*
 * Handles a change to the end-time list preference by showing the chosen value followed by the
 * localized "oclock" text as the summary and saving the raw string under "endtime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.zenvevan.www.client1305663.LocalSettingsActivity;
import com.zenvevan.www.client1305663.R;

public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;
	public EndTimeChangeListener(LocalSettingsActivity activity,
			ListPreference endtime) {
		this.activity = activity;
		this.preference = endtime;
	}
	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		// The summary is plain concatenation, so a chosen value of "22" shows as "22" directly
		// followed by the suffix text.
		this.preference.setSummary((String) newValue
				+ activity.getString(R.string.oclock));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"com.zenvevan.www.client1305663_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		// true lets the ListPreference keep the new value.
		return true;
	}
}
