/*
 * Background check for new content, run on a thread started with a CheckAlarmReceiver and a
 * context. It sends the last seen id from the app's preferences to the server's new-check page and
 * saves the id the server returns. When the reply reports new items, it adds their count to
 * CheckAlarmReceiver.newMessageCount and posts a notification that opens AlarmAlert with the
 * reply's details. Each failure, including a network or parse error, is only logged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.zenvevan.www.client1305663.AlarmAlert;
import com.zenvevan.www.client1305663.CheckAlarmReceiver;
import com.zenvevan.www.client1305663.R;

public final class NewContentCheckThread extends Thread {
	private CheckAlarmReceiver receiver = null;
	private Context context = null;
	
	public NewContentCheckThread(CheckAlarmReceiver receiver, Context context)
	{
		this.receiver = receiver;
		this.context = context;
	}
	
	public final void run()
	{
		try{
			AppHelper.log("CheckNewService", "Checking new content...");
			SharedPreferences preferences = context.getSharedPreferences("com.zenvevan.www.client1305663_preferences", Context.MODE_PRIVATE);
			boolean vibrate = preferences.getBoolean("vibrate", false);
			// Defaults to "0" when nothing has been saved, so the first check sends LastID=0.
			String lastID = preferences.getString("lastID", "0");
			
			String url = "";
			url += ServerConfig.baseUrl(context, "") + "/content/NewCheck.";
			url += ServerConfig.pageExt;
			url += ("?ZID=" + 0);
			url += ("&LastID=" + lastID);
			url += ServerConfig.commonParams(context);
			UpdateCheckResponse response = new UpdateCheckResponse(HttpClient.request(context, url, 0, false, true));

			AlarmData data = new AlarmData();
			data.newContent = response.content;
			// An empty id becomes 0, but any other non-numeric id throws here, before the success
			// check, and ends the whole run in the catch block.
			data.newLastId = response.lastId.equals("") ? 0 : Long.parseLong(response.lastId);
			data.newContent = response.content;
			data.zhuiType = response.zhuiType;
			data.zhuiId = response.zhuiId;
			
			AppHelper.log("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
			if (response.statusInfo.success)
			{
				// The saved id is replaced only when the server returns a real one; "0" or an
				// empty string keeps the previous value for the next check.
				if (!response.lastId.equals("0") && !response.lastId.equals(""))
				{
					lastID = response.lastId;
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("lastID", lastID);
					editor.commit();
				}
				int newCount = response.newCount;
				AppHelper.log("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newCount);
				if (newCount != 0){
					// The static counter adds up across checks: two checks that report 3 and then
					// 2 leave it 5 higher.
					CheckAlarmReceiver.newMessageCount += newCount;
					Notification notification;
				    int icon = R.drawable.icon32x32;       // icon from resources
				    CharSequence tickerText = context.getString(R.string.app_name);              // ticker-text
				    long when = System.currentTimeMillis();         // notification time
				    
				    CharSequence contentTitle = context.getString(R.string.new_) + context.getString(R.string.app_name) 
				    + context.getString(R.string.message);  // message title
				    CharSequence contentText = response.content;         // message text
	
				    Intent notificationIntent = new Intent(context, AlarmAlert.class);
					Bundle b = new Bundle();
					// scId and softId are copied as AlarmData holds them; this method never sets
					// them.
					b.putInt("SCID", data.scId);
					b.putInt("SoftID", data.softId);
					b.putLong("NewLastID", data.newLastId);
					b.putString("NewContent", data.newContent);
					b.putInt("ZhuiType", data.zhuiType);
					b.putInt("ZhuiID", data.zhuiId);
					notificationIntent.putExtras(b);
					
				    // With request code 0 and FLAG_UPDATE_CURRENT, a pending intent for AlarmAlert
				    // that already exists gets these new extras instead of a second one being
				    // made.
				    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				    notification = new Notification(icon, tickerText, when);
					// Sound is always on, vibration is added only when the vibrate preference is
					// set, and auto-cancel clears the notification once it is tapped.
					notification.defaults |= Notification.DEFAULT_SOUND;
					if (vibrate)notification.defaults |= Notification.DEFAULT_VIBRATE;
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
						// this is the intent that is supposed to be called when the
					    // notification is selected
					    notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

					    AppHelper.log("CheckNewService", "Ready notify:" + newCount);
					    // The fixed id 1 means each new notification replaces the one still shown
					    // instead of stacking.
					    receiver.notificationManager.notify(1, notification);
				}
			}
		}catch (Exception ex)
		{
			AppHelper.log("CheckNewService", "error2:" + ex.getMessage());
		}
	}
}
