/*
 * After the constructor inflates the layout, init finds the views, builds the spinner dialog and
 * calls setUI to fill them from receiverInfo. The edit button opens the form through
 * EditAddressClickListener, and AddressEditResultListener receives the result. It can swap the
 * address with setReceiverInfo and rewrite the text views through their getters. The set-default
 * button goes to SaveAddressDetailClickListener, which can use the progress dialog and the UI
 * handler.
 */
package com.zenvevan.www.client1305663.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import unnamed.AddressEditResultListener;
import unnamed.EditAddressClickListener;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressDetailClickListener;

/**
 * One receiver address in full, with "edit" (opens the form) and "set as default".
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;

	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView addressView;
	private TextView nameView;
	private TextView mobileView;
	private TextView postCodeView;
	private TextView editButton;
	private TextView defaultButton;
	private ProgressDialog progressDialog;
	/**
	 * Created without a Looper, so it posts to the thread that builds the view.
	 */
	private Handler uiHandler = new Handler();

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		inflate(context, R.layout.shop_address_detail, this);
	}

	public final void init(BaseActivity activity, ReceiverInfo receiverInfo) {
		this.activity = activity;
		this.receiverInfo = receiverInfo;
		provinceView = (TextView) findViewById(R.id.txtProvince);
		cityView = (TextView) findViewById(R.id.txtCity);
		districtView = (TextView) findViewById(R.id.txtDistrict);
		addressView = (TextView) findViewById(R.id.txtAddress);
		nameView = (TextView) findViewById(R.id.txtName);
		mobileView = (TextView) findViewById(R.id.txtMobile);
		postCodeView = (TextView) findViewById(R.id.txtPostCode);
		editButton = (TextView) findViewById(R.id.btnEdit);
		defaultButton = (TextView) findViewById(R.id.btnSetDefault);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(R.string.shopaddressdetail), null);
		// fullAddress is "province city district address"
		String[] parts = receiverInfo.fullAddress.split(" ", 4);
		if (parts.length == 4) {
			provinceView.setText(parts[0]);
			cityView.setText(parts[1]);
			districtView.setText(parts[2]);
			addressView.setText(parts[3]);
		} else {
			addressView.setText(receiverInfo.address);
		}
		nameView.setText(receiverInfo.receiverName);
		mobileView.setText(receiverInfo.mobileNumber);
		postCodeView.setText(receiverInfo.postCode);
		editButton.setOnClickListener(new EditAddressClickListener(this));
		// An address that is already the default gets no "set as default" button.
		defaultButton.setVisibility(receiverInfo.isDefault ? View.GONE : View.VISIBLE);
		defaultButton.setOnClickListener(new SaveAddressDetailClickListener(this));
		// Edit results return here, so the page can show the changed address.
		activity.setActivityResultListener(new AddressEditResultListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
		return view.uiHandler;
	}

	public static ProgressDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	/**
	 * Only replaces the stored address; the text views are updated separately through their
	 * getters.
	 */
	public static ReceiverInfo setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo receiverInfo) {
		view.receiverInfo = receiverInfo;
		return receiverInfo;
	}

	public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressDetailView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
		return view.districtView;
	}

	public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
		return view.addressView;
	}

	public static TextView getNameView(WeShopReceiverAddressDetailView view) {
		return view.nameView;
	}

	public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
		return view.mobileView;
	}

	public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
		return view.postCodeView;
	}
}
