// Stand-in for the WeChat share SDK which can't be had here: it sends nothing and always answers "not sent".
package unnamed;

/**
 * Sends a web-page message (link, title, text, thumbnail) to a WeChat chat or to Moments.
 */
public final class WxShareSender {
	private WxShareSender() {
	}

	/** Returns true when WeChat took the message; here never. */
	public static boolean sendWebPage(WxApi api, String url, String title, String description, byte[] thumbnail,
			boolean timeline) {
		AppHelper.log("ZhuiDebug", "wechat share (stand-in, not sent): " + url);
		return false;
	}
}
