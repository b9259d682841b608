package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.CartAdapter;
import unnamed.CartCheckAllClickListener;
import unnamed.CartLine;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartResult;
import unnamed.CartResultListener;
import unnamed.CartSettleClickListener;
import unnamed.CartDismissListener;

/**
 * The shopping cart (ActionItem type 250): rows grouped by shop with check boxes, a check-all box,
 * the total of the checked rows and the checkout button; quantities are edited in a dialog and
 * rows deleted after a confirmation. Filled by init; code outside reaches its state through the
 * static accessors.
 */
public class WeShopCartView extends LinearLayout {

	/** Checked state of each list row by position (headers included). */
	public HashMap<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();

	/** The adapter of the cart on screen (one cart page at a time). */
	private static CartAdapter cartAdapter;

	private Handler handler = new Handler();
	private BaseActivity activity;
	private CartResult cartResult;
	private ArrayList<CartLine> cartItems = new ArrayList<CartLine>();
	private ListView goodsListView;
	private ImageView checkAllIcon;
	private TextView totalText;
	private TextView settleButton;
	private Dialog numDialog;
	private int editingPosition = -1;
	private int oldNum;
	private int editNum;
	private Double total = Double.valueOf(0.0);

	/** Only inflates the layout; init must run before any accessor. */
	public WeShopCartView(Context context) {
		super(context);
		inflate(context, R.layout.shop_cart, this);
	}

	public void init(BaseActivity activity, CartResult cartResult) {
		this.activity = activity;
		this.cartResult = cartResult;
		goodsListView = (ListView) findViewById(R.id.lvGoods);
		checkAllIcon = (ImageView) findViewById(R.id.chkAll);
		totalText = (TextView) findViewById(R.id.txtTotal);
		settleButton = (TextView) findViewById(R.id.btnSettle);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopcart), null);
		checkAllIcon.setImageResource(R.drawable.icon_unchecked);
		checkAllIcon.setOnClickListener(new CartCheckAllClickListener(this));
		settleButton.setOnClickListener(new CartSettleClickListener(this));
		// An order placed from the checkout page comes back as result 10009 and reloads the cart.
		activity.setActivityResultListener(new CartResultListener(this));
		new CartRefreshTask(this).run();
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCartView view) {
		return view.handler;
	}

	/** Shows text in a dialog (icon32x32, title prompt, button close). */
	public static void showMessage(WeShopCartView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new CartDismissListener(view)).show();
	}

	/** Loads the cart again on a worker thread; CartLoadTask shows it when it arrives. */
	public static void refreshCart(WeShopCartView view) {
		view.checkAllIcon.setImageResource(R.drawable.icon_unchecked);
		new Thread(new CartLoadTask(view)).start();
	}

	/** Shows the current CartResult with nothing checked (may be called from any thread). */
	public static void showCart(WeShopCartView view) {
		view.total = Double.valueOf(0.0);
		view.handler.post(new CartRefreshTask(view));
	}

	public static CartResult getCartResult(WeShopCartView view) {
		return view.cartResult;
	}

	public static CartResult setCartResult(WeShopCartView view, CartResult cartResult) {
		view.cartResult = cartResult;
		return cartResult;
	}

	/** The list rows: each shop's header row followed by its cart lines. */
	public static ArrayList<CartLine> getCartItems(WeShopCartView view) {
		return view.cartItems;
	}

	public static ArrayList<CartLine> setCartItems(WeShopCartView view, ArrayList<CartLine> cartItems) {
		view.cartItems = cartItems;
		return cartItems;
	}

	/** Takes the adapter's rows after a change as the view's rows. */
	public static void refreshList(WeShopCartView view, ArrayList<CartLine> items) {
		view.cartItems = items;
	}

	public static CartAdapter getAdapter() {
		return cartAdapter;
	}

	public static void setCartAdapter(CartAdapter adapter) {
		cartAdapter = adapter;
	}

	public static ListView getGoodsListView(WeShopCartView view) {
		return view.goodsListView;
	}

	public static ImageView getCheckAllIcon(WeShopCartView view) {
		return view.checkAllIcon;
	}

	/** true when every row is checked (false for an empty cart). */
	public static boolean isAllChecked(WeShopCartView view) {
		if (view.checkStates.isEmpty()) {
			return false;
		}
		Iterator<Boolean> it = view.checkStates.values().iterator();
		while (it.hasNext()) {
			if (!it.next().booleanValue()) {
				return false;
			}
		}
		return true;
	}

	/** Sum of price times quantity of the checked lines. */
	public static Double getTotal(WeShopCartView view) {
		return view.total;
	}

	public static Double setTotal(WeShopCartView view, Double total) {
		view.total = total;
		return total;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return view.totalText;
	}

	/** The quantity dialog, kept while open; null when none is built. */
	public static Dialog getNumDialog(WeShopCartView view) {
		return view.numDialog;
	}

	public static Dialog setNumDialog(WeShopCartView view, Dialog numDialog) {
		view.numDialog = numDialog;
		return numDialog;
	}

	/** Row whose quantity is being edited, -1 for none. */
	public static int getEditingPosition(WeShopCartView view) {
		return view.editingPosition;
	}

	public static int setEditingPosition(WeShopCartView view, int editingPosition) {
		view.editingPosition = editingPosition;
		return editingPosition;
	}

	/** Quantity of the edited row before the edit. */
	public static int getOldNum(WeShopCartView view) {
		return view.oldNum;
	}

	/** Starts an edit: the chosen quantity starts as the old one until the dialog changes it. */
	public static int setOldNum(WeShopCartView view, int oldNum) {
		view.oldNum = oldNum;
		view.editNum = oldNum;
		return oldNum;
	}

	/** Quantity chosen in the dialog. */
	public static int getEditNum(WeShopCartView view) {
		return view.editNum;
	}

	public static int setEditNum(WeShopCartView view, int editNum) {
		view.editNum = editNum;
		return editNum;
	}
}
