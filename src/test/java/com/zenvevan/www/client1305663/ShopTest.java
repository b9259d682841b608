/*
 * Exercises the shop through the real screens, with the server replacement as backend: goods
 * detail, cart, favourites, comments, orders, payment and phone login. openShop registers a user
 * through `ask`, saves that user's login string in the "login" preferences before main starts, and
 * opens home grid cell 3, which is the shop. After that, `ask` calls the server as that user, both
 * to set up state (cart lines, receivers, comments) and to check what the app changed. `started`
 * builds the BaseActivity that a page launched next, and `page` waits for that activity's first
 * child of a given view type.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopCartView;
import com.zenvevan.www.client1305663.view.WeShopDetailPageView;
import com.zenvevan.www.client1305663.view.WeShopOrderCartView;
import com.zenvevan.www.client1305663.view.WeShopOrderSubmitView;
import com.zenvevan.www.client1305663.view.WeShopPictureWallView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ServerConfig;

/** The shop from the home screen's "在线商城" group: goods, cart, favourites, comments, orders, login. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTestSupport {
	/**
	 * Set by openShop; it is null before that, so any ask made earlier sends the text "null" as
	 * LoginStr.
	 */
	private String login;

	/** Asks the server replacement directly (as the signed-in user), for setup and to check its state. */
	private JSONObject ask(String pathAndQuery) throws Exception {
		// The separator depends on whether a query is already there. For example,
		// "/weshop/order/WsShopCartList.aspx" gets "?LoginStr=…" while
		// "…WsUserFavAdd.aspx?ItemId=501" gets "&LoginStr=…". The login string is appended without
		// URL encoding.
		URL url = new URL(server.baseUrl() + pathAndQuery + (pathAndQuery.contains("?") ? "&" : "?") + "LoginStr=" + login);
		try (InputStream in = url.openStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** Registers a user, stores its login as an earlier start would have, starts main and opens the shop group. */
	private BaseActivity openShop() throws Exception {
		// Registration is asked while login is still null; the answer's LoginStr becomes the user
		// for every later ask.
		login = ask("/passport/UserRegAuto.aspx?DevName=t").getString("LoginStr");
		// commit writes synchronously, so the login is stored before main starts and reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
		main home = startMain();
		// The shop is opened only after the app counts as logged in, so its requests go out as the
		// registered user.
		waitFor("the stored login", () -> MyApplication.isLoggedIn);
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		// Cell 3 of the home grid is the 在线商城 group.
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
		return started(home);
	}

	/**
	 * Unlike the helper of the same name in ServerAnswersTest, this one builds the BaseActivity
	 * directly. It waits for the next start and then consumes that intent.
	 */
	private static BaseActivity started(Activity from) {
		waitFor("the next page", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static <T extends View> T page(BaseActivity activity, Class<T> type) {
		waitFor("the " + type.getSimpleName(), () -> activity.mainView.getChildCount() > 0 && type.isInstance(activity.mainView.getChildAt(0)));
		return type.cast(activity.mainView.getChildAt(0));
	}

	private static View find(View page, int id) {
		return page.findViewById(id);
	}

	/** Chooses the first SKU (白色) of the goods on the detail page. */
	private static void chooseWhite(View detail) {
		((ViewGroup) find(detail, R.id.flSku)).getChildAt(0).performClick();
	}

	@Test
	public void goodsDetailShowsTitlePriceAndSkus() throws Exception {
		BaseActivity shop = openShop();
		View detail = page(shop, WeShopDetailPageView.class);
		assertEquals("纯棉休闲T恤", shop.titleView.getText().toString());
		// The price is shown with the yuan sign and two decimals.
		assertEquals("¥59.00", ((TextView) find(detail, R.id.tvPrice)).getText().toString());
		ViewGroup skus = (ViewGroup) find(detail, R.id.flSku);
		assertEquals(2, skus.getChildCount());
		assertEquals("黑色", ((TextView) skus.getChildAt(1)).getText().toString());
	}

	@Test
	public void addToCartWithASkuPutsItInTheServersCartAndShowsTheBadge() throws Exception {
		View detail = page(openShop(), WeShopDetailPageView.class);
		chooseWhite(detail);
		// A SKU is chosen first; without one, the button opens the SKU panel instead, as the
		// refusal test checks.
		find(detail, R.id.btnCartadd).performClick();
		TextView badge = (TextView) find(detail, R.id.cartcount);
		waitFor("the badge", () -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
		// The single line is read from the server's cart (first shop, first item) to prove that
		// the chosen SKU and the quantity were sent.
		JSONObject line = ask("/weshop/order/WsShopCartList.aspx").getJSONArray("Shops").getJSONObject(0).getJSONArray("Items").getJSONObject(0);
		assertEquals("颜色:白色", line.getString("SkuFullName"));
		assertEquals(1, line.getInt("Num"));
	}

	@Test
	public void favouriteTogglesOnTheServer() throws Exception {
		View detail = page(openShop(), WeShopDetailPageView.class);
		find(detail, R.id.likeLayout).performClick();
		// The favourite has to appear on the server, and the liker grid has to become visible,
		// before the second click; that click must then remove it.
		waitFor("the favourite", () -> liked(login));
		waitFor("the liker grid", () -> find(detail, R.id.favlayout).getVisibility() == View.VISIBLE);
		find(detail, R.id.likeLayout).performClick();
		waitFor("the favourite to go", () -> !liked(login));
	}

	@Test
	public void favouriteRefusedByTheServerLeavesTheLikeCount() throws Exception {
		View detail = page(openShop(), WeShopDetailPageView.class);
		// The favourite is added on the server first, so the app's own add is refused and the
		// shown like count must stay 0.
		assertTrue(ask("/weshop/item/WsUserFavAdd.aspx?ItemId=501").getJSONObject("StatusInfo").getBoolean("Success"));
		find(detail, R.id.likeLayout).performClick();
		waitFor("the refusal", () -> dialogWithButton(detail.getContext().getString(R.string.close)) != null);
		assertEquals(0, WeShopDetailPageView.getGoodsInfo((WeShopDetailPageView) detail).detail.likeCount);
	}

	@Test
	public void postedCommentIsHeldByTheServerAndListedOnTheDetailAndTheCommentPages() throws Exception {
		View detail = page(openShop(), WeShopDetailPageView.class);
		((EditText) find(detail, R.id.txtComment)).setText("尺码很合适");
		// Posts the comment typed above.
		find(detail, R.id.reComment).performClick();
		ListView list = (ListView) find(detail, R.id.lvComment);
		// The new comment must come first in the detail list, so the list shows the newest comment
		// at the top.
		waitFor("the new comment in the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0
				&& ((unnamed.CommentItem) list.getAdapter().getItem(0)).content.equals("尺码很合适"));
		JSONArray comments = ask("/weshop/item/WsCommentList.aspx?ItemID=501&Page=1&PageSize=20").getJSONArray("Comments");
		assertEquals("尺码很合适", comments.getJSONObject(0).getString("Content"));
		// Deletable is true because the comment was posted by the signed-in user.
		assertTrue(comments.getJSONObject(0).getBoolean("Deletable"));

		find(detail, R.id.moreComment).performClick();
		BaseActivity all = started((Activity) detail.getContext());
		ListView allList = (ListView) find(page(all, com.zenvevan.www.client1305663.view.WeShopCommentListView.class), R.id.lvComment);
		// The full list has three comments: the new one first and two that the server already
		// holds for goods 501.
		assertEquals(3, allList.getAdapter().getCount());
		assertEquals("尺码很合适", ((unnamed.CommentItem) allList.getAdapter().getItem(0)).content);
	}

	@Test
	public void deletingACommentScrolledOutOfViewRemovesIt() throws Exception {
		BaseActivity shop = openShop();
		View detail = page(shop, WeShopDetailPageView.class);
		// Eight extra comments from this user make the list long enough for its first row to
		// scroll out of view.
		for (int i = 0; i < 8; i++) {
			ask("/weshop/item/WsCommentAdd.aspx?ItemID=501&Content=c" + i);
		}
		find(detail, R.id.moreComment).performClick();
		ListView list = (ListView) find(page(started(shop), com.zenvevan.www.client1305663.view.WeShopCommentListView.class), R.id.lvComment);
		int count = list.getAdapter().getCount();
		// Selecting the last row scrolls row 0 off screen. getView(0, null, list) then builds a
		// fresh, detached row for it, and that row's delete button has to work.
		list.setSelection(count - 1);
		waitFor("the end of the list", () -> list.getFirstVisiblePosition() > 0);
		list.getAdapter().getView(0, null, list).findViewById(R.id.btnDelete).performClick();
		// The list must shrink by exactly one.
		waitFor("the comment to go", () -> list.getAdapter().getCount() == count - 1);
	}

	@Test
	public void commentsLoadMoreRowTappedTwiceLoadsTheNextPageOnce() throws Exception {
		BaseActivity shop = openShop();
		View detail = page(shop, WeShopDetailPageView.class);
		// Twenty added comments make the list longer than one page; the total is then read with
		// PageSize 100 so it fits in one answer.
		for (int i = 0; i < 20; i++) {
			ask("/weshop/item/WsCommentAdd.aspx?ItemID=501&Content=c" + i);
		}
		int all = ask("/weshop/item/WsCommentList.aspx?ItemID=501&Page=1&PageSize=100").getJSONArray("Comments").length();
		find(detail, R.id.moreComment).performClick();
		com.zenvevan.www.client1305663.view.WeShopCommentListView comments = page(started(shop), com.zenvevan.www.client1305663.view.WeShopCommentListView.class);
		ListView list = (ListView) find(comments, R.id.lvComment);
		// The number of rows after row 20 is tapped twice must equal the server's total, so a tap
		// while a page is still loading must not load that page a second time.
		assertEquals(all, tapTwice(list, 20, () -> com.zenvevan.www.client1305663.view.WeShopCommentListView.isLoading(comments)));
	}

	@Test
	public void pictureWallAndAlbumShowTheGoodsPictures() throws Exception {
		BaseActivity shop = openShop();
		View detail = page(shop, WeShopDetailPageView.class);
		// Opens the picture wall, which must show the goods' three pictures.
		find(detail, R.id.morepic).performClick();
		BaseActivity wall = started(shop);
		assertEquals(3, ((ViewGroup) find(page(wall, WeShopPictureWallView.class), R.id.picLayout)).getChildCount());

		android.widget.AdapterView gallery = (android.widget.AdapterView) find(detail, R.id.goodsPicture);
		gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
		// Consumes the album intent that the gallery tap started.
		Intent album = shadowOf(shop).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(3, album.getStringArrayExtra("piclist").length);
		assertFalse(Robolectric.buildActivity(AlbumActivity.class, album).setup().get().isFinishing());
		// A picture the server left empty is shown as an empty item.
		album.putExtra("piclist", new String[] {"", album.getStringArrayExtra("piclist")[0]});
		AlbumActivity withEmpty = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
		// Runs the main looper's queued work, so the album has handled the empty picture before
		// the test checks that it is still open.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(withEmpty.isFinishing());
	}

	/** The cart sub tab of the shop page, after the server's cart got goods 501 (白色) through the cart endpoint. */
	private WeShopCartView openCart(BaseActivity shop) throws Exception {
		// The detail page must be shown before the cart is changed and the tab switched.
		page(shop, WeShopDetailPageView.class);
		// SKU 5011 is the white SKU of goods 501.
		assertTrue(ask("/weshop/order/WsShopCartAdd.aspx?ItemID=501&SkuId=5011&Num=1").getJSONObject("StatusInfo").getBoolean("Success"));
		((ViewGroup) shop.findViewById(R.id.subtabview)).getChildAt(1).performClick();
		return page(shop, WeShopCartView.class);
	}

	/** Gives the user a default receiver through the address endpoint, as the address pages would. */
	private void addReceiver() throws Exception {
		// The Chinese name and street are URL-encoded, since they go into the query string.
		String name = java.net.URLEncoder.encode("张三", "UTF-8"), street = java.net.URLEncoder.encode("示例路1号", "UTF-8");
		assertTrue(ask("/weshop/user/WsReceiverAdd.aspx?Province=11&City=1101&District=110105&receiverName=" + name
				+ "&mobileNumber=13900000000&address=" + street + "&postCode=100000&IsDefault=true").getJSONObject("StatusInfo").getBoolean("Success"));
	}

	private JSONArray cartShops() throws Exception {
		return ask("/weshop/order/WsShopCartList.aspx").getJSONArray("Shops");
	}

	@Test
	public void cartPageListsTheLineChangesItsQuantityAndDeletesIt() throws Exception {
		WeShopCartView cart = openCart(openShop());
		ListView list = (ListView) find(cart, R.id.lvGoods);
		// The single cart line takes two rows, with the goods at position 1.
		waitFor("the cart rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("纯棉休闲T恤", ((TextView) row.findViewById(R.id.title)).getText().toString());
		View num = row.findViewById(R.id.num_tv);
		// A down event is sent before the click, as a real tap would deliver one.
		num.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
		num.performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((com.zenvevan.www.client1305663.component.MyRange) dialog.findViewById(R.id.range)).setCount(3);
		dialog.findViewById(R.id.ensure).performClick();
		waitFor("the new quantity on the server", () -> lineNum() == 3);
		list.getAdapter().getView(1, null, list).findViewById(R.id.delete).performClick();
		// Answers the confirmation dialog that the delete button opens.
		tap("确认");
		waitFor("the line to leave the server's cart", () -> lineNum() == 0);
	}

	@Test
	public void quantityDialogLeftByTouchingOutsideShowsTheNextRowsQuantityAndStock() throws Exception {
		BaseActivity shop = openShop();
		page(shop, WeShopDetailPageView.class);
		// A second line (SKU 5012, quantity 2) is added before openCart adds the white one, so the
		// cart shows three rows.
		assertTrue(ask("/weshop/order/WsShopCartAdd.aspx?ItemID=501&SkuId=5012&Num=2").getJSONObject("StatusInfo").getBoolean("Success"));
		ListView list = (ListView) find(openCart(shop), R.id.lvGoods);
		waitFor("the cart rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		for (int position = 1; position <= 2; position++) {
			View num = list.getAdapter().getView(position, null, list).findViewById(R.id.num_tv);
			num.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
			num.performClick();
			// Only the first dialog is cancelled. The dialog that stays open belongs to row 2 and
			// must show that row's quantity 1 and stock 20, not values left from the cancelled
			// one.
			if (position == 1) org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
		}
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertEquals(1, ((com.zenvevan.www.client1305663.component.MyRange) dialog.findViewById(R.id.range)).getValue());
		assertEquals("20", ((TextView) dialog.findViewById(R.id.storecount)).getText().toString());
	}

	/**
	 * Returns 0 once the server's cart has no shops, otherwise the Num of the first line. Checked
	 * exceptions become AssertionError so the method can be used inside the wait conditions.
	 */
	private int lineNum() {
		try {
			JSONArray shops = cartShops();
			return shops.length() == 0 ? 0 : shops.getJSONObject(0).getJSONArray("Items").getJSONObject(0).getInt("Num");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void remarkTypedForOneSellerIsNotShownForTheNext() throws Exception {
		BaseActivity shop = openShop();
		addReceiver();
		// Goods 502 (SkuId 0, no SKU) is added so that the order page lists a second seller.
		assertTrue(ask("/weshop/order/WsShopCartAdd.aspx?ItemID=502&SkuId=0&Num=1").getJSONObject("StatusInfo").getBoolean("Success"));
		WeShopCartView cart = openCart(shop);
		// Selects every cart line before settling.
		find(cart, R.id.chkAll).performClick();
		find(cart, R.id.btnSettle).performClick();
		ListView rows = (ListView) find(page(started(shop), WeShopOrderCartView.class), R.id.lvGoods);
		View header = rows.getAdapter().getView(0, null, rows);
		((EditText) find(header, R.id.txtMessage)).setText("请用纸箱包装");
		// The header row is passed in as the row to reuse; the remark typed for the first seller
		// must not show up in the next seller's row.
		View next = rows.getAdapter().getView(2, header, rows);
		assertEquals("示例旗舰店", ((TextView) find(next, R.id.SellerNickName)).getText().toString());
		assertEquals("", ((EditText) find(next, R.id.txtMessage)).getText().toString());
	}

	@Test
	public void checkoutFromTheCartSubmitsTheOrderAndOpensThePayPage() throws Exception {
		BaseActivity shop = openShop();
		addReceiver();
		WeShopCartView cart = openCart(shop);
		find(cart, R.id.chkAll).performClick();
		find(cart, R.id.btnSettle).performClick();
		BaseActivity confirm = started(shop);
		View page = page(confirm, WeShopOrderCartView.class);
		assertTrue(((TextView) find(page, R.id.txtReceiverName)).getText().toString().contains("张三"));
		String total = ((TextView) find(page, R.id.txtTotal)).getText().toString();
		// The page total must read ¥69.00; the pay order later has to carry the same amount.
		assertEquals("¥69.00", total);
		find(page, R.id.btnSubmit).performClick();
		waitFor("the pay page", () -> shadowOf(confirm).peekNextStartedActivity() != null);
		Intent pay = shadowOf(confirm).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// Submitting the order must empty the server's cart.
		assertEquals(0, cartShops().length());
		assertSubmitted(pay.getStringExtra("TIDs"));
		WeShopPayActivity payPage = Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
		ListView payList = (ListView) payPage.findViewById(R.id.paylist);
		payList.getAdapter().getView(0, null, payList).performClick();
		waitFor("the payment order", () -> WeShopPayActivity.getPayTask(payPage) != null);
		// substring(1) drops the yuan sign, so "¥69.00" has to match "&total_fee=69.00" at the end
		// of the payment order.
		assertTrue(WeShopPayActivity.getPayTask(payPage).orderInfo.endsWith("&total_fee=" + total.substring(1)));
	}

	/** The server's order list ("my orders", any page) holds the order tid. */
	private void assertSubmitted(String tid) throws Exception {
		// pages starts at 1 and is replaced by each answer's TotalPages, so every page is read.
		// For example, TotalPages 2 makes the loop ask for pages 1 and 2; if no page holds the
		// tid, the error below is thrown.
		for (int page = 1, pages = 1; page <= pages; page++) {
			JSONObject answer = ask("/weshop/order/WsOrderList.aspx?Type=0&PageSize=20&Page=" + page);
			pages = answer.getJSONObject("PageInfo").getInt("TotalPages");
			JSONArray orders = answer.getJSONArray("Items");
			for (int i = 0; i < orders.length(); i++) {
				if (orders.getJSONObject(i).optString("ID").equals(tid)) {
					return;
				}
			}
		}
		throw new AssertionError("order " + tid + " is not in my orders");
	}

	@Test
	public void buyNowSubmitsTheOrderAndOpensThePayPage() throws Exception {
		BaseActivity shop = openShop();
		addReceiver();
		View detail = page(shop, WeShopDetailPageView.class);
		chooseWhite(detail);
		find(detail, R.id.btnBuyNow).performClick();
		BaseActivity confirm = started(shop);
		View page = page(confirm, WeShopOrderSubmitView.class);
		assertEquals("纯棉休闲T恤", ((TextView) find(page, R.id.txtTitle)).getText().toString());
		find(page, R.id.btnSubmit).performClick();
		waitFor("the pay page", () -> shadowOf(confirm).peekNextStartedActivity() != null);
		Intent pay = shadowOf(confirm).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// Buy now passes a single long TID; the default of -1 would not match any order.
		assertSubmitted(String.valueOf(pay.getLongExtra("TID", -1)));
	}

	@Test
	public void refusalsAskForASkuAndShowTheServersMessageForARepeatedOrder() throws Exception {
		BaseActivity shop = openShop();
		addReceiver();
		View detail = page(shop, WeShopDetailPageView.class);
		find(detail, R.id.btnCartadd).performClick();
		// Without a chosen SKU, the cart button opens the SKU panel and adds nothing to the
		// server's cart.
		assertEquals("the SKU panel opens instead", View.VISIBLE, find(detail, R.id.param).getVisibility());
		assertEquals(0, cartShops().length());

		chooseWhite(detail);
		find(detail, R.id.btnBuyNow).performClick();
		BaseActivity confirm = started(shop);
		View page = page(confirm, WeShopOrderSubmitView.class);
		find(page, R.id.btnSubmit).performClick();
		waitFor("the pay page", () -> shadowOf(confirm).peekNextStartedActivity() != null);
		// A second submit from the same page, after the first one reached the pay page, must be
		// refused with the server's message.
		find(page, R.id.btnSubmit).performClick();
		waitFor("the refusal", () -> dialogWithButton(shop.getString(R.string.close)) != null);
		android.app.AlertDialog refusal = dialogWithButton(shop.getString(R.string.close));
		assertEquals("订单已提交，请勿重复提交", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void phoneCodeLoginLogsTheUserIn() throws Exception {
		View detail = page(openShop(), WeShopDetailPageView.class);
		// The resend countdown keeps its task busy for a minute: let it not hold up the tasks of later tests.
		org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		// Clearing the flag makes the like tap open the login page instead of sending a favourite.
		MyApplication.isLoggedIn = false;
		find(detail, R.id.likeLayout).performClick();
		BaseActivity loginPage = started((Activity) detail.getContext());
		View form = loginPage.mainView.getChildAt(0);
		((EditText) find(form, R.id.txtPhone)).setText("13800138000");
		find(form, R.id.btnSendCode).performClick();
		// The text message's stand-in: the server hands out the same code again until it is used.
		String code = ask("/weshop/login/WsUserLoginSendPhoneCode.aspx?phone=13800138000").getString("Code");
		((EditText) find(form, R.id.txtCode)).setText(code);
		// The code taken from the server is submitted together with the phone number.
		find(form, R.id.btnLogin).performClick();
		waitFor("the login", () -> MyApplication.isLoggedIn);
		// The app's login string must become the one the server holds for the phone user.
		String phoneUser = server.findUserByName("13800138000").getString("LoginStr");
		assertEquals(phoneUser, ServerConfig.loginStr);
	}

	@Test
	public void phoneLoginWithoutTheNetworkSaysSo() throws Exception {
		View detail = page(openShop(), WeShopDetailPageView.class);
		MyApplication.isLoggedIn = false;
		find(detail, R.id.likeLayout).performClick();
		View form = started((Activity) detail.getContext()).mainView.getChildAt(0);
		((EditText) find(form, R.id.txtPhone)).setText("13800138000");
		((EditText) find(form, R.id.txtCode)).setText("123456");
		// Nothing listens on port 1 of the loopback address, so the login request fails to
		// connect. The URL is changed only after the form is open, so only that request fails.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		find(form, R.id.btnLogin).performClick();
		waitFor("the failure message", () -> dialogWithButton(form.getContext().getString(R.string.close)) != null);
		assertFalse(MyApplication.isLoggedIn);
	}
}
