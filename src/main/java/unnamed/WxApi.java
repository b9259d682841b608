package unnamed;

/**
 * The WeChat API as the app uses it (MyApplication.wxApi); null while no WeChat SDK is bundled.
 */
public interface WxApi {
	boolean isWXAppInstalled();
}
