/*
 * A single init call (after the constructor has inflated the layout) finds the child views, builds
 * a spinner dialog and hands over to setUI. setUI copies the order into the views and attaches
 * listener objects that each hold this view. Those listeners, and the receiver-select result
 * listener, read and change the page's state through the static accessors, which take the view as
 * their first argument. That state is the receiver id, the pending quantity, the total, the
 * comment, the quantity dialog and the progress dialog; each setter returns the value it stores.
 */
package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.OrderSubmitDismissListener;
import unnamed.AppHelper;
import unnamed.KeyValueItem;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitContactListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverSelectResultListener;
import unnamed.ShopNumDialogOpener;
import unnamed.SubmitOrderClickListener;
import unnamed.WsOrderGoods;
import unnamed.WsOrderInfo;

/**
 * Confirms a "buy now" order (ActionItem type 230): the goods with a quantity dialog, discounts,
 * freight and the total (price x count - discount + freight), a comment for the seller, the
 * receiver (tap to choose or add one) and the submit button, which leads to the pay page or the
 * finish page. Filled by init; code outside reaches its state through the static accessors.
 */
public class WeShopOrderSubmitView extends LinearLayout {

	/**
	 * Created with no Looper argument, so it posts to the thread that constructs the view;
	 * listeners get it through getHandler.
	 */
	private Handler handler = new Handler();
	private BaseActivity activity;
	private WsOrderInfo orderData;
	/**
	 * Stays 0 until the order arrives with an address or setReceiverId is called.
	 */
	private long receiverId;
	/**
	 * Starts as an empty string rather than null, so reads before setBuyComment still get a usable
	 * value.
	 */
	private String buyComment = "";
	/**
	 * Seeded from goods.count in setUI; setBuyCount changes only this field, not countView or the
	 * total.
	 */
	private int buyCount;
	/**
	 * Worked out once in setUI; setTotalPrice stores a new value but does not redraw
	 * totalPriceView, so callers update that view themselves.
	 */
	private double totalPrice;
	/**
	 * Null until a listener stores a dialog through setCountDialog.
	 */
	private Dialog countDialog;
	private ProgressDialog progressDialog;
	private View receiverLayout;
	private View receiverPanel;
	private TextView receiverNameView;
	private TextView receiverMobileView;
	private TextView receiverAddressView;
	private View noReceiverView;
	private ImageView goodsImage;
	private TextView titleView;
	private TextView skuView;
	private TextView priceView;
	private TextView countView;
	private LinearLayout discountLayout;
	private TextView freightView;
	private TextView deliverView;
	private EditText buyCommentInput;
	private TextView contactButton;
	private TextView totalPriceView;
	private TextView submitButton;

	/** Only inflates the layout; init must run before any accessor. */
	public WeShopOrderSubmitView(Context context) {
		super(context);
		inflate(context, R.layout.shop_order_submit, this);
	}

