/*
 * Wraps another WebChromeClient, which may be null. Each callback goes to it when present, and
 * otherwise to the WebChromeClient default or to nothing. File choosing is funnelled into the
 * three-argument openFileChooser: the shorter forms fill missing arguments with "". When the
 * wrapped client does not handle onShowFileChooser, its list callback is adapted with
 * UriArrayCallback. The three-argument form passes down a chain of nested MyWebChromeClient
 * wrappers and answers null at the end of it, unless a subclass overrides it.
 */
package com.zenvevan.www.client1305663;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands every call to the client it wraps (when there is one). Subclasses
 * add their file choosers through the three openFileChooser forms; newer web views, which ask
 * through onShowFileChooser, are answered through those same forms.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		openFileChooser(uploadMsg, "");
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		openFileChooser(uploadMsg, acceptType, "");
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		// A null client fails instanceof too, so both it and a plain WebChromeClient end in the
		// else branch with no file.
		if (client instanceof MyWebChromeClient) {
			((MyWebChromeClient) client).openFileChooser(uploadMsg, acceptType, capture);
		} else {
			// Answering null completes the request with no file, so the page is not left waiting.
			uploadMsg.onReceiveValue(null);
		}
	}

	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		if (client != null && client.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
			return true;
		}
		String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
		String acceptType = types != null && types.length > 0 && types[0] != null ? types[0] : "";
		openFileChooser(new UriArrayCallback(filePathCallback), acceptType, "");
		// Returns true either way, since the callback is answered by a subclass's openFileChooser
		// or by the null reply in the three-argument form.
		return true;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		if (client != null) {
			client.onProgressChanged(view, newProgress);
		}
	}

	public void onReceivedTitle(WebView view, String title) {
		if (client != null) {
			client.onReceivedTitle(view, title);
		}
	}

	public void onReceivedIcon(WebView view, Bitmap icon) {
		if (client != null) {
			client.onReceivedIcon(view, icon);
		}
	}

	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// The JS dialog, geolocation and console callbacks use the WebChromeClient default only
		// when there is no wrapped client.
		return client != null ? client.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
	}

	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return client != null ? client.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
	}

	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		return client != null ? client.onJsPrompt(view, url, message, defaultValue, result)
				: super.onJsPrompt(view, url, message, defaultValue, result);
	}

	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		if (client != null) {
			client.onGeolocationPermissionsShowPrompt(origin, callback);
		} else {
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}
	}

	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return client != null ? client.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
	}

	/** Passes the one file an openFileChooser form picks on to a callback that takes a list. */
	static final class UriArrayCallback implements ValueCallback<Uri> {
		private final ValueCallback<Uri[]> callback;

		UriArrayCallback(ValueCallback<Uri[]> callback) {
			this.callback = callback;
		}

		public void onReceiveValue(Uri value) {
			// When nothing is picked, null is passed on, not an empty array.
			callback.onReceiveValue(value == null ? null : new Uri[] { value });
		}
	}
}
