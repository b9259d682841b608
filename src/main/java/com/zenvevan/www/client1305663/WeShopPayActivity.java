/*
 * Lets the user pay for the shop orders named in the intent and reacts to the payment client's
 * result. onCreate reads the order ids, target user and result code, lists two PayItem methods
 * through PayItemAdapter, and passes taps on the bg view to PayClickListener. The static accessors
 * give those classes the order data, the PayResultHandler and slots for the current PayOrderInfo
 * and progress dialog. On success onActivityResult sets a result, finishes and opens BaseActivity
 * with a follow-up ActionItem; failure and cancel only show a toast.
 */
package com.zenvevan.www.client1305663;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.PayOrderInfo;
import unnamed.PayClickListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResultHandler;

public class WeShopPayActivity extends Activity {
	private ListView payList;
	
	public ArrayList	payItems = new ArrayList();
	
	private long 		tid;
	private long 		toUid;	
	private String 		tids;
	private int 		resultCode;
	
	
	private Handler		handler = new PayResultHandler(this);
	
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
		tids = getIntent().getStringExtra("TIDs");	
		// -1 marks an absent TID or toUID, and 0 an absent ResultCode; tids stays null without a
		// TIDs extra.
		tid = getIntent().getLongExtra("TID",-1);
		toUid = getIntent().getLongExtra("toUID",-1);
		resultCode  = getIntent().getIntExtra("ResultCode", 0);
		this.setContentView(R.layout.pay);
		payList = (ListView)this.findViewById(R.id.paylist);

		{
			PayItem 	pt = new PayItem(this, this.getString(R.string.alipay), 1);
			
			payItems.add(pt);
		}
		{
			
			PayItem pt = new PayItem(this, this.getString(R.string.unionpay), 2);
			
			payItems.add(pt);
		}
		PayItemAdapter adpater = new PayItemAdapter(this, this);		
		payList.setAdapter(adpater);

		// The bg view must exist in the pay layout, or findViewById returns null and this call
		// throws.
		findViewById(R.id.bg)
		.setOnClickListener(
				new PayClickListener(this)
		);		
	}

	/**
	 * Nulls the field after dismissing, so repeat calls do nothing; exceptions from dismiss are
	 * printed, not thrown.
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
			// If dismissProgress already cleared the field, this throws and the catch prints it.
			progressDialog.dismiss();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}	
    @Override
    protected void onActivityResult(int requestCode, int originalresultCode, Intent data) {
        /**
         * 支付客户端返回支付结果
         */
        if (data != null) {
 
            String payResult = null;
 
            payResult = data.getExtras().getString("pay_result");
            // Matching ignores case; a value other than the three leaves the screen open with no
            // message.
            if (payResult.equalsIgnoreCase("success")) {
                payResult = getString(R.string.paysuccess);
                // finish() only schedules closing, so the steps below still run and start
                // BaseActivity from this activity.
                setResult(1);
                finish();
                Intent intent = new Intent(getBaseContext(), BaseActivity.class);      
            	ActionItem originalactionItem = new ActionItem();  
            	// Only the type is set on the new ActionItem. ResultCode carries the resultCode
            	// this callback received, not the resultCode field read in onCreate.
            	originalactionItem.type = 200003;                 
                intent.putExtra("buyok", true);
                intent.putExtra("toUID", toUid);
                intent.putExtra("ActionItem",originalactionItem);
                intent.putExtra("ResultCode", originalresultCode);
                startActivityForResult(intent,60234);
            } else if (payResult.equalsIgnoreCase("fail")) {
                Toast.makeText(this, getString(R.string.payfail), Toast.LENGTH_SHORT)
                .show();
            } else if (payResult.equalsIgnoreCase("cancel")) {
                Toast.makeText(this, getString(R.string.paycancel), Toast.LENGTH_SHORT)
                .show();                
            }

 
        }
    }
    
    public static long getToUid(WeShopPayActivity activity) {
    	return activity.toUid;
    }
    
    public static ProgressDialog setProgressDialog(WeShopPayActivity activity, ProgressDialog progressDialog) {
    	activity.progressDialog = progressDialog;
    	return progressDialog;
    }
    public static PayOrderInfo setPayTask(WeShopPayActivity activity, PayOrderInfo payTask) {
    	activity.payTask = payTask;
    	return payTask;
    }    
    public static String getTids(WeShopPayActivity activity) {
    	return activity.tids;
    }
    public static long getTid(WeShopPayActivity activity) {
    	return activity.tid;
    }
    
    public static PayOrderInfo getPayTask(WeShopPayActivity activity) {
    	return activity.payTask;
    } 
    
    public static int getResultCode(WeShopPayActivity activity) {
    	return activity.resultCode;
    } 
    public static Handler getHandler(WeShopPayActivity activity) {
    	return activity.handler;
    }  
}
