/*
 * Lets the user pick a payment method for the ActionItem passed in the intent and reports the
 * payment client's result. onCreate registers the activity, builds two PayType entries into
 * payItems and binds a PayTypeAdapter. The static accessors let other classes store the current
 * PayOrderInfo and progress dialog and reach the PaymentResultHandler. onResume and onPause start
 * and stop the analytics session chosen by the AnalyticsType resource, and onActivityResult turns
 * the returned pay_result into a dialog.
 */
package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.PayOrderInfo;
import unnamed.PayType;
import unnamed.PayTypeAdapter;
import unnamed.PaylistCloseListener;
import unnamed.PaymentResultHandler;

public class PaylistActivity extends Activity {
	private ListView payList;
	
	public ArrayList	payItems = new ArrayList();

	public ActionItem actionItem;
	
	/**
	 * Built with this activity and handed to other classes through getHandler.
	 */
	private Handler		handler = new PaymentResultHandler(this);
	
	private PayOrderInfo payTask;
	private ProgressDialog 		progressDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyApplication.activityManager.addActivity(this);
		String AnalyticsType = getString(R.string.AnalyticsType);
		if(AnalyticsType.equals("2"))
			AppHelper.initAnalytics(this);
		Bundle extras = getIntent().getExtras();	
		// getExtras() must be non-null here; a missing ActionItem key leaves actionItem null.
		actionItem = (ActionItem)extras.getSerializable("ActionItem");
		setContentView(R.layout.pay);
		payList = (ListView)this.findViewById(R.id.paylist);

		{
			// The two methods get ids 1 and 2, in the order they appear in the list.
			PayType pt = new PayType(this, this.getString(R.string.alipay), 1);
			payItems.add(pt);
		}
		{
			PayType pt = new PayType(this, this.getString(R.string.unionpay), 2);
			payItems.add(pt);
		}
		PayTypeAdapter adpater = new PayTypeAdapter(this, this);		
		payList.setAdapter(adpater);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		String AnalyticsType = getString(R.string.AnalyticsType);
		// "1" drives NdAnalytics and "2" drives AppHelper's session; any other value records
		// nothing. onPause mirrors these branches, so each started session is stopped.
		if(AnalyticsType.equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if(AnalyticsType.equals("2")) {
			AppHelper.resumeSession(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		String AnalyticsType = getString(R.string.AnalyticsType);
		if(AnalyticsType.equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if(AnalyticsType.equals("2")) {
			AppHelper.pauseSession(this);
		}
	}	
	/**
	 * Clears the field after dismissing, so a repeat call does nothing; any exception from dismiss
	 * is printed rather than thrown.
	 */
	final public void dismissProgress() {
		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// When the field is null, as after dismissProgress, the exception thrown here is
			// caught and printed.
			progressDialog.dismiss();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 支付客户端返回支付结果
         */
        if (data != null) {
 
            String payResult = null;
            String message = "";
 
            payResult = data.getExtras().getString("pay_result");
            // Matching ignores case, so "SUCCESS" also matches; a value matching none of the three
            // leaves message empty, and the dialog still appears.
            if (payResult.equalsIgnoreCase("success")) {
                message = getString(R.string.paysuccess);
            } else if (payResult.equalsIgnoreCase("fail")) {
                message = getString(R.string.payfail);
            } else if (payResult.equalsIgnoreCase("cancel")) {
                message = getString(R.string.paycancel);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.payresult);
            builder.setMessage(message);
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton(R.string.button_ok, new PaylistCloseListener(this));
            builder.create().show();
 
        }
    }
    
    public static ProgressDialog setProgressDialog(PaylistActivity activity, ProgressDialog progressDialog) {
    	activity.progressDialog = progressDialog;
    	return progressDialog;
    }
    public static PayOrderInfo getPayTask(PaylistActivity activity) {
    	return activity.payTask;
    }
    public static PayOrderInfo setPayTask(PaylistActivity activity, PayOrderInfo payTask) {
    	activity.payTask = payTask;
    	return payTask;
    }
    public static Handler getHandler(PaylistActivity activity) {
    	return activity.handler;
    }
}
