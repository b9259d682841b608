/*
 * Chrome client for the in-app web view. File-upload requests store the page's value callback on
 * the InnerWebView and open a system chooser from the hosting activity with request code
 * RESULT_FIRST_USER. JavaScript alerts are shown as native dialogs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvevan.www.client1305663.MyWebChromeClient;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {
	private InnerWebView webView;

	public InnerWebChromeClient(InnerWebView webView, WebChromeClient client) {
		super(client);
		this.webView = webView;
	}

	/**
	 * The two- and three-argument overloads act alike: each overwrites any stored callback and
	 * offers images only. acceptType and capture are not read.
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType, String capture) {
		InnerWebView.setUploadCallback(webView, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(i,
				"完成操作需要使用"), Activity.RESULT_FIRST_USER);
	}

	@TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
	@Override
	public final void openFileChooser(ValueCallback uploadMsg,
			String acceptType) {
		InnerWebView.setUploadCallback(webView, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(i,
				"完成操作需要使用"), Activity.RESULT_FIRST_USER);
	}

	/**
	 * Opens a chooser for any type, but only when no callback is stored, so a request made while a
	 * pick is pending is dropped.
	 */
	@Override
	public final void openFileChooser(ValueCallback uploadMsg) {
		if (InnerWebView.getUploadCallback(webView) == null) {
			InnerWebView.setUploadCallback(webView, uploadMsg);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			InnerWebView.getActivity(webView).startActivityForResult(Intent.createChooser(i, "选择文件"),
					Activity.RESULT_FIRST_USER);
		}
	}

	/**
	 * Cancels the JsResult right after showing the dialog rather than from the button, so the page
	 * resumes at once. Returning true stops WebView from showing its own alert.
	 */
	@Override
	public final boolean onJsAlert(WebView webview, String alertContent, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(webView)).setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close, new JsAlertDismissListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		result.cancel();
		return true;
	}

}
