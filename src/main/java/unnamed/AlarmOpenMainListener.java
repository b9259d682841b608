/*
 * Dialog button handler that opens the main activity with the alarm's data as extras and then
 * closes the alarm alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.zenvevan.www.client1305663.AlarmAlert;
import com.zenvevan.www.client1305663.main;

public final class AlarmOpenMainListener implements DialogInterface.OnClickListener {
	private AlarmAlert alert;
	private AlarmData data;

	public AlarmOpenMainListener(final AlarmAlert alert, final AlarmData data) {
		this.alert = alert;
		this.data = data;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final Intent intent = new Intent(alert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		// The six alarm fields travel under fixed keys: SCID, SoftID, ZhuiType and ZhuiID are
		// ints, NewLastID is a long and NewContent is a string.
		bundle.putInt("SCID", this.data.scId);
		bundle.putInt("SoftID", this.data.softId);
		bundle.putLong("NewLastID", this.data.newLastId);
		bundle.putString("NewContent", this.data.newContent);
		bundle.putInt("ZhuiType", this.data.zhuiType);
		bundle.putInt("ZhuiID", this.data.zhuiId);
		intent.putExtras(bundle);
		alert.startActivity(intent);
		// The alert finishes only after startActivity, because the alert is the context used for
		// the launch.
		alert.finish();
	}
}
