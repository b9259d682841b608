/*
 * Runs the startup sequence as blocking work (HTTP requests, file I/O, a latch wait) and hands
 * each view change to the activity's handler as a separate Runnable. It picks the login path from
 * saved preferences, starts a push service when enabled, checks for a notice when none was checked
 * today, fetches the content list, and opens any item named in the launching intent's extras. The
 * launch mode then decides between building the native item list and posting ContentDisplayer, or
 * switching to a web-mode activity. Failures post error dialogs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.zhui.push.TuisongService;

import com.zenvevan.www.client1305663.CheckNewService;
import com.zenvevan.www.client1305663.HtmlModeActivity;
import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.PhoneGap;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class StartupLoader implements Runnable {
	/**
	 * Package-visible so each Runnable and listener posted from here reaches the activity through
	 * this loader.
	 */
	final main activity;

    public StartupLoader(final main mainact) {
        this.activity = mainact;
    }
	 public final void run() {
	    	try {
	    	AppHelper.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
	    	main.getHandler(activity).post(new LaunchTextUpdater(this));
		SharedPreferences settings = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		// The PrefsHelper is stored on main, so later steps here and the other classes read the
		// same login preferences.
		main.setPrefs(activity,new PrefsHelper(settings));
        // An empty string means no saved login; equals is called on it, so the helper must return
        // non-null.
        String loginstr = main.getPrefs(activity).getString("loginstr");
		ServerConfig.loginStr = loginstr;
		// A saved login not yet marked logged in is marked and loaded. No login with an empty
		// AutoReg string posts the login prompt, and a non-empty AutoReg string posts
		// auto-registration. A saved login while loggedIn is already true falls to the last branch
		// and loads again.
		if(!loginstr.equals("") && !main.loggedIn){
			AppHelper.log("has reg");
			main.loggedIn = true;
			ServerConfig.loginStr = loginstr;
			main.loginAndLoad(activity);
		} else if (loginstr.equals("") && activity.getString(R.string.AutoReg).equals("")) {
			AppHelper.log("no reg,no reg");
			main.getHandler(activity).post(new LoginPromptDialog(this));
		} else if (loginstr.equals("") && !activity.getString(R.string.AutoReg).equals("")) {
			AppHelper.log("no reg,auto reg");
			main.getHandler(activity).post(new StartupAutoRegisterRunnable(this));
		} else {
			AppHelper.log("has login");
    		ServerConfig.loginStr = loginstr;
    		main.loginAndLoad(activity);
    	}
		// Only the exact string "1" enables background notification; the result is stored in prefs
		// either way.
		Boolean bgnotification = (activity.getString(R.string.BackgroundNotification).equals("1" ));
        main.getPrefs(activity).putBoolean("bgnotification",bgnotification);
		AppHelper.log("loggedin = " + main.loggedIn);
		// A service starts only for a logged-in user with background notification on. PushType
		// "http" or "socket" picks which one, and the start is skipped when that service is
		// already running.
		if (main.loggedIn && bgnotification) {
			AppHelper.log("start service------run");
			if (activity.getString(R.string.PushType).equals("http") && !main.isServiceRunning(activity,"com.zenvevan.www.client1305663.CheckNewService")) {
				activity.startService(new Intent(activity, CheckNewService.class));	
			}
			
			if (activity.getString(R.string.PushType).equals("socket") && !main.isServiceRunning(activity,"cn.zhui.push.TuisongService")) {
				activity.startService(new Intent(activity, TuisongService.class));	
			}
		}
		AppHelper.log("ZhuiDebug", "StartUpMonitor:Notify_Start");
		// Day-level date string: the notice request runs only when the saved NotifyLastCheckDate
		// differs from today.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String today = sdf.format(new Date());
		if (!main.getPrefs(activity).getString("NotifyLastCheckDate").equals(today))	{
			String last = main.getPrefs(activity).getString("NotifyLastID");
			String url = ServerConfig.baseUrl(activity, "") + "/utility/Notify." + ServerConfig.pageExt + "?LastID=" + last + "&PageSize=1" + ServerConfig.commonParams(activity);
			NotifyListResponse res = new NotifyListResponse(HttpClient.request(activity, url, 0, true, true));
			if (res.notifies.size() > 0) {
				String message = ((NotifyItem) res.notifies.get(0)).text;
				String url_n = ((NotifyItem) res.notifies.get(0)).downUrl;
				String newId = String.valueOf(((NotifyItem) res.notifies.get(0)).id);
				// The dialog also gets the notice id and today's date along with the download URL
				// and text.
				main.getHandler(activity).post(new UpdateNoticeDialog(this,url_n,message,newId,today));
			} 
		}
		// Saved whether or not a notice came back; an exception before this line leaves the old
		// date, so the check repeats on the next run.
		main.getPrefs(activity).putString("NotifyLastCheckDate", today);

		// The content list has its own catch. Loading is switched off and ContentListErrorRunnable
		// is posted instead of the general startup error, and run stops.
		try {
			AppHelper.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListStart");
			int width = DensityUtil.getScreenWidth(activity);
			String softSign = main.getSoftSign(activity, ServerConfig.loginStr);
			String url = ServerConfig.baseUrl(activity, "") + "/content/ZIDList." + ServerConfig.pageExt + "?ZID=0&TEXTHTML=1&PicWidth=" + width + ServerConfig.commonParams(activity) + "&softsign=" + softSign + "&AllowDynaPage=1&PageSize=20";
			AppHelper.log("url = " + url);
			ContentListResult result = new ContentListResult(HttpClient.request(activity, url, 0, true, false));
			main.setContentList(activity,result);	
			AppHelper.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListEnd");
		} 
		catch (Exception e) {
			main.setLoading(activity,false);
			e.printStackTrace();
			main.getHandler(activity).post(new ContentListErrorRunnable(this, e));
			return;
		}
		// Extras from the launching intent name an item to open. Missing keys read as 0 or null,
		// so a zero type matches neither case below.
		Bundle extras = activity.getIntent().getExtras();
		if (extras != null) {
			AlarmData tuisong = new AlarmData();
			tuisong.scId = extras.getInt("SCID");
			tuisong.softId = extras.getInt("SoftID");
			tuisong.newLastId = extras.getLong("NewLastID");
			tuisong.newContent = extras.getString("NewContent");
			tuisong.zhuiType = extras.getInt("ZhuiType");
			tuisong.zhuiId = extras.getInt("ZhuiID");


			AppHelper.log("TuisongService", "tuisong = " + tuisong);
			AppHelper.log("TuisongService", "getTuisongMSG");
			// Type 1 opens an action item, and type 2 opens a content item that has at least one
			// entry. Fetch failures are only printed, and startup continues.
			if (tuisong.zhuiType == 1) {
				ActionItem item = null;
				try {
					item = AppHelper.getActionItem(activity, true, tuisong.zhuiId).actionItem;
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (item != null) {
					main.getHandler(activity).post(new ItemOpenRunnable(this, item));
				}
			} 
			else if (tuisong.zhuiType == 2) {
				ContentItem item = null;
				try {
					item = AppHelper.getContentItem(activity,tuisong.zhuiId, true, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (item != null && item.items !=null && item.items.size() > 0) {
					main.getHandler(activity).post(new ListOpenRunnable(this, item));
				}

			}
		
		}
		// With no launch info, run ends after this block. Mode 0 builds the native screen, 1
		// starts HtmlModeActivity, 2 starts PhoneGap with an asset page, and other modes do
		// nothing.
		if (main.getStartupInfo(activity).launch != null) {
			switch(main.getStartupInfo(activity).launch.mode) {
			case 0: {
				ServerConfig.contentItems = main.getStartupInfo(activity).contentItems;
				activity.showActionItems(main.getStartupInfo(activity).actionItems);
				int count = main.getStartupInfo(activity).contentItems.size();
				// Item maps are built only when there is neither HTML nor a module page, the case
				// in which ContentDisplayer reads them.
				if (main.getStartupInfo(activity).html.equals("") && main.getStartupInfo(activity).modulePage == null) {
					// Cleared first so a repeated run does not append duplicates.
					main.getItemMaps(activity).clear();

					final DisplayMetrics displaymetrics = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
					AppHelper.log("ZhuiDebug","displaymetrics.density:" + String.valueOf(displaymetrics.density));
					for (int i = 0; i < count; i++)
					{
						HashMap<String, Object> map = new HashMap<String, Object>();
						main.getItemMaps(activity).add(map);
						
						String title = main.getStartupInfo(activity).contentItems.get(i).title;
						String summary = main.getStartupInfo(activity).contentItems.get(i).summary;
						
						// A bundled icon named icon<iconId>_64x64 is preferred; a resource id of 0
						// means none exists, and the icon comes from iconUrl.
						int resid = DensityUtil.getResourceId(activity,"icon" + String.valueOf(main.getStartupInfo(activity).contentItems.get(i).iconId) + "_64x64");
						if (resid== 0) {
							String iconUrl = main.getStartupInfo(activity).contentItems.get(i).iconUrl;
							// Density sets the size that replaces {0}: 0.75 gives 48x48, 1 gives
							// 64x64, 1.5 gives 96x96 and 2 gives 128x128. Any other density, e.g.
							// 3.0, falls back to 64x64.
							if (displaymetrics.density == 0.75) {
								iconUrl = iconUrl.replace("{0}", "48x48");
							}
							else if (displaymetrics.density == 1) {
								iconUrl = iconUrl.replace("{0}", "64x64");
							}
							else if (displaymetrics.density == 1.5) {
								iconUrl = iconUrl.replace("{0}", "96x96");
							}
							else if (displaymetrics.density == 2) {
								iconUrl = iconUrl.replace("{0}", "128x128");
							} else {
								iconUrl = iconUrl.replace("{0}", "64x64");
							}
							// The cache name combines cacheKey with an md5 of the final URL, so a
							// different size or URL gets its own file in private storage.
							String fileName = "ZHUI_ICONCACHE_" +  main.getStartupInfo(activity).contentItems.get(i).cacheKey + "_" + DensityUtil.md5(iconUrl) + ".png";
							File iconFile = activity.getFileStreamPath(fileName);
							if (iconFile.exists()) {
								AppHelper.log("ZhuiDebug", "StartUpMonitor:Icon_1_" +String.valueOf(i));
								map.put("ItemImage", BitmapFactory.decodeFile(iconFile.getAbsolutePath()));
								map.put("ItemText", title);
								map.put("ItemComment", summary);
								AppHelper.log("ZhuiDebug", "StartUpMonitor:Icon_2_" +String.valueOf(i));
							} else {
								main.getHandler(activity).post(new LoadingTextRunnable(this,title));
								Bitmap iconbm = HttpClient.getBitmap(activity, iconUrl);
								map.put("ItemImage", iconbm);
								map.put("ItemText", title);
								map.put("ItemComment", summary);
								FileOutputStream fos = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
								iconbm.compress(Bitmap.CompressFormat.PNG, 90, fos);
								fos.close();
							}
						}
						else {
							map.put("ItemImage", BitmapFactory.decodeResource(activity.getResources(), resid));
							map.put("ItemText", title);
							map.put("ItemComment", summary);
						}

					}
				}
				AppHelper.log("ZhuiDebug", "StartUpMonitor:Notify_End");	
				// An advert is due when LastAdvPopupDate plus intervalMinutes is before now, and
				// the default 1900 date makes the first run eligible. E.g. a last popup at 10:00
				// with 30 minutes is eligible after 10:30.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date now = new Date();
				if (main.getStartupInfo(activity).adv != null) {
					Date laDate = simpleDateFormat.parse(main.getPrefs(activity).prefs.getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
					long ms = laDate.getTime()+main.getStartupInfo(activity).adv.intervalMinutes * 1000 * 60;
					laDate.setTime(ms);
					if (laDate.before(now)) {
						new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.advImg), main.getStartupInfo(activity).adv.advType).execute(main.getStartupInfo(activity).adv.url);
					} else {
						main.getStartupLatch(activity).countDown();
					}
				}	else {
					main.getStartupLatch(activity).countDown();
				}
				// await blocks until the startup latch reaches zero; when no advert exists or none
				// is due, the countDown calls above do that at once.
				main.getStartupLatch(activity).await();
				if (main.shouldShowAdv(activity)) {
					main.getHandler(activity).post(new ShowLaunchRunnable(this));
					
					// The popup time saved is the one taken before the wait.
					main.getPrefs(activity).putString("LastAdvPopupDate", simpleDateFormat.format(now));
				}
				AppHelper.log("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");

		        // Posted after the item maps are filled, so the adapters it builds see complete
		        // data.
		        main.getHandler(activity).post(new ContentDisplayer(this));
				break;
			}
			case 1: {
				// Modes 1 and 2 set web mode and start their activity with CLEAR_TOP, passing the
				// launch info as WebModeInfo.
				MyApplication.webMode = true;
				Intent intent = new Intent(activity, HtmlModeActivity.class);
				intent.putExtra("WebModeInfo", main.getStartupInfo(activity).launch);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				break;
			}
			case 2: {
				MyApplication.webMode = true;
				Intent intent = new Intent(activity, PhoneGap.class);
				intent.putExtra("WebModeInfo", main.getStartupInfo(activity).launch);
				intent.putExtra("url", "file:///android_asset/www/" + main.getStartupInfo(activity).launch.page);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				break;
			}
			default:	
				break;
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
			main.setLoading(activity, false);
			main.getHandler(activity).post(new StartupErrorRunnable(this, e));
			return;
		}
		AppHelper.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
    }
}
