/*
 * Hosts a Cordova web view for the page named by the intent's url extra, shaped by a WebModeInfo.
 * onCreate applies full screen or a forced status bar and the requested orientation before
 * super.init creates the view. It then registers PhoneGapZhuiPlugin as a service and loads the
 * URL. onResume reapplies full screen, and the back key walks the web history before asking
 * whether to leave.
 */
package com.zenvevan.www.client1305663;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.nd.analytics.NdAnalytics;

import org.apache.cordova.DroidGap;

import unnamed.ExitClickListener;
import unnamed.PhoneGapCancelListener;
import unnamed.WebModeInfo;

public class PhoneGap extends DroidGap {
	private WebModeInfo webModeInfo;
	
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//获得intent传递过来的参数
		webModeInfo = (WebModeInfo)getIntent().getSerializableExtra("WebModeInfo");
		
		// requestWindowFeature only works before content is set, so this window setup has to come
		// before super.init.
		if(webModeInfo.fullScreen) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			//强制显示状态栏
			getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, 
			WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			this.setTitle(R.string.ready2load);
		}
		
		//是否是横屏
		if(webModeInfo.landscape) {
			setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			//是否是竖版
			if(webModeInfo.portrait)
				setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		
		super.init();

		appView.pluginManager.addService("PhoneGapZhuiPlugin", "com.zenvevan.www.client1305663.PhoneGapZhuiPlugin");

		super.loadUrl(getIntent().getStringExtra("url"));
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		String AnalyticsType = getString(R.string.AnalyticsType);
		if(AnalyticsType.equals("1")) {
			NdAnalytics.onStopSession(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			String AnalyticsType = getString(R.string.AnalyticsType);
			if(AnalyticsType.equals("1")) {
				NdAnalytics.onStartSession(this);
			}
			
			// requestWindowFeature throws once content exists; the empty catch swallows that and
			// skips the setFlags call after it.
			if(webModeInfo.fullScreen) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
			
		} catch (Exception e) {
		}
		
	}
	
	/* 返回键：网页能后退则后退，否则提示是否退出 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		
    		// With history available the key only goes back, and ret stays true to mark the key
    		// handled.
    		if (appView.canGoBack()) {
    			appView.goBack();
    		} 
    		else 
    		{
    			new AlertDialog.Builder(this)
    				.setIcon(R.drawable.icon32x32)
    				.setTitle(R.string.prompt)          
    				.setMessage(R.string.warnstring5)
    				.setPositiveButton(R.string.ensure, new ExitClickListener(this))
    				.setNegativeButton(R.string.cancel, new PhoneGapCancelListener(this))
    				.show();
       		ret = false;
        	}

    		
    	}
    	else
    		ret = super.onKeyDown(keyCode, event);
    	return ret;
	 }
}
