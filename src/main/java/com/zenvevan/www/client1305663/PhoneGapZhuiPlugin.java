package com.zenvevan.www.client1305663;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.ActionType;
import unnamed.AppHelper;
import unnamed.UrlAction;

public class PhoneGapZhuiPlugin extends Plugin {
	static String TAG = "PhoneGapZhuiPlugin";
/**
 * Constructor.
 */
public PhoneGapZhuiPlugin() {
	AppHelper.log(TAG,"PhoneGapZhuiPlugin init");
}

/**
 * Executes the request.
 * 
 * @param action
 *            The action to execute.
 * @param args
 *            The exec() arguments.
 * @param callbackId
 *            The callback id used when calling back into JavaScript.
 * @return A PluginResult object with a status and message.
 */
@Override
public PluginResult execute(String action, JSONArray args, String callbackId) {
	PluginResult r = new com.phonegap.api.PluginResult(PluginResult.Status.OK, "");
	AppHelper.log(TAG, "org.apache.cordova.api.PluginResult execute");
	return r;
}

@Override
public boolean onOverrideUrlLoading(String url) {
	UrlAction urlAction = AppHelper.parseUrl(this.ctx.getContext(),url);
	int itemId  = 0;
	String actionItemString;
	if (urlAction.type == ActionType.ACTIONGROUP) {
		itemId = Integer.parseInt(urlAction.value);
		actionItemString = "actionitems" + ":" + String.valueOf(itemId);
		AppHelper.parseUrl(this.ctx.getContext(), actionItemString);
	}
	return true;
}
}
