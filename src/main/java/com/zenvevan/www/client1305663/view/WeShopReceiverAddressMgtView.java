/*
 * init stores the list, or an empty one when none is given, finds the views and the dialog, and
 * calls setUI. setUI runs AddressInitTask on the calling thread, shows or hides the empty hint and
 * registers AddressResultListener for results from the detail and form pages. refresh reloads on a
 * new worker thread; new data comes back through setAddressData and is drawn by refreshList, and
 * both post to the same handler.
 */
package com.zenvevan.www.client1305663.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.AddressInitTask;
import unnamed.AddressLoadTask;
import unnamed.AddressResultListener;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.ReceiverList;

/**
 * The user's receiver addresses: "use" returns one to the order page (result 10002), "modify"
 * opens its detail, "add" opens the form; an added or changed address (result 10003) reloads the
 * list.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverList addressData;

	private ListView listView;
	private TextView addButton;
	private TextView emptyText;
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		inflate(context, R.layout.shop_address_mgr, this);
	}

	public final void init(BaseActivity activity, ReceiverList addressData) {
		this.activity = activity;
		this.addressData = addressData;
		if (this.addressData == null) {
			try {
				// An empty JSON object gives a list with no items, so the empty hint shows instead
				// of rows.
				this.addressData = new ReceiverList(new JsonObject("{}"));
			} catch (JsonException e) {
				e.printStackTrace();
			}
		}
		listView = (ListView) findViewById(R.id.lvAddress);
		addButton = (TextView) findViewById(R.id.btnAdd);
		emptyText = (TextView) findViewById(R.id.txtEmpty);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopaddressmgr), null);
		// Called with run(), not on a new thread, so it finishes before the empty hint is decided.
		new AddressInitTask(this).run();
		showEmptyState();
		activity.setActivityResultListener(new AddressResultListener(this));
	}

	private void showEmptyState() {
		// The hint is visible only when the list has no items.
		emptyText.setVisibility(addressData.items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
		return view.activity;
	}

	public static ProgressDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}

	public static ReceiverList getAddressData(WeShopReceiverAddressMgtView view) {
		return view.addressData;
	}

	/** Replaces the address data; from a worker thread the change is made on the UI thread. */
	public static ReceiverList setAddressData(final WeShopReceiverAddressMgtView view, final ReceiverList addressData) {
		// On the main thread the field changes at once. From another thread the change is posted
		// and happens later, so a getAddressData call right after it may still see the old list.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			view.addressData = addressData;
		} else {
			view.handler.post(new Runnable() {
				public void run() {
					view.addressData = addressData;
				}
			});
		}
		return addressData;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView view) {
		return view.addButton;
	}

	public static ListView getListView(WeShopReceiverAddressMgtView view) {
		return view.listView;
	}

	/** Shows the current address data; may be called from any thread. */
	public static void refreshList(final WeShopReceiverAddressMgtView view) {
		// Always posted, even from the main thread. After setAddressData on a worker, both posts
		// go to the same handler and run in order, so the redraw sees the new list. The list view
		// must already have a BaseAdapter set.
		view.handler.post(new Runnable() {
			public void run() {
				((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
				view.showEmptyState();
			}
		});
	}

	/** Loads the addresses again on a worker thread. */
	public static void refresh(WeShopReceiverAddressMgtView view) {
		// Each call starts a new thread, and nothing here stops two loads from running at once.
		new Thread(new AddressLoadTask(view)).start();
	}
}
