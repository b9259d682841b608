package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;

/**
 * The app's shared helpers: logging, image URLs sized for the screen, the app's own links inside
 * server pages, and the requests behind the pages.
 */
public final class ImageLoader {
	private static final String TAG = "ZhuiDebug";

	private ImageLoader() {
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logError(String tag, String message, IOException e) {
		Log.e(tag, message, e);
	}

	/** Analytics of AnalyticsType "2": the session's start, pause and resume go to the log. */
	public static void initAnalytics(Activity activity) {
		log(TAG, "analytics start " + activity.getClass().getSimpleName());
	}

	public static void pauseSession(Activity activity) {
		log(TAG, "analytics pause " + activity.getClass().getSimpleName());
	}

	public static void resumeSession(Activity activity) {
		log(TAG, "analytics resume " + activity.getClass().getSimpleName());
	}

	public static String getImageUrl(Context context, String url, int size) {
		return getImageUrl(context, url, size, size);
	}

	/**
	 * The image's URL asking the server for width x height (0 = as it is); a path without host
	 * is taken from the server.
	 */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.equals("")) {
			return "";
		}
		if (url.startsWith("/")) {
			url = ServerConfig.baseUrl(context, "") + url;
		}
		if (width <= 0 || !url.startsWith("http")) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/**
	 * Reads a link of a server page: "action:<index>" opens the page's action of that index,
	 * "actiongroup:<id>" the content group of that id, "actionitems:<id>" loads that content
	 * group from the server and opens it; any other link is loaded by the web view.
	 */
	public static UrlAction parseUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		String lower = url.toLowerCase();
		if (lower.startsWith("action:")) {
			action.type = ActionType.ACTION;
			action.value = url.substring(7);
			action.passThrough = Boolean.FALSE;
		} else if (lower.startsWith("actiongroup:")) {
			action.type = ActionType.ACTIONGROUP;
			action.value = url.substring(12);
			action.passThrough = Boolean.FALSE;
		} else if (lower.startsWith("actionitems:")) {
			action.value = url.substring(12);
			action.passThrough = Boolean.FALSE;
			new LoadItemListTask(context).execute(action.value, Boolean.FALSE);
		}
		return action;
	}
}
