/*
 * Rebuilds the AlarmData that TuisongService.showNotification packed into the intent under the
 * same extra keys and hands it to the dialog's open listener. With no extras at all, only
 * newContent is set. Showing this screen counts as seeing the news, so the unseen-message counter
 * goes back to zero.
 */
package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;

import unnamed.AlarmData;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenMainListener;

/**
 * Opened from a new-content notification: shows the news in a dialog; "open" starts main with
 * the notification's data (SCID, SoftID, NewLastID, NewContent, ZhuiType, ZhuiID), "close" only
 * closes.
 */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Bundle extras = getIntent().getExtras();
		AlarmData data = new AlarmData();
		if (extras != null) {
			data.scId = extras.getInt("SCID", 0);
			data.softId = extras.getInt("SoftID", 0);
			data.newLastId = extras.getLong("NewLastID", 0L);
			data.newContent = extras.getString("NewContent");
			data.zhuiType = extras.getInt("ZhuiType", 0);
			data.zhuiId = extras.getInt("ZhuiID", 0);
		}
		// A missing NewContent becomes an empty string, so the dialog and the open listener always
		// get non-null text.
		if (data.newContent == null) {
			data.newContent = "";
		}
		//新消息已查看
		CheckAlarmReceiver.newMessageCount = 0;

		// Not cancelable, so Back does not dismiss it; it closes only through one of its two
		// buttons.
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon32x32)
				.setTitle(getString(R.string.new_) + getString(R.string.app_name) + getString(R.string.message))
				.setMessage(data.newContent)
				.setCancelable(false)
				.setPositiveButton(R.string.open, new AlarmOpenMainListener(this, data))
				.setNegativeButton(R.string.close, new AlarmDismissListener(this))
				.show();
	}
}