	/**
	 * Must run once before any listener or accessor is used, because every view field is null
	 * until here; a second call would append the discount rows again.
	 */
	public void init(BaseActivity activity, WsOrderInfo orderData) {
		this.activity = activity;
		this.orderData = orderData;
		receiverLayout = findViewById(R.id.receiverLayout);
		receiverPanel = findViewById(R.id.receiverPanel);
		receiverNameView = (TextView) findViewById(R.id.txtReceiverName);
		receiverMobileView = (TextView) findViewById(R.id.txtReceiverMobile);
		receiverAddressView = (TextView) findViewById(R.id.txtReceiverAddress);
		noReceiverView = findViewById(R.id.txtNoReceiver);
		goodsImage = (ImageView) findViewById(R.id.imgGood);
		titleView = (TextView) findViewById(R.id.txtTitle);
		skuView = (TextView) findViewById(R.id.txtSku);
		priceView = (TextView) findViewById(R.id.txtPrice);
		countView = (TextView) findViewById(R.id.txtCount);
		discountLayout = (LinearLayout) findViewById(R.id.discountLayout);
		freightView = (TextView) findViewById(R.id.txtFreight);
		deliverView = (TextView) findViewById(R.id.txtDeliver);
		buyCommentInput = (EditText) findViewById(R.id.txtBuyComment);
		contactButton = (TextView) findViewById(R.id.btnContact);
		totalPriceView = (TextView) findViewById(R.id.txtTotalPrice);
		submitButton = (TextView) findViewById(R.id.btnSubmit);

		// The dialog is only set up here, never shown; listeners show and dismiss it through
		// getProgressDialog, and the user can cancel it with back or an outside touch.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.confirmorder), null);
		ReceiverInfo address = orderData.address;
		if (address != null) {
			receiverId = address.id;
			receiverNameView.setText(address.receiverName);
			// When the mobile number is an empty string the phone number is shown in its place.
			receiverMobileView.setText(address.mobileNumber.equals("") ? address.phoneNumber : address.mobileNumber);
			receiverAddressView.setText(address.fullAddress);
			noReceiverView.setVisibility(View.GONE);
		} else {
			// With no address on file the receiver panel is hidden and the hint is shown;
			// receiverId stays 0 until a receiver is chosen.
			receiverPanel.setVisibility(View.GONE);
			noReceiverView.setVisibility(View.VISIBLE);
		}
		receiverLayout.setOnClickListener(new SubmitOrderClickListener(this));
		// Results from the address pages go to ReceiverSelectResultListener, which can use
		// setReceiverId and the receiver view getters to show the chosen address.
		activity.setActivityResultListener(new ReceiverSelectResultListener(this));

		WsOrderGoods goods = orderData.goods;
		titleView.setText(goods.title);
		// An empty SKU name hides the SKU row instead of showing a blank line.
		if (goods.skuName.equals("")) {
			skuView.setVisibility(View.GONE);
		} else {
			skuView.setText(goods.skuName);
		}
		priceView.setText(goods.price == null ? "" : goods.price.format());
		// The picture is requested at a quarter of the screen width on both sides, for example 270
		// x 270 on a 1080-pixel-wide screen.
		activity.imageLoader.display(activity, AppHelper.getImageUrl(activity, goods.picture,
				activity.screenWidth / 4, activity.screenWidth / 4), goodsImage, activity.icon, 0, 0, null, 0);
		buyCount = goods.count;
		countView.setText(String.valueOf(goods.count));
		countView.setOnClickListener(new ShopNumDialogOpener(this));

		// Each discount entry is a two-element array of name and amount, shown as "name  amount";
		// these rows are display only, and the total uses orderData.discount instead.
		for (int i = 0; i < orderData.discounts.size(); i++) {
			KeyValueItem line = new KeyValueItem(this);
			line.key = orderData.discounts.get(i)[0];
			line.value = orderData.discounts.get(i)[1];
			TextView text = new TextView(activity);
			text.setText(line.key + "  " + line.value);
			text.setTextColor(getResources().getColor(R.color.ShopDiscountTxtColor));
			discountLayout.addView(text);
		}
		// %.2f always gives two decimals, so a freight of 5 with symbol "$" reads "...: $5.00".
		freightView.setText(activity.getString(R.string.shippingprice) + ": " + orderData.currencySymbol
				+ String.format("%.2f", orderData.freight));
		deliverView.setText(orderData.deliverName);
		// The contact button only appears when the order carries an action item to open.
		if (orderData.actionItem != null) {
			contactButton.setOnClickListener(new OrderSubmitContactListener(this));
		} else {
			contactButton.setVisibility(View.GONE);
		}

		// The amount is a string, and a null price or an empty amount counts as 0.0. For example,
		// amount "12.50", count 3, discount 2 and freight 5 give 37.5 - 2 + 5 = 40.50.
		double price = goods.price == null || goods.price.amount.equals("") ? 0.0 : Double.parseDouble(goods.price.amount);
		totalPrice = price * goods.count - orderData.discount + orderData.freight;
		totalPriceView.setText(orderData.currencySymbol + String.format("%.2f", totalPrice));
		submitButton.setOnClickListener(new OrderSubmitClickListener(this));
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	/** Shows text in a dialog (icon32x32, title prompt, button close). */
	public static void showMessageDialog(WeShopOrderSubmitView view, BaseActivity activity, String text) {
		// The close button hands the dialog to OrderSubmitDismissListener, which receives this
		// view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new OrderSubmitDismissListener(view)).show();
	}

	public static WsOrderInfo getOrderData(WeShopOrderSubmitView view) {
		return view.orderData;
	}

	public static WsOrderGoods getOrderGoods(WeShopOrderSubmitView view) {
		return view.orderData.goods;
	}

	public static EditText getBuyCommentInput(WeShopOrderSubmitView view) {
		return view.buyCommentInput;
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	/**
	 * Only stores the text; nothing here reads buyCommentInput, so callers copy the input into it
	 * before submitting.
	 */
	public static String setBuyComment(WeShopOrderSubmitView view, String buyComment) {
		view.buyComment = buyComment;
		return buyComment;
	}

	/** The delivery way the server chose for the order. */
	public static String getDeliver(WeShopOrderSubmitView view) {
		return view.orderData.deliver;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	/**
	 * Takes the receiver chosen or added on the address pages. The order then has a receiver even
	 * if none was on file when the page opened.
	 */
	public static long setReceiverId(WeShopOrderSubmitView view, long receiverId) {
		// Besides the field, the order's address is updated, so code that reads
		// orderData.address.id sees the new receiver too.
		view.receiverId = receiverId;
		if (view.orderData.address == null) {
			// A new ReceiverInfo is created when the page opened with no address, so the id can be
			// stored; its other fields keep their defaults.
			view.orderData.address = new ReceiverInfo();
		}
		view.orderData.address.id = receiverId;
		// Marks the order as having a receiver; the receiver views are not changed here but
		// through their getters.
		view.orderData.hasReceiver = true;
		return receiverId;
	}

	public static View getReceiverPanel(WeShopOrderSubmitView view) {
		return view.receiverPanel;
	}

	public static TextView getReceiverNameView(WeShopOrderSubmitView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverMobileView(WeShopOrderSubmitView view) {
		return view.receiverMobileView;
	}

	public static TextView getReceiverAddressView(WeShopOrderSubmitView view) {
		return view.receiverAddressView;
	}

	public static View getNoReceiverView(WeShopOrderSubmitView view) {
		return view.noReceiverView;
	}

	/** The quantity dialog, built on the first tap and kept. */
	public static Dialog getCountDialog(WeShopOrderSubmitView view) {
		return view.countDialog;
	}

	/**
	 * Lets the quantity listener keep the dialog it built, so later taps reuse it.
	 */
	public static Dialog setCountDialog(WeShopOrderSubmitView view, Dialog countDialog) {
		view.countDialog = countDialog;
		return countDialog;
	}

	/** The quantity chosen in the dialog, not yet confirmed. */
	public static int getBuyCount(WeShopOrderSubmitView view) {
		return view.buyCount;
	}

	public static int setBuyCount(WeShopOrderSubmitView view, int buyCount) {
		view.buyCount = buyCount;
		return buyCount;
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	public static double setTotalPrice(WeShopOrderSubmitView view, double totalPrice) {
		view.totalPrice = totalPrice;
		return totalPrice;
	}

	/**
	 * The single discount amount subtracted in the total, not the listed discount rows.
	 */
	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.orderData.discount;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.orderData.freight;
	}

	public static TextView getTotalPriceView(WeShopOrderSubmitView view) {
		return view.totalPriceView;
	}

	public static TextView getCountView(WeShopOrderSubmitView view) {
		return view.countView;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.orderData.currencySymbol;
	}
}
