/*
 * Adds file-upload and alert handling to the wrapped chrome client. Each file chooser stores the
 * page's upload callback on the activity and starts a system chooser with request code 3, so the
 * picked file comes back through the activity's onActivityResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvevan.www.client1305663.MyWebChromeClient;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

public final class MainWebChromeClient extends MyWebChromeClient {
	private main main;

	public MainWebChromeClient(main main, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.main = main;
	}

	/**
	 * Always replaces any stored callback and limits the chooser to images; the two-argument form
	 * does the same and ignores the accept type.
	 */
	public final void openFileChooser(
			ValueCallback uploadMsg,
			String acceptType, String capture) {
		main.setUploadCallback(main, uploadMsg);

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		main.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"),
				3);
	}

	public final void openFileChooser(
			ValueCallback uploadMsg,
			String acceptType) {
		main.setUploadCallback(main, uploadMsg);

		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		main.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"),
				3);
	}

	/**
	 * Unlike the other forms, this one does nothing while a callback is still stored, and it
	 * allows any file type.
	 */
	public final void openFileChooser(
			ValueCallback uploadMsg) {
		if (main.getUploadCallback(main) == null) {
			main.setUploadCallback(main, uploadMsg);

			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			main.startActivityForResult(Intent.createChooser(i, "选择文件"),
					3);
		}
	}

	/**
	 * The page's result is cancelled right after the dialog appears, so the script goes on without
	 * waiting for the close button; returning true suppresses the default alert.
	 */
	public final boolean onJsAlert(WebView webView, String url,
			String message, JsResult result) {

		AlertDialog.Builder chromeAlertBuilder = new AlertDialog.Builder(main)
				.setTitle(R.string.prompt)
				.setMessage(message)
				.setNegativeButton(R.string.close,
						new ChromeAlertClickListener(this));
		chromeAlertBuilder.setCancelable(false);
		chromeAlertBuilder.create();

		chromeAlertBuilder.show();
		result.cancel();
		return true;
	}
}
