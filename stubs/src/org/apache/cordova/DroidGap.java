// Stand-in for the Cordova 2.x activity (DroidGap) which can't be had here: an Activity holding one CordovaWebView.
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.api.CordovaInterface;

/**
 * Shows a local or remote page in appView. onCreate sets no content, so subclasses may still
 * request window features before init().
 */
public class DroidGap extends Activity implements CordovaInterface {
	protected CordovaWebView appView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** Builds the web view and makes it the content. */
	public void init() {
		if (appView == null) {
			appView = new CordovaWebView(this, this);
			setContentView(appView);
		}
	}

	public void loadUrl(String url) {
		init();
		appView.loadUrl(url);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (appView != null) {
			appView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (appView != null) {
			appView.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		if (appView != null) {
			appView.destroy();
			appView = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
