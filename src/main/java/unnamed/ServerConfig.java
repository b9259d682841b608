package unnamed;

import android.content.Context;

import com.zenvevan.www.client1305663.R;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Where the server is and what every request carries. The address comes from the string
 * resource ServerUrl; serverUrl, when set, takes its place (tests point it at their server).
 */
public final class ServerConfig {
	public static String serverUrl;
	public static String pageExt = "aspx";
	public static String loginStr = "";
	public static String currentLocation = "";
	public static ArrayList contentItems = new ArrayList();

	private ServerConfig() {
	}

	/** The server's address without a trailing "/"; every serverId is served by the one server. */
	public static String baseUrl(Context context, String serverId) {
		String url = serverUrl != null ? serverUrl : context.getString(R.string.ServerUrl);
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/** The parameters appended to every request, starting with "&". */
	public static String commonParams(Context context) {
		String params = "&LoginStr=" + URLEncoder.encode(loginStr == null ? "" : loginStr);
		if (currentLocation != null && !currentLocation.equals("")) {
			params += "&Location=" + URLEncoder.encode(currentLocation);
		}
		return params;
	}
}
