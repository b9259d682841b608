/*
 * After the constructor inflates the layout, init stores the mode flags and the address, finds the
 * fields, builds the spinner dialog and calls setUI to prefill and wire them. A tap on the region
 * row goes to LoadCitiesClickListener, and the picker's result comes back to
 * CitySelectResultListener, which can keep the choice with setSelectedCities and write the region
 * views through their getters. SaveAddressClickListener reads the form through the static
 * accessors and uses the public dialog and the UI handler while it saves.
 */
package com.zenvevan.www.client1305663.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.www.client1305663.BaseActivity;
import com.zenvevan.www.client1305663.R;

import java.util.ArrayList;

import unnamed.CitySelectResultListener;
import unnamed.AddressAddNoOpListener;
import unnamed.LoadCitiesClickListener;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * Form to add a receiver address, or to modify one (isModify): region (picked level by level),
 * street address, name, mobile, post code and "default". The first address of a user is always
 * the default one.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public so listeners can show and dismiss it directly; this class only sets it up.
	 */
	public ProgressDialog dialog;

	private BaseActivity activity;
	private boolean isModify;
	/**
	 * When true, the default checkbox is forced on and locked.
	 */
	private boolean isFirst;
	private ReceiverInfo receiverInfo;
	/**
	 * The regions picked so far; empty until a pick is stored, and replaced as a whole by
	 * setSelectedCities.
	 */
	private ArrayList selectedCities = new ArrayList();

	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private LinearLayout regionLayout;
	private EditText addressEdit;
	private EditText nameEdit;
	private EditText mobileEdit;
	private EditText postCodeEdit;
	private CheckBox defaultCheck;
	private TextView saveButton;
	private Handler uiHandler = new Handler();

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		inflate(context, R.layout.shop_address_add, this);
	}

	public final void init(BaseActivity activity, boolean isModify, boolean isFirst, ReceiverInfo receiverInfo) {
		this.activity = activity;
		this.isModify = isModify;
		this.isFirst = isFirst;
		// A null address becomes an empty ReceiverInfo, so getReceiverInfo never returns null
		// after init.
		this.receiverInfo = receiverInfo != null ? receiverInfo : new ReceiverInfo();
		regionLayout = (LinearLayout) findViewById(R.id.regionLayout);
		provinceView = (TextView) findViewById(R.id.txtProvince);
		cityView = (TextView) findViewById(R.id.txtCity);
		districtView = (TextView) findViewById(R.id.txtDistrict);
		addressEdit = (EditText) findViewById(R.id.etAddress);
		nameEdit = (EditText) findViewById(R.id.etName);
		mobileEdit = (EditText) findViewById(R.id.etMobile);
		postCodeEdit = (EditText) findViewById(R.id.etPostCode);
		defaultCheck = (CheckBox) findViewById(R.id.chkDefault);
		saveButton = (TextView) findViewById(R.id.btnSave);
		dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(activity.getString(R.string.loadingstring1));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		setUI();
	}

	private void setUI() {
		activity.showTitleAndList(activity.getString(isModify ? R.string.shopaddressedit : R.string.shopaddressadd), null);
		if (isModify) {
			// fullAddress is "province city district address"
			String[] parts = receiverInfo.fullAddress.split(" ", 4);
			if (parts.length == 4) {
				provinceView.setText(parts[0]);
				cityView.setText(parts[1]);
				districtView.setText(parts[2]);
			}
			addressEdit.setText(receiverInfo.address);
			nameEdit.setText(receiverInfo.receiverName);
			mobileEdit.setText(receiverInfo.mobileNumber);
			postCodeEdit.setText(receiverInfo.postCode);
			defaultCheck.setChecked(receiverInfo.isDefault);
		}
		// Checked after the modify prefill, so it overrides a stored isDefault of false.
		if (isFirst) {
			defaultCheck.setChecked(true);
			defaultCheck.setEnabled(false);
		}
		regionLayout.setOnClickListener(new LoadCitiesClickListener(this));
		saveButton.setOnClickListener(new SaveAddressClickListener(this));
		// Region picks come back as activity results, so this listener must be registered for the
		// picker to fill the form.
		activity.setActivityResultListener(new CitySelectResultListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String text) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(text)
				.setNeutralButton(R.string.close, new AddressAddNoOpListener(view)).show();
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
		return view.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView view) {
		return view.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
		return view.districtView;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	/**
	 * Reads the checkbox at call time, so it reflects any change the user made.
	 */
	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		return view.defaultCheck.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.isModify;
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view) {
		return view.selectedCities;
	}

	public static ArrayList setSelectedCities(WeShopReceiverAddressAddView view, ArrayList selectedCities) {
		view.selectedCities = selectedCities;
		return selectedCities;
	}
}
