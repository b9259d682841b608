// Stand-in for the Cordova 2.x compatibility result class (com.phonegap.api) which can't be had here.
package com.phonegap.api;

/**
 * The old package name of org.apache.cordova.api.PluginResult.
 */
public class PluginResult extends org.apache.cordova.api.PluginResult {
	public PluginResult(org.apache.cordova.api.PluginResult.Status status, String message) {
		super(status, message);
	}
}
