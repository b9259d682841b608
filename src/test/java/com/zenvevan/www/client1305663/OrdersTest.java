/*
 * Exercises the shop's order pages as a registered user. openShopTab auto-registers at the
 * first-start prompt, keeps the login string in login, opens the home grid's 在线商城 group and clicks
 * a tab of its sub-tab strip. page waits for the newest mainView child of the wanted type, and
 * next and startedBy turn the last recorded start into a BaseActivity or an intent. ask queries
 * the server with the same login to check what a tap stored. Failure tests point
 * ServerConfig.serverUrl at a loopback port after the page is up.
 */
package com.zenvevan.www.client1305663;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.view.WeShopEvaluationView;
import com.zenvevan.www.client1305663.view.WeShopMessageHistroyListView;
import com.zenvevan.www.client1305663.view.WeShopMessageLastListView;
import com.zenvevan.www.client1305663.view.WeShopMyOrderView;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressAddView;
import com.zenvevan.www.client1305663.view.WeShopReceiverAddressMgtView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CityItem;
import unnamed.OrderItem;
import unnamed.ServerConfig;
import unnamed.UploadPicItem;

/** The shop's order side, reached from the home screen's 在线商城 tabs: orders, logistics, evaluation, addresses, messages, paying. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTestSupport {
	/**
	 * The login string of the user that openShopTab registered. ask appends it, so ask works only
	 * after a registering openShopTab.
	 */
	private String login;

	/** Registers a user at the first-start prompt, opens 在线商城 and taps its tab (2 orders, 3 messages, 4 addresses). */
	private BaseActivity openShopTab(int tab) {
		return openShopTab(tab, true);
	}

	/**
	 * With register false the prompt is skipped, so the shop opens with no login and login stays
	 * null.
	 */
	private BaseActivity openShopTab(int tab, boolean register) {
		main home = startMain();
		if (register) {
			tap("自动注册");
			Context context = RuntimeEnvironment.getApplication();
			// The login string is stored only after the server answers the registration, so the
			// test must wait before reading it.
			waitFor("the login", () -> !context.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));
			login = context.getSharedPreferences("login", 0).getString("loginstr", "");
		}
		waitFor("the home grid", () -> main.getMainGrid(home).getAdapter() != null);
		GridView grid = main.getMainGrid(home);
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
		waitFor("the shop", () -> shadowOf(home).peekNextStartedActivity() != null);
		// The shop page is built from the recorded start so that its sub-tab strip exists before
		// the tab click.
		BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		((ViewGroup) shop.findViewById(R.id.subtabview)).getChildAt(tab).performClick();
		return shop;
	}

	private static <T extends View> T page(BaseActivity host, Class<T> type) {
		// The last mainView child is taken, because that is the view added most recently.
		waitFor(type.getSimpleName(), () -> host.mainView.getChildCount() > 0 && type.isInstance(host.mainView.getChildAt(host.mainView.getChildCount() - 1)));
		return type.cast(host.mainView.getChildAt(host.mainView.getChildCount() - 1));
	}

	/** The BaseActivity that from started next (waiting for its loader). */
	private static BaseActivity next(android.app.Activity from) {
		return Robolectric.buildActivity(BaseActivity.class, startedBy(from)).setup().get();
	}

	private static Intent startedBy(android.app.Activity from) {
		waitFor("the next page", () -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/** All texts shown under view. */
	private static String texts(View view) {
		// Each TextView adds its text followed by "|", so a check such as contains("已完成|") needs a
		// text that ends with that word.
		if (view instanceof TextView) return ((TextView) view).getText() + "|";
		StringBuilder b = new StringBuilder();
		// A ListView's rows are built from its adapter, which holds every row, while other
		// ViewGroups are walked child by child.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) b.append(texts(list.getAdapter().getView(i, null, list)));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return b.toString();
	}

	/** What the server answers the user for path (e.g. "/weshop/order/WsOrderDetail.aspx?OID=7001"). */
	private JSONObject ask(String path) throws Exception {
		// Adds the user's login as a URL-encoded parameter joined with "&", so path must already
		// contain a query; this is why some paths end in "?x=".
		try (InputStream in = new URL(server.baseUrl() + path + "&LoginStr=" + URLEncoder.encode(login, "UTF-8")).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	private View orderRow(WeShopMyOrderView orders, int position) {
		ListView list = WeShopMyOrderView.getListView(orders);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void myOrdersListsTheUsersOrdersAndLoadsMore() {
		WeShopMyOrderView orders = page(openShopTab(2), WeShopMyOrderView.class);
		ListView list = WeShopMyOrderView.getListView(orders);
		// 21 = the 20 orders of the first page plus the load-more row at position 20.
		assertEquals(21, list.getAdapter().getCount());
		assertEquals(7001, ((OrderItem) list.getAdapter().getItem(0)).id);
		assertTrue(texts(orderRow(orders, 0)).contains("优选旗舰店|"));
		list.setSelection(20);
		// After the second page there are 23 items, and item 22 is order 7023, so the list ends
		// with an order and no load-more row is left.
		waitFor("the second page", () -> list.getAdapter().getCount() == 23);
		assertEquals(7023, ((OrderItem) list.getAdapter().getItem(22)).id);
	}

	@Test
	public void loadMoreRowIsAViewWhileTheNextPageLoads() {
		WeShopMyOrderView orders = page(openShopTab(2), WeShopMyOrderView.class);
		// Forcing the loading flag makes row 20 the load-more row in its loading state, with its
		// loading view visible.
		WeShopMyOrderView.setLoading(orders, true);
		View row = orderRow(orders, 20);
		assertNotNull(row);
		assertEquals(View.VISIBLE, row.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void loadMoreRowTappedTwiceLoadsTheNextPageOnce() throws Exception {
		WeShopMyOrderView orders = page(openShopTab(2), WeShopMyOrderView.class);
		// 23 = the first 20 orders plus the 3 of the next page; tapping the load-more row twice
		// must fetch that page only once.
		assertEquals(23, tapTwice(WeShopMyOrderView.getListView(orders), 20, () -> WeShopMyOrderView.isLoading(orders)));
	}

	@Test
	public void orderRowOpensTheDetailWithGoodsAndReceiver() {
		BaseActivity shop = openShopTab(2);
		orderRow(page(shop, WeShopMyOrderView.class), 1).performClick();
		String shown = texts(next(shop).mainView);
		// Order row 1 opens its detail, which lists both goods and the receiver 李四.
		assertTrue(shown, shown.contains("纯棉毛巾三条装") && shown.contains("竹制收纳盒") && shown.contains("李四"));
		// The receiver's address is shown as province, city, district and street joined by spaces.
		assertTrue(shown, shown.contains("上海市 上海市 浦东新区 世纪大道100号"));
	}

	@Test
	public void logisticsButtonShowsTheTimelineNewestFirst() {
		BaseActivity shop = openShopTab(2);
		orderRow(page(shop, WeShopMyOrderView.class), 0).findViewById(R.id.btn1).performClick();
		String shown = texts(next(shop).mainView);
		// The logistics timeline shows 派送中 before 卖家已发货, newest event first.
		assertTrue(shown, shown.indexOf("派送中") >= 0 && shown.indexOf("派送中") < shown.indexOf("卖家已发货"));
	}

	/** The device's pictures: one picture (id 7, in album 7) whose file is path. */
	public static class Photos extends android.content.ContentProvider {
		/**
		 * The test sets this before the provider is registered, and query reads it on every call.
		 */
		static String path;
		@Override public boolean onCreate() { return true; }
		/**
		 * Answers every query with one row, whatever the uri, selection or order. A null
		 * projection gets only the DATA column; DATA holds path and every other requested column
		 * holds "7".
		 */
		@Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
			String[] names = columns == null ? new String[] {android.provider.MediaStore.Images.Media.DATA} : columns;
			android.database.MatrixCursor cursor = new android.database.MatrixCursor(names);
			Object[] row = new Object[names.length];
			for (int i = 0; i < names.length; i++) row[i] = names[i].equals(android.provider.MediaStore.Images.Media.DATA) ? path : "7";
			cursor.addRow(row);
			return cursor;
		}
		@Override public String getType(android.net.Uri uri) { return null; }
		@Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
		@Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
		@Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 0; }
	}

	@Test
	public void confirmingReceiptUploadsThePhotoAndStoresTheEvaluation() throws Exception {
		// A real 16×16 JPEG, so the picked picture exists as a file on disk.
		java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
		Photos.path = photo.getPath();
		// Registers Photos under the media authority, so the app's MediaStore queries reach it.
		Robolectric.setupContentProvider(Photos.class, "media");
		BaseActivity shop = openShopTab(2);
		WeShopMyOrderView orders = page(shop, WeShopMyOrderView.class);
		// btn2 of order 0 opens the evaluation page for a result.
		orderRow(orders, 0).findViewById(R.id.btn2).performClick();
		BaseActivity host = next(shop);
		IntentForResult asked = shadowOf(shop).getNextStartedActivityForResult();
		// The order list asks with request code 60234; the 60235 passed back at the end makes it
		// reload.
		assertEquals(60234, asked.requestCode);
		WeShopEvaluationView evaluation = page(host, WeShopEvaluationView.class);
		// The placeholder picture opens the album picker for a result.
		WeShopEvaluationView.getPlaceholderView(evaluation).performClick();
		Intent album = shadowOf(host).getNextStartedActivityForResult().intent;
		ArrayList<UploadPicItem> chosen = new ArrayList<>();
		chosen.add(new UploadPicItem(1));
		chosen.get(0).path = "7";
		chosen.add(new UploadPicItem(3));
		// Result code 50000 hands the page the selection, the way the album page would: item 0 has
		// the path "7" that Photos gives, and the second item has none.
		shadowOf(host).receiveResult(album, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", chosen));
		// Item 0's progress reaching 100 means its upload has finished.
		waitFor("the upload", () -> WeShopEvaluationView.getAdapter(evaluation).getItemAt(0).progress == 100);
		((android.widget.RatingBar) host.findViewById(R.id.ratingBar)).setRating(5);
		WeShopEvaluationView.getContentEdit(evaluation).setText("很好");
		host.findViewById(R.id.btnSubmit).performClick();
		waitFor("the stored evaluation", () -> {
			try { return ask("/weshop/order/WsOrderDetail.aspx?OID=7001").has("Evaluation"); } catch (Exception e) { return false; }
		});
		JSONObject stored = ask("/weshop/order/WsOrderDetail.aspx?OID=7001").getJSONObject("Evaluation");
		assertEquals("很好", stored.getString("Msg"));
		// One picture id: only the chosen item that had a path was uploaded.
		assertEquals(1, stored.getJSONArray("PicIds").length());
		// Storing the evaluation also completes the order.
		assertEquals("已完成", ask("/weshop/order/WsOrderDetail.aspx?OID=7001").getJSONArray("Items").getJSONObject(0).getString("StatusName"));
		waitFor("the evaluation to close", host::isFinishing);
		// The evaluation page ends with 60235, which the test then hands to the shop as the answer
		// to request 60234.
		assertEquals(60235, shadowOf(host).getResultCode());
		shadowOf(shop).receiveResult(asked.intent, 60235, null);
		// The list reloads after that result, so order 0 now shows 已完成.
		waitFor("the reloaded order", () -> WeShopMyOrderView.getListView(orders).getAdapter().getCount() > 0
				&& texts(orderRow(orders, 0)).contains("已完成|"));
	}

	@Test
	public void addressAddedWithTheRegionPickerIsHeldByTheServerAsDefault() throws Exception {
		BaseActivity shop = openShopTab(4);
		WeShopReceiverAddressMgtView list = page(shop, WeShopReceiverAddressMgtView.class);
		WeShopReceiverAddressMgtView.getAddButton(list).performClick();
		BaseActivity form = next(shop);
		WeShopReceiverAddressAddView add = page(form, WeShopReceiverAddressAddView.class);
		// The region row opens a three-step picker, where each step's page starts the next one.
		form.findViewById(R.id.regionLayout).performClick();
		// the picker: province, then city, then district
		BaseActivity picker = next(form);
		pickRow(picker, "广东省");
		BaseActivity cities = next(picker);
		pickRow(cities, "深圳市");
		BaseActivity districts = next(cities);
		pickRow(districts, "南山区");
		// The district page finishes with 10000 and the chosen path.
		waitFor("the chosen path", () -> shadowOf(districts).getResultCode() == 10000);
		Intent chosen = shadowOf(districts).getResultIntent();
		// The form's own picker request is answered with the district page's intent; the pages in
		// between return nothing to it.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 10000, chosen);
		assertEquals("南山区", WeShopReceiverAddressAddView.getDistrictView(add).getText().toString());
		WeShopReceiverAddressAddView.getNameEdit(add).setText("赵六");
		WeShopReceiverAddressAddView.getMobileEdit(add).setText("13900001111");
		WeShopReceiverAddressAddView.getAddressEdit(add).setText("科技园2号");
		WeShopReceiverAddressAddView.getPostCodeEdit(add).setText("518000");
		// Save sends the form; the only stored address comes back marked as default.
		form.findViewById(R.id.btnSave).performClick();
		waitFor("the stored address", () -> {
			try { return ask("/weshop/user/WsReceiverList.aspx?x=").getJSONArray("Items").length() == 1; } catch (Exception e) { return false; }
		});
		JSONObject held = ask("/weshop/user/WsReceiverList.aspx?x=").getJSONArray("Items").getJSONObject(0);
		// FullAddress joins the picked province, city and district names with the street.
		assertEquals("广东省 深圳市 南山区 科技园2号", held.getString("FullAddress"));
		assertTrue(held.getBoolean("IsDefault"));
	}

	/** Two stored addresses (赵六, 孙八), and the detail page of the second opened from the address list. */
	private BaseActivity secondAddressDetail() throws Exception {
		BaseActivity shop = openShopTab(4);
		for (String name : new String[] {"赵六", "孙八"}) {
			// Stores two addresses directly on the server with the user's login, with fixed region
			// codes and without the form.
			ask("/weshop/user/WsReceiverAdd.aspx?Province=44&City=4403&District=440305&address=1&mobileNumber=13900001111&receiverName="
					+ URLEncoder.encode(name, "UTF-8"));
		}
		WeShopReceiverAddressMgtView list = page(shop, WeShopReceiverAddressMgtView.class);
		// The list was filled before these addresses existed, so it is refreshed to show both.
		WeShopReceiverAddressMgtView.refresh(list);
		ListView rows = WeShopReceiverAddressMgtView.getListView(list);
		waitFor("both addresses", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		// Row 1's modify link opens the detail of the second address, 孙八.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.tvModify).performClick();
		return next(shop);
	}

	@Test
	public void setDefaultOnTheAddressDetailMovesTheDefault() throws Exception {
		BaseActivity detail = secondAddressDetail();
		assertTrue(texts(detail.mainView).contains("孙八"));
		detail.findViewById(R.id.btnSetDefault).performClick();
		waitFor("the new default", () -> {
			// Item 1 becoming default, while item 0 stops being default, shows that the default
			// moved.
			try { return ask("/weshop/user/WsReceiverList.aspx?x=").getJSONArray("Items").getJSONObject(1).getBoolean("IsDefault"); } catch (Exception e) { return false; }
		});
		assertFalse(ask("/weshop/user/WsReceiverList.aspx?x=").getJSONArray("Items").getJSONObject(0).getBoolean("IsDefault"));
	}

	@Test
	public void setDefaultWithoutTheNetworkLeavesTheEditFormNotDefault() throws Exception {
		BaseActivity detail = secondAddressDetail();
		// Requests fail only from here on, after the detail has opened, so set-default can only
		// end in a failure toast.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		// The toast count is taken before the click, so the wait catches the failure toast without
		// depending on its text.
		int toasts = ShadowToast.shownToastCount();
		detail.findViewById(R.id.btnSetDefault).performClick();
		waitFor("the failure message", () -> ShadowToast.shownToastCount() > toasts);
		detail.findViewById(R.id.btnEdit).performClick();
		// The edit form opened from the detail must still show not-default, because the failed
		// request changed nothing.
		assertFalse(WeShopReceiverAddressAddView.isDefaultChecked(page(next(detail), WeShopReceiverAddressAddView.class)));
	}

	private static void pickRow(BaseActivity picker, String name) {
		// The picker's list may sit anywhere under mainView and appears once its regions load.
		waitFor("the regions", () -> firstList(picker.mainView) != null);
		ListView rows = firstList(picker.mainView);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Rows are matched by CityItem name; if none matches, the test fails naming the region
			// it wanted.
			if (name.equals(((CityItem) rows.getAdapter().getItem(i)).name)) {
				rows.getAdapter().getView(i, null, rows).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + name);
	}

	private static ListView firstList(View view) {
		// Depth-first search that returns the first ListView found, or null.
		if (view instanceof ListView) return (ListView) view;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			ListView l = firstList(((ViewGroup) view).getChildAt(i));
			if (l != null) return l;
		}
		return null;
	}

	@Test
	public void inboxListsPartnersAndTheConversationSendsAMessage() throws Exception {
		BaseActivity shop = openShopTab(3);
		WeShopMessageLastListView inbox = page(shop, WeShopMessageLastListView.class);
		String shown = texts(WeShopMessageLastListView.getListView(inbox));
		// The inbox lists 优选旗舰店 above 生活馆.
		assertTrue(shown, shown.indexOf("优选旗舰店") >= 0 && shown.indexOf("优选旗舰店") < shown.indexOf("生活馆"));
		ListView rows = WeShopMessageLastListView.getListView(inbox);
		rows.getAdapter().getView(0, null, rows).performClick();
		BaseActivity chat = next(shop);
		IntentForResult asked = shadowOf(shop).getNextStartedActivityForResult();
		// The conversation is opened for result 60234, and its answer later refreshes the inbox.
		assertEquals(60234, asked.requestCode);
		WeShopMessageHistroyListView conversation = page(chat, WeShopMessageHistroyListView.class);
		assertTrue(texts(chat.mainView).contains("亲，今天就发货哦"));
		WeShopMessageHistroyListView.getMessageInput(conversation).setText("好的，谢谢");
		chat.findViewById(R.id.btnSend).performClick();
		waitFor("the sent message", () -> texts(WeShopMessageHistroyListView.getListView(conversation)).contains("好的，谢谢"));
		// The server holds the sent message first in the history with user 42.
		assertEquals("好的，谢谢", ask("/weshop/user/WsMsgHistory.aspx?toUID=42").getJSONArray("Items").getJSONObject(0).getString("Content"));
		// Back sets the chat's result code; passing that code to the shop makes the inbox reload
		// with the new last message.
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(shop).receiveResult(asked.intent, shadowOf(chat).getResultCode(), null);
		waitFor("the inbox's new last message", () -> rows.getAdapter().getCount() > 0
				&& texts(rows.getAdapter().getView(0, null, rows)).contains("好的，谢谢"));
	}

	@Test
	public void payingAWaitingOrderEndsUnpaidOnTheFinishPageWhoseButtonsOpenChatAndOrders() throws Exception {
		BaseActivity shop = openShopTab(2);
		// Order row 2 is waiting for payment, and its btn1 opens the pay page.
		orderRow(page(shop, WeShopMyOrderView.class), 2).findViewById(R.id.btn1).performClick();
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, startedBy(shop)).setup().get();
		ListView payList = (ListView) pay.findViewById(R.id.paylist);
		// The first payment way ends with the not-paid answer, shown with the alpay_error_6001
		// text.
		payList.getAdapter().getView(0, null, payList).performClick();
		waitFor("the not-paid message", () -> dialogWithButton(getString(R.string.close)) != null);
		assertEquals(getString(R.string.alpay_error_6001), ((TextView) dialogWithButton(getString(R.string.close))
				.findViewById(android.R.id.message)).getText().toString());
		tap(getString(R.string.close));
		// Tapping bg and then confirming with ensure moves on to the finish page.
		pay.findViewById(R.id.bg).performClick();
		tap(getString(R.string.ensure));
		BaseActivity finish = next(pay);
		// buyok false makes the finish page show the failure text, and toUID 44 is the user that
		// btnChat opens a conversation with.
		assertFalse(finish.getIntent().getBooleanExtra("buyok", true));
		assertEquals(44, finish.getIntent().getLongExtra("toUID", 0));
		assertEquals(getString(R.string.shopbuyfail), ((TextView) finish.findViewById(R.id.txtResult)).getText().toString());
		// The order stays 待付款 on the server.
		assertEquals("待付款", ask("/weshop/order/WsOrderDetail.aspx?OID=7003").getJSONArray("Items").getJSONObject(0).getString("StatusName"));
		finish.findViewById(R.id.btnChat).performClick();
		page(next(finish), WeShopMessageHistroyListView.class);
		finish.findViewById(R.id.btnMyOrder).performClick();
		page(next(finish), WeShopMyOrderView.class);
	}

	@Test
	public void unionPayWithoutTheNetworkClosesThePayingDialogAndSaysSo() {
		BaseActivity shop = openShopTab(2);
		orderRow(page(shop, WeShopMyOrderView.class), 2).findViewById(R.id.btn1).performClick();
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, startedBy(shop)).setup().get();
		// Requests fail only once the pay page is up, so it is the request of pay-list row 1 that
		// fails.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		ListView payList = (ListView) pay.findViewById(R.id.paylist);
		payList.getAdapter().getView(1, null, payList).performClick();
		waitFor("the failure message", () -> getString(R.string.remote_call_failed).equals(ShadowToast.getTextOfLatestToast()));
		// After the failure the paying dialog must be closed again.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void payActionOpensThePayListWhosePaymentEndsUnpaid() {
		BaseActivity shop = openShopTab(2);
		unnamed.ActionItem item = new unnamed.ActionItem();
		// An action of type 15 with id 36; its BaseActivity starts PaylistActivity.
		item.type = 15;
		item.actionId = 36;
		unnamed.ActionLauncher.launch(shop, item, null);
		BaseActivity host = next(shop);
		PaylistActivity pay = Robolectric.buildActivity(PaylistActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		ListView payList = (ListView) pay.findViewById(R.id.paylist);
		payList.getAdapter().getView(0, null, payList).performClick();
		waitFor("the not-paid message", () -> dialogWithButton(getString(R.string.close)) != null);
		// The pay task's order info is built from the action's subject and fee.
		assertEquals("subject=会员年费&total_fee=98.00", PaylistActivity.getPayTask(pay).orderInfo);
		assertEquals(getString(R.string.alpay_error_6001), ((TextView) dialogWithButton(getString(R.string.close))
				.findViewById(android.R.id.message)).getText().toString());
		// A not-paid answer leaves the pay list open.
		assertFalse(pay.isFinishing());
	}

	@Test
	public void disputeIsSentWithTheOrdersQuery() throws Exception {
		BaseActivity shop = openShopTab(2);
		// btn1 of order 1 opens the dispute page, WeShopArgueActivity.
		orderRow(page(shop, WeShopMyOrderView.class), 1).findViewById(R.id.btn1).performClick();
		Intent started = shadowOf(shop).getNextStartedActivity();
		assertEquals(WeShopArgueActivity.class.getName(), started.getComponent().getClassName());
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, started).setup().get();
		((TextView) argue.findViewById(R.id.argue_edittext)).setText("迟迟不发货");
		argue.findViewById(R.id.argue_send).performClick();
		// The dispute page finishes once the server has stored the dispute, and order 7002 then
		// reads 申诉中.
		waitFor("the dispute", () -> argue.isFinishing());
		assertEquals("申诉中", ask("/weshop/order/WsOrderDetail.aspx?OID=7002").getJSONArray("Items").getJSONObject(0).getString("StatusName"));
	}

	@Test
	public void disputeWithoutTheNetworkClosesTheProgressAndSaysSo() {
		BaseActivity shop = openShopTab(2);
		orderRow(page(shop, WeShopMyOrderView.class), 1).findViewById(R.id.btn1).performClick();
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
		((TextView) argue.findViewById(R.id.argue_edittext)).setText("迟迟不发货");
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		int toasts = ShadowToast.shownToastCount();
		argue.findViewById(R.id.argue_send).performClick();
		waitFor("the failure message", () -> ShadowToast.shownToastCount() > toasts);
		// The failure closes the progress dialog, and the dispute page stays open.
		assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
		assertFalse(argue.isFinishing());
	}

	@Test
	public void sellerMarksASoldOrderSentAndSeesTheServersMessage() throws Exception {
		BaseActivity shop = openShopTab(2);
		// btn1 of order 3 marks it sent, and the server's message 已通知买家发货 appears in a close
		// dialog.
		orderRow(page(shop, WeShopMyOrderView.class), 3).findViewById(R.id.btn1).performClick();
		waitFor("the server's message", () -> dialogWithButton(getString(R.string.close)) != null);
		assertEquals("已通知买家发货", ((TextView) dialogWithButton(getString(R.string.close)).findViewById(android.R.id.message)).getText().toString());
		assertEquals("已发货", ask("/weshop/order/WsOrderDetail.aspx?OID=7004").getJSONArray("Items").getJSONObject(0).getString("StatusName"));
	}

	@Test
	public void withoutALoginTheServersRefusalIsShown() {
		// Without registering, the order load gets 请先登录 from the server, shown in a close dialog.
		openShopTab(2, false);
		waitFor("the refusal", () -> dialogWithButton(getString(R.string.close)) != null
				&& "请先登录".equals(((TextView) dialogWithButton(getString(R.string.close)).findViewById(android.R.id.message)).getText().toString()));
	}

	@Test
	public void evaluationWithoutARatingSendsNothing() throws Exception {
		BaseActivity shop = openShopTab(2);
		orderRow(page(shop, WeShopMyOrderView.class), 0).findViewById(R.id.btn2).performClick();
		BaseActivity host = next(shop);
		page(host, WeShopEvaluationView.class);
		// Submitting with no rating shows the shopprompt6 toast at once and sends nothing, so
		// order 7001 stays 已发货.
		host.findViewById(R.id.btnSubmit).performClick();
		assertEquals(getString(R.string.shopprompt6), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals("已发货", ask("/weshop/order/WsOrderDetail.aspx?OID=7001").getJSONArray("Items").getJSONObject(0).getString("StatusName"));
	}

	private static String getString(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
