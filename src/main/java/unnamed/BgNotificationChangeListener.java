/*
 * Reacts to the background notification checkbox being toggled: the new boolean value decides
 * whether a background service is started or stopped, the checkbox summary is updated to match,
 * and the choice is saved under "bgnotification". Which service is touched depends on the PushType
 * string resource: "http" selects CheckNewService, "socket" selects TuisongService, and any other
 * value starts or stops neither, though the summary and the saved flag still change.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.push.TuisongService;

import com.zenvevan.www.client1305663.CheckNewService;
import com.zenvevan.www.client1305663.LocalSettingsActivity;
import com.zenvevan.www.client1305663.R;

public final class BgNotificationChangeListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	public BgNotificationChangeListener(LocalSettingsActivity activity,
			CheckBoxPreference bgnotification) {
		this.activity = activity;
		this.preference = bgnotification;
	}
	@Override
	public final boolean onPreferenceChange(Preference preference,
			Object newValue) {
		SharedPreferences preferences = activity.getSharedPreferences(
				"com.zenvevan.www.client1305663_preferences", 0);
		SharedPreferences.Editor editor = preferences.edit();
		// newValue is the checkbox's proposed state; the cast relies on the preference supplying a
		// Boolean.
		if ((Boolean) newValue) {
			if (activity.getString(R.string.PushType).equals("http")) {
				activity.startService(new Intent(activity,
						CheckNewService.class));
			}
			// Checked separately from the "http" case; one string cannot equal both, so at most
			// one service is started.
			if (activity.getString(R.string.PushType).equals("socket")) {
				activity.startService(new Intent(activity,
						TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.turnon));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the saved flag is already stored when the method
			// returns.
			editor.commit();
		} else {
			if (activity.getString(R.string.PushType).equals("http")) {
				activity.stopService(new Intent(activity,
						CheckNewService.class));
			}
			if (activity.getString(R.string.PushType).equals("socket")) {
				activity.stopService(new Intent(activity,
						TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.turnoff));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the CheckBoxPreference accept and keep the new value.
		return true;
	}
}
