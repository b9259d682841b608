/*
 * Handles the vibrate checkbox: the summary switches between the turn-on and turn-off strings, and
 * the new value is committed under "vibrate".
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.zenvevan.www.client1305663.LocalSettingsActivity;
import com.zenvevan.www.client1305663.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public VibrateChangeListener(LocalSettingsActivity activity,
			CheckBoxPreference vibrate) {
		this.activity = activity;
		this.preference = vibrate;
	}
	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		this.preference
				.setSummary((Boolean) newValue ? activity
						.getString(R.string.turnon) : activity
						.getString(R.string.turnoff));
		SharedPreferences preferences = activity.getSharedPreferences(
				"com.zenvevan.www.client1305663_preferences", 0);
		// commit writes synchronously, so the value is stored before true lets the checkbox keep
		// it.
		preferences.edit().putBoolean("vibrate", (Boolean) newValue).commit();
		return true;
	}
}
