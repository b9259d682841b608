// Stand-in for the Cordova 2.x compatibility plugin base (com.phonegap.api.Plugin) which can't be had here.
package com.phonegap.api;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

/**
 * Base of a plugin added with PluginManager.addService: built by class name with the no-arg
 * constructor, then given its host in ctx.
 */
public abstract class Plugin {
	public CordovaInterface ctx;

	public Plugin() {
	}

	public abstract PluginResult execute(String action, JSONArray args, String callbackId);

	/** Offered every URL the web view is about to load; true keeps the web view from loading it. */
	public boolean onOverrideUrlLoading(String url) {
		return false;
	}
}
