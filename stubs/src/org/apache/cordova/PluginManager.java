// Stand-in for the Cordova 2.x plugin manager which can't be had here: keeps the added plugins by service name.
package org.apache.cordova;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plugins by service name. Pages reach them through exec (exposed to JavaScript), and every
 * navigation is offered to them through onOverrideUrlLoading.
 */
public class PluginManager {
	private final CordovaInterface host;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();

	public PluginManager(CordovaInterface host) {
		this.host = host;
	}

	/** Builds the plugin of className and adds it under name; a class that can't be built is logged and skipped. */
	public void addService(String name, String className) {
		try {
			Plugin plugin = (Plugin) Class.forName(className).newInstance();
			plugin.ctx = host;
			plugins.put(name, plugin);
		} catch (Exception e) {
			Log.e("PluginManager", "cannot add " + className, e);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/** Runs action of the plugin under service; answers the result's getJSONString() to www/cordova.js. */
	@JavascriptInterface
	public String exec(String service, String action, String callbackId, String jsonArgs) {
		Plugin plugin = plugins.get(service);
		if (plugin == null) {
			return new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION, service).getJSONString();
		}
		try {
			JSONArray args = new JSONArray(jsonArgs == null || jsonArgs.equals("") ? "[]" : jsonArgs);
			PluginResult result = plugin.execute(action, args, callbackId);
			return (result == null ? new PluginResult(PluginResult.Status.NO_RESULT, "") : result).getJSONString();
		} catch (JSONException e) {
			return new PluginResult(PluginResult.Status.JSON_EXCEPTION, e.getMessage()).getJSONString();
		}
	}

	/** True when a plugin takes the URL over. */
	public boolean onOverrideUrlLoading(String url) {
		for (Plugin plugin : plugins.values()) {
			if (plugin.onOverrideUrlLoading(url)) {
				return true;
			}
		}
		return false;
	}
}
