/*
 * Screen where the user types text about the ActionItem from the intent and then sends or cancels
 * it. onCreate loads the layout and prepares a spinner ProgressDialog without showing it. It wires
 * the send and cancel buttons to ArgueSubmitListener and ArgueCloseClickListener, which reach the
 * text field, dialog and item through the static getters.
 */
package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.ArgueCloseClickListener;
import unnamed.AppHelper;

public class WeShopArgueActivity extends Activity {
	private EditText 		argueEdit;
	private TextView  		cancelButton;
	private TextView 		sendButton;
	private ProgressDialog 	progressDialog;
	private ActionItem		actionItem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyApplication.activityManager.addActivity(this);
		// Only AnalyticsType "2" initialises AppHelper analytics; this screen starts and stops no
		// session itself.
		String AnalyticsType = getString(R.string.AnalyticsType);
		if(AnalyticsType.equals("2"))
			AppHelper.initAnalytics(this);
		setContentView(R.layout.shop_argue);
		// Null when the intent has no ActionItem extra.
		actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
		argueEdit = (EditText)findViewById(R.id.argue_edittext);
		cancelButton = ((TextView) findViewById(R.id.argue_cancel));
		sendButton = ((TextView) findViewById(R.id.argue_send));	
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.getString(R.string.loadingstring1));
		// The dialog can be cancelled with back or by a touch outside it.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);	
		cancelButton.setOnClickListener(
				new ArgueCloseClickListener(this)
		);
		sendButton.setOnClickListener(
				new ArgueSubmitListener(this)
		);
	}
	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}	
	public static ActionItem getActionItem(WeShopArgueActivity activity) {
		return activity.actionItem;
	}
	public static EditText getArgueEdit(WeShopArgueActivity activity) {
		return activity.argueEdit;
	}		
}
