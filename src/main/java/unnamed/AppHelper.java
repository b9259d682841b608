package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.zenvevan.www.client1305663.R;

import java.io.IOException;

/**
 * The app's shared helpers: logging, image URLs sized for the screen, the app's own links inside
 * server pages, and the requests behind the pages.
 */
public final class AppHelper {
	private static final String TAG = "ZhuiDebug";

	private AppHelper() {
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

	/** Whether a recycled row is a list's load-more row (untagged, holding the loading view), so it can be shown again. */
	public static boolean isLoadMoreRow(View row) {
		return row != null && row.getTag() == null && row.findViewById(R.id.loading) != null;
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
	 * group from the server and opens it, "reload:ActionParam=<enc>&PageParam=<enc>" reloads the
	 * article with these parameters (each "&Key=value...", URL-encoded; either may be left out),
	 * a link to a video file opens the player; any other link is loaded by the web view.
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
		} else if (lower.startsWith("reload:")) {
			action.reloadPage = true;
			action.passThrough = Boolean.FALSE;
			String[] pairs = url.substring(7).split("&");
			for (int i = 0; i < pairs.length; i++) {
				if (pairs[i].startsWith("ActionParam=")) {
					action.actionParam = java.net.URLDecoder.decode(pairs[i].substring(12));
				} else if (pairs[i].startsWith("PageParam=")) {
					action.pageParam = java.net.URLDecoder.decode(pairs[i].substring(10));
				}
			}
		} else if (lower.split("[?#]")[0].matches(".*\\.(3gp|mp4|m4v|mkv|webm)")) {
			action.passThrough = Boolean.FALSE;
			context.startActivity(new android.content.Intent(context,
					com.zenvevan.www.client1305663.MediaPlayerActivity.class).putExtra("url", url));
		}
		return action;
	}

	/**
	 * The map picture of the point latitude,longitude from the server's map service, with the
	 * marker icon markerUrl (may be ""). MapImageLoader adds zoom and size.
	 */
	public static String buildMapUrl(Context context, String markerUrl, String latitude, String longitude) {
		return ServerConfig.baseUrl(context, "") + "/utility/StaticMap." + ServerConfig.pageExt
				+ "?Lat=" + java.net.URLEncoder.encode(latitude == null ? "" : latitude)
				+ "&Lng=" + java.net.URLEncoder.encode(longitude == null ? "" : longitude)
				+ "&Marker=" + java.net.URLEncoder.encode(getImageUrl(context, markerUrl, 0, 0))
				+ ServerConfig.commonParams(context);
	}

	// ---- content pages: /content/HtmlPage, /content/ApiForm and the form submit ----

	/**
	 * Fetches a content page: GET /content/HtmlPage.<ext>?ZID=&ActionID=&SourceID=&Page=
	 * &NoOptimize=&Width=&UIControl=[&Mode=] followed by actionParam and extraParam as they stand
	 * (each starts with "&") and the common parameters. fresh asks past the cache. The answer is an
	 * HtmlPageInfo.
	 */
	public static HtmlPageInfo fetchHtmlPage(Context context, int zid, int actionId, String sourceId,
			String actionParam, int page, int noOptimize, String extraParam, String mode, int width,
			ActionItem item, boolean fresh) throws IOException, JsonException {
		String url = ServerConfig.baseUrl(context, item == null ? "" : item.serverId) + "/content/HtmlPage."
				+ ServerConfig.pageExt + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(sourceId == null ? "" : sourceId)
				+ "&Page=" + page + "&NoOptimize=" + noOptimize + "&Width=" + width
				+ "&UIControl=" + (item == null ? 0 : item.uiControl)
				+ (mode == null || mode.equals("") ? "" : "&Mode=" + java.net.URLEncoder.encode(mode))
				+ (actionParam == null ? "" : actionParam) + (extraParam == null ? "" : extraParam)
				+ ServerConfig.commonParams(context);
		return new HtmlPageInfo(requestPage(context, url, item, fresh));
	}

