/*
 * Registers the push token with the server when needed and makes sure the background service for
 * the configured push type is running. The PushType string picks the path: "socket" sends the
 * token and starts TuisongService, "http" starts CheckNewService, and any other value does
 * neither.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.push.TuisongService;

import com.zenvevan.www.client1305663.CheckNewService;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

public final class ServiceStarterRunnable implements Runnable {
	private Context context;
	public ServiceStarterRunnable(Context context) {
		this.context = context;
	}
	public final void run() {
		try {
			AppHelper.log("mSPUtil.getBoolean(haveSend) = "
					+ main.prefs().getBoolean("haveSend"));
			AppHelper.log("mSPUtil.getString(TSID) = "
					+ main.prefs().getString("TSID"));
			AppHelper.log("TSID = " + main.token);
			// The token is sent only in socket mode, and only when it was never sent or differs
			// from the stored TSID. The prefs are updated after the request returns.
			if (!main.prefs().getBoolean("haveSend")
					|| !main.prefs().getString("TSID").equals(main.token)) {
				if (context.getString(R.string.PushType).equals("socket")) {
					AppHelper.log("sendToken");
					String loadURL = ServerConfig.baseUrl(context, "")
							+ "/apns/Bind." + ServerConfig.pageExt
							+ "?TOKEN=" + main.token
							+ ServerConfig.commonParams(context);
					new ServerResponse(HttpClient.request(context, loadURL, 0,
							false, true));
					main.prefs().putString("TSID", main.token);
					main.prefs().putBoolean("haveSend", true);
				}
			}

			if (context.getString(R.string.PushType).equals("http")
					&& !main.isServiceRunning(context,
							"com.zenvevan.www.client1305663.CheckNewService")) {

				context.startService(new Intent(context,
						CheckNewService.class));

			}
			// Each service is started only when isServiceRunning does not find it by class name.
			if (context.getString(R.string.PushType).equals("socket")
					&& !main.isServiceRunning(context,
							"cn.zhui.push.TuisongService")) {
				context.startService(new Intent(context,
						TuisongService.class));
			}
		} catch (Exception e) {
			// Any exception resets haveSend to false, so the next run sends the token again.
			e.printStackTrace();
			main.prefs().putString("TSID", "");
			main.prefs().putBoolean("haveSend", false);
		}
	}
}
