package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddressClickListener;
import unnamed.CartFieldPair;
import unnamed.OrderCartLine;
import unnamed.CartListAdapter;
import unnamed.CheckoutClickListener;
import unnamed.OrderCartDismissListener;
import unnamed.OrderCartClickListener;
import unnamed.OrderCartConfirmInfo;
import unnamed.ReceiverInfo;
import unnamed.ReceiverResultListener;
import unnamed.SellerComment;

/**
 * Checkout of chosen cart lines (ActionItem type 200008): the receiver (tap to choose or add one),
 * the lines grouped by seller with a remark box per seller, discounts, and the submit button,
 * which leads to the pay page or the finish page. Filled by init; code outside reaches its state
 * through the static accessors.
 */
public class WeShopOrderCartView extends LinearLayout {

	/** The remark typed for each seller, in seller order. */
	public ArrayList<SellerComment> sellerComments = new ArrayList<SellerComment>();
	/** The discount lines of each goods line with a discount, by its discountKey. */
	public HashMap<Integer, List<CartFieldPair>> discountMap = new HashMap<Integer, List<CartFieldPair>>();

	private Handler handler = new Handler();
	private BaseActivity activity;
	private OrderCartConfirmInfo cartData;
	private long receiverId;
	private StringBuilder commentParams = new StringBuilder();
	private ProgressDialog progressDialog;
	private View receiverLayout;
	private TextView receiverNameView;
	private TextView receiverAddressView;
	private View emptyReceiverView;
	private ListView goodsListView;
	private TextView totalText;
	private TextView submitButton;
	private TextView actionButton;

	/** Only inflates the layout; init must run before any accessor. */
	public WeShopOrderCartView(Context context) {
		super(context);
		inflate(context, R.layout.shop_order_cart, this);
	}

	public void init(BaseActivity activity, OrderCartConfirmInfo cartData) {
		this.activity = activity;
		this.cartData = cartData;
		receiverLayout = findViewById(R.id.receiverLayout);
		receiverNameView = (TextView) findViewById(R.id.txtReceiverName);
		receiverAddressView = (TextView) findViewById(R.id.txtReceiverAddress);
		emptyReceiverView = findViewById(R.id.txtNoReceiver);
		goodsListView = (ListView) findViewById(R.id.lvGoods);
		totalText = (TextView) findViewById(R.id.txtTotal);
		submitButton = (TextView) findViewById(R.id.btnSubmit);
		actionButton = (TextView) findViewById(R.id.btnAction);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.confirmorder), null);
		ReceiverInfo address = cartData.address;
		if (address != null) {
			receiverId = address.id;
			receiverNameView.setText(activity.getString(R.string.receiver) + " " + address.receiverName + "  "
					+ (address.mobileNumber.equals("") ? address.phoneNumber : address.mobileNumber));
			receiverAddressView.setText(address.fullAddress);
			emptyReceiverView.setVisibility(View.GONE);
		} else {
			receiverNameView.setVisibility(View.GONE);
			receiverAddressView.setVisibility(View.GONE);
			emptyReceiverView.setVisibility(View.VISIBLE);
		}
		receiverLayout.setOnClickListener(new AddressClickListener(this));
		activity.setActivityResultListener(new ReceiverResultListener(this));

		double total = 0.0;
		for (int i = 0; i < cartData.items.size(); i++) {
			OrderCartLine item = cartData.items.get(i);
			if (item.sellerNick != null) {
				SellerComment comment = new SellerComment(this);
				comment.sellerId = item.sellerId;
				sellerComments.add(comment);
				total += item.totalPrice;
			}
		}
		for (Integer key : cartData.discounts.keySet()) {
			List<CartFieldPair> pairs = new ArrayList<CartFieldPair>();
			for (String[] line : cartData.discounts.get(key)) {
				CartFieldPair pair = new CartFieldPair(this);
				pair.key = line[0];
				pair.value = line[1];
				pairs.add(pair);
			}
			discountMap.put(key, pairs);
		}
		goodsListView.setAdapter(new CartListAdapter(this, cartData.items, activity));
		totalText.setText(cartData.currencySymbol + String.format("%.2f", total));
		submitButton.setOnClickListener(new CheckoutClickListener(this));
		if (cartData.action != null) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(cartData.action.title.equals("") ? cartData.action.name : cartData.action.title);
			actionButton.setOnClickListener(new OrderCartClickListener(this));
		} else {
			actionButton.setVisibility(View.GONE);
		}
	}

	/** Fills layout with one "name value" line per discount; pairs may be null (no lines). */
	public void fillDiscountLayout(List pairs, LinearLayout layout) {
		layout.removeAllViews();
		if (pairs == null) {
			return;
		}
		for (int i = 0; i < pairs.size(); i++) {
			CartFieldPair pair = (CartFieldPair) pairs.get(i);
			TextView line = new TextView(activity);
			line.setText(pair.key + "  " + pair.value);
			line.setTextColor(getResources().getColor(R.color.ShopDiscountTxtColor));
			line.setTextSize(12);
			layout.addView(line);
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	public static OrderCartConfirmInfo getCartData(WeShopOrderCartView view) {
		return view.cartData;
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.cartData.currencySymbol;
	}

	/** Adds "&sellerComment_<id>=<text>" for the next submit. */
	public static void appendSellerComment(WeShopOrderCartView view, String param) {
		view.commentParams.append(param);
	}

	/** The seller remarks appended since the last call; taking them empties the buffer. */
	public static String getCommentParams(WeShopOrderCartView view) {
		String params = view.commentParams.toString();
		view.commentParams.setLength(0);
		return params;
	}

	public static String getCartId(WeShopOrderCartView view) {
		return view.cartData.cartId;
	}

	public static String getExtraParams(WeShopOrderCartView view) {
		return view.cartData.extraParams;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	/**
	 * Takes the receiver chosen or added on the address pages. The order then has a receiver even
	 * if none was on file when the page opened.
	 */
	public static long setReceiverId(WeShopOrderCartView view, long receiverId) {
		view.receiverId = receiverId;
		if (view.cartData.address == null) {
			view.cartData.address = new ReceiverInfo();
		}
		view.cartData.address.id = receiverId;
		view.cartData.hasAddress = true;
		return receiverId;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView view) {
		return view.receiverNameView;
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView view) {
		return view.receiverAddressView;
	}

	public static View getEmptyReceiverView(WeShopOrderCartView view) {
		return view.emptyReceiverView;
	}

	/** Shows text in a dialog (icon32x32, title prompt, button close). */
	public static void showMessageDialog(WeShopOrderCartView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new OrderCartDismissListener(view)).show();
	}

	/** Shows an error text in a dialog (alert icon, title prompt, button close). */
	public static void showErrorDialog(WeShopOrderCartView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.prompt)
				.setMessage(text).setNeutralButton(R.string.close, new OrderCartDismissListener(view)).show();
	}
}