	/**
	 * The next page of a post's comments or forwards: the target page (the post, or the "more" link
	 * the server gave) with param ("&Tab=Comment&Page=2" or "&Tab=Forward&Page=2") added. The
	 * answer is an HtmlPageInfo whose WeiboDetail carries the page in CommentPage.
	 */
	public static HtmlPageInfo loadReloadResult(Context context, ActionItem target, String param, boolean fresh)
			throws IOException, JsonException {
		String url = ServerConfig.baseUrl(context, target.serverId) + "/content/HtmlPage."
				+ ServerConfig.pageExt + "?ZID=" + target.zid + "&ActionID=" + target.actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(target.sourceId == null ? "" : target.sourceId)
				+ "&UIControl=" + target.uiControl
				+ (target.actionParam == null ? "" : target.actionParam) + (param == null ? "" : param)
				+ ServerConfig.commonParams(context);
		return new HtmlPageInfo(requestPage(context, url, target, fresh));
	}

	/**
	 * Fetches a form: GET /content/ApiForm.<ext>?ZID=&ActionID=&SourceID= followed by actionParam
	 * as it stands and the common parameters. The answer is an ApiFormInfo.
	 */
	public static ApiFormInfo fetchAction(Context context, int zid, int actionId, String sourceId,
			String actionParam, ActionItem item, boolean fresh) throws IOException, JsonException {
		String url = ServerConfig.baseUrl(context, item == null ? "" : item.serverId) + "/content/ApiForm."
				+ ServerConfig.pageExt + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(sourceId == null ? "" : sourceId)
				+ (actionParam == null ? "" : actionParam) + ServerConfig.commonParams(context);
		return new ApiFormInfo(requestPage(context, url, item, fresh));
	}

	/**
	 * Sends a form's values (params: "&Key=value..." already encoded) to url, a path on the server
	 * or a whole URL, with the common parameters. Without an image it is a GET; with one, a
	 * multipart POST whose fields are the parameters and whose file part "Image" is the picture.
	 * The answer is the StatusInfo of the result.
	 */
	public static LoadResult submitForm(Context context, String url, String params, String imagePath)
			throws IOException, JsonException {
		if (url.startsWith("/")) {
			url = ServerConfig.baseUrl(context, "") + url;
		}
		String query = (params == null ? "" : params) + ServerConfig.commonParams(context);
		JsonObject root;
		if (imagePath == null || imagePath.equals("")) {
			String full = url + (url.indexOf('?') < 0 ? "?" + query.substring(1) : query);
			root = HttpClient.request(context, full, 0, false, true);
		} else {
			root = new JsonObject(postMultipart(url, query, imagePath));
		}
		return new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
	}

	private static JsonObject requestPage(Context context, String url, ActionItem item, boolean fresh)
			throws IOException, JsonException {
		int cacheTime = item == null ? 0 : item.cacheTime;
		log(TAG, "page " + url);
		return HttpClient.request(context, url, cacheTime, cacheTime >= 0 && !fresh, fresh);
	}

	/** POSTs query's fields and the file at imagePath as multipart/form-data; returns the body. */
	private static String postMultipart(String url, String query, String imagePath) throws IOException {
		String boundary = "----FormBoundary" + System.currentTimeMillis();
		java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(60000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try {
			java.io.OutputStream out = connection.getOutputStream();
			String[] pairs = query.split("&");
			for (int i = 0; i < pairs.length; i++) {
				if (pairs[i].equals("")) {
					continue;
				}
				int eq = pairs[i].indexOf('=');
				String name = java.net.URLDecoder.decode(eq < 0 ? pairs[i] : pairs[i].substring(0, eq), "UTF-8");
				String value = eq < 0 ? "" : java.net.URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8");
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name
						+ "\"\r\n\r\n" + value + "\r\n").getBytes("UTF-8"));
			}
			java.io.File file = new java.io.File(imagePath);
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"Image\"; filename=\""
					+ file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			java.io.InputStream in = new java.io.FileInputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			try {
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != java.net.HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			java.io.InputStream body = connection.getInputStream();
			java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
			while ((n = body.read(buffer)) > 0) {
				text.write(buffer, 0, n);
			}
			body.close();
			return text.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * One action item by id: GET /content/ActionItem?AIID=<id>, answer {"StatusInfo", "ActionItem"}.
	 * An unsuccessful answer throws with the server's message.
	 */
	public static ActionItemResponse getActionItem(Context context, boolean useCache, int id) throws Exception {
		String url = ServerConfig.baseUrl(context, "") + "/content/ActionItem." + ServerConfig.pageExt + "?AIID=" + id
				+ ServerConfig.commonParams(context);
		JsonObject root = HttpClient.request(context, url, 0, useCache, !useCache);
		LoadResult status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if (!status.success) {
			throw new Exception(status.message);
		}
		return new ActionItemResponse(root);
	}

	/**
	 * One content group by id: GET /content/ContentItem?ID=<id>, answer {"StatusInfo",
	 * "ContentItem"}. An unsuccessful answer throws with the server's message.
	 */
	public static ContentItem getContentItem(Context context, int id, boolean useCache, boolean fresh) throws Exception {
		String url = ServerConfig.baseUrl(context, "") + "/content/ContentItem." + ServerConfig.pageExt + "?ID=" + id
				+ ServerConfig.commonParams(context);
		JsonObject root = HttpClient.request(context, url, 0, useCache, fresh);
		LoadResult status = new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
		if (!status.success) {
			throw new Exception(status.message);
		}
		return new ContentItem(root.getJsonObject("ContentItem"));
	}

	// ---- shop: alerts, orders, addresses, regions, messages ----

	/** Shows an alert with icon, title, message and a close button. */
	public static void showAlert(Activity activity, String title, String message, int iconRes) {
		new android.app.AlertDialog.Builder(activity).setIcon(iconRes).setTitle(title).setMessage(message)
				.setNeutralButton(com.zenvevan.www.client1305663.R.string.close, null).show();
	}

	/** Shows and returns a spinner dialog. */
	public static android.app.ProgressDialog showProgress(Context context, String title, String message,
			boolean cancelable) {
		return android.app.ProgressDialog.show(context, title, message, false, cancelable);
	}

	/** URL of a shop request: path under the server, query (without "?"), then the common parameters. */
	private static String shopUrl(Context context, String path, String query) {
		if (query.startsWith("?")) {
			query = query.substring(1);
		}
		return ServerConfig.baseUrl(context, "") + path + "." + ServerConfig.pageExt + "?" + query
				+ ServerConfig.commonParams(context);
	}

	/** The user's receiver addresses. */
	public static ReceiverList fetchReceiverAddress(Context context) throws Exception {
		return new ReceiverList(HttpClient.request(context, shopUrl(context, "/weshop/user/WsReceiverList", ""), 0,
				false, true));
	}

	/** Updates an existing receiver (all its fields; IsDefault true makes it the default one). */
	public static OperationResult saveAddress(Context context, ReceiverInfo info) throws Exception {
		String query = "ID=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District="
				+ info.districtId + "&postCode=" + java.net.URLEncoder.encode(info.postCode) + "&address="
				+ java.net.URLEncoder.encode(info.address) + "&receiverName="
				+ java.net.URLEncoder.encode(info.receiverName) + "&mobileNumber="
				+ java.net.URLEncoder.encode(info.mobileNumber) + "&areaCode=" + java.net.URLEncoder.encode(info.areaCode)
				+ "&phoneNumber=" + java.net.URLEncoder.encode(info.phoneNumber) + "&phoneExt="
				+ java.net.URLEncoder.encode(info.phoneExt) + "&IsDefault=" + info.isDefault;
		return new OperationResult(HttpClient.request(context, shopUrl(context, "/weshop/user/WsReceiverEdit", query),
				0, false, true));
	}

	/** The child regions of region code (1 = the top level, the provinces). */
	public static CityListInfo loadCityList(Context context, int code) throws Exception {
		return new CityListInfo(HttpClient.request(context, shopUrl(context, "/weshop/user/WsRegionList", "Code=" + code),
				0, true, false));
	}

	/** One page (from 1) of the user's orders; type 0 = all orders. */
	public static OrderListPage fetchOrders(Context context, int type, int pageSize, int page) throws Exception {
		return new OrderListPage(HttpClient.request(context, shopUrl(context, "/weshop/order/WsOrderList", "Type=" + type
				+ "&PageSize=" + pageSize + "&Page=" + page), 0, false, true));
	}

	/** One order in detail; query names it (e.g. "OID=7"). */
	public static OrderDetailData loadOrderDetail(Context context, String query) throws Exception {
		return new OrderDetailData(HttpClient.request(context, shopUrl(context, "/weshop/order/WsOrderDetail",
				query == null ? "" : query), 0, false, true));
	}

	/** One page (from 1) of the inbox: the last message with each partner. */
	public static LastMessageInfo loadMessages(Context context, int pageSize, int page) throws Exception {
		return new LastMessageInfo(HttpClient.request(context, shopUrl(context, "/weshop/user/WsMsgLastList",
				"PageSize=" + pageSize + "&Page=" + page), 0, false, true));
	}

	/** One page (from 1, newest first) of the conversation that partner names (e.g. "&toUID=42"). */
	public static MessageInfo loadMessageHistory(Context context, String partner, int pageSize, int page)
			throws Exception {
		return new MessageInfo(HttpClient.request(context, shopUrl(context, "/weshop/user/WsMsgHistory",
				(partner == null ? "" : partner) + "&PageSize=" + pageSize + "&Page=" + page), 0, false, true));
	}

	/** The goods detail page of the goods item.sourceId (ActionItem type 202), plus item.actionParam. */
	public static GoodsInfo fetchGoods(Context context, ActionItem item) throws Exception {
		String param = item.actionParam == null ? "" : item.actionParam;
		if (param.length() > 0 && !param.startsWith("&")) {
			param = "&" + param;
		}
		return new GoodsInfo(HttpClient.request(context, shopUrl(context, "/weshop/item/WsItemDetail", "ItemID="
				+ item.sourceId + param), 0, false, true));
	}

	/** The user's shopping cart, grouped by shop. */
	public static CartResult fetchCart(Context context) throws Exception {
		return new CartResult(HttpClient.request(context, shopUrl(context, "/weshop/order/WsShopCartList", ""), 0,
				false, true));
	}

	/** One page (from 1) of the comments of goods goodsId. */
	public static CommentInfo loadComments(Context context, long goodsId, int page, int pageSize) throws Exception {
		return new CommentInfo(HttpClient.request(context, shopUrl(context, "/weshop/item/WsCommentList", "ItemID="
				+ goodsId + "&Page=" + page + "&PageSize=" + pageSize), 0, false, true));
	}

	/**
	 * Posts a comment on goods goodsId; text may start with "@name:" when it answers another
	 * comment. start and end are the replied range (0 when none), shopId the goods' shop.
	 */
	public static CommentDataHolder postComment(Context context, long goodsId, String text, long start, long end,
			long shopId, String extra) throws Exception {
		return new CommentDataHolder(HttpClient.request(context, shopUrl(context, "/weshop/item/WsCommentAdd",
				"ItemID=" + goodsId + "&Content=" + java.net.URLEncoder.encode(text) + "&Start=" + start + "&End="
						+ end + "&ShopID=" + shopId + "&Extra=" + java.net.URLEncoder.encode(extra)), 0, false, true));
	}

	/** Deletes the caller's own comment. */
	public static LoadResult deleteComment(Context context, String commentId) throws Exception {
		JsonObject root = HttpClient.request(context, shopUrl(context, "/weshop/item/WsCommentDel", "CommentID="
				+ commentId), 0, false, true);
		return new LoadResult(root.has("StatusInfo") ? root.getJsonObject("StatusInfo") : null);
	}

	/** The checkout of the cart lines that item.actionParam names (e.g. "CartIDs=3,5"). */
	public static OrderCartConfirmInfo fetchOrderCart(Context context, ActionItem item) throws Exception {
		return new OrderCartConfirmInfo(HttpClient.request(context, shopUrl(context, "/weshop/order/WsOrderCartConfirm",
				item.actionParam == null ? "" : item.actionParam), 0, false, true));
	}

	/**
	 * The module page modulePageId (GET /content/DynaPage.<ext>?DynaID=<id>&PageSize=20<param>
	 * <common>); param (may be null) is request text starting with "&". Never cached.
	 */
	public static PageTemplate fetchModulePage(Context context, int modulePageId, String param) throws Exception {
		String url = ServerConfig.baseUrl(context, "") + "/content/DynaPage." + ServerConfig.pageExt + "?DynaID="
				+ modulePageId + "&PageSize=20" + (param == null ? "" : param) + ServerConfig.commonParams(context);
		return new PageTemplate(HttpClient.request(context, url, 0, false, true));
	}

	// ---- list pages: /content/List and /content/Shake ----

	/** Page size asked for when a list page gives none (0), the same as the plain list's paging. */
	private static final int LIST_PAGE_SIZE = 50;

	/**
	 * One page (from 1) of the list that item opens: GET /content/List.<ext>?ZID=&ActionID=
	 * &SourceID=&Page=&PageSize= followed by item.actionParam, param and the common parameters.
	 * pageSize 0 asks for LIST_PAGE_SIZE rows; fresh asks past the cache. The answer is a ListInfo.
	 */
	public static ListInfo fetchList(Context context, ActionItem item, String param, int page, int pageSize,
			boolean fresh) throws IOException, JsonException {
		String url = ServerConfig.baseUrl(context, item.serverId) + "/content/List." + ServerConfig.pageExt
				+ "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(item.sourceId == null ? "" : item.sourceId)
				+ "&Page=" + Math.max(1, page) + "&PageSize=" + (pageSize > 0 ? pageSize : LIST_PAGE_SIZE)
				+ queryPart(item.actionParam) + queryPart(param) + ServerConfig.commonParams(context);
		return new ListInfo(requestPage(context, url, item, fresh));
	}

	/**
	 * One card for the shake page of item: GET /content/Shake.<ext>?ZID=&ActionID=&SourceID=
	 * &UIControl=&ImageSize=[&Page=] followed by item.actionParam, param and the common parameters.
	 * The answer is a ListInfo whose first item is the card (Detail.Goods, Book or Weibo). Every
	 * shake asks past the cache, whatever fresh says: each one is to bring a new card.
	 */
	public static ListInfo requestShake(Context context, ActionItem item, String param, int page, int imageSize,
			boolean fresh) throws IOException, JsonException {
		String url = ServerConfig.baseUrl(context, item.serverId) + "/content/Shake." + ServerConfig.pageExt
				+ "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&SourceID=" + java.net.URLEncoder.encode(item.sourceId == null ? "" : item.sourceId)
				+ "&UIControl=" + (item.style != 0 ? item.style : item.uiControl) + "&ImageSize=" + imageSize
				+ (page > 0 ? "&Page=" + page : "") + queryPart(item.actionParam) + queryPart(param)
				+ ServerConfig.commonParams(context);
		return new ListInfo(requestPage(context, url, item, true));
	}

	/** Extra query text as it goes after the fixed parameters: "" for none, else led by "&". */
	private static String queryPart(String text) {
		if (text == null || text.equals("")) {
			return "";
		}
		return text.startsWith("&") ? text : "&" + text;
	}
}
