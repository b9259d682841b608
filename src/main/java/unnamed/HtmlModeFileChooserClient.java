/*
 * Extends MyWebChromeClient so that file inputs in HtmlModeActivity's WebView open a system
 * content picker and JavaScript alerts appear as native dialogs. Each openFileChooser overload
 * stores the page's ValueCallback on the activity and then starts a chooser with request code 1,
 * so the picker result for that request can reach the stored callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvevan.www.client1305663.HtmlModeActivity;
import com.zenvevan.www.client1305663.MyWebChromeClient;
import com.zenvevan.www.client1305663.R;

/**
 * HtmlModeActivity专用的WebChromeClient
 *
 */
public final class HtmlModeFileChooserClient extends MyWebChromeClient {
	
	//成员变量
	private HtmlModeActivity activity;
	
	/**
	 * 构造函数，记录宿主引用
	 * @param activity,类型为"HtmlModeActivity"
	 * @param client,一个"WebChromeClient"实例
	 */
	public HtmlModeFileChooserClient(HtmlModeActivity activity, WebChromeClient client)
	{
		super(client);
		this.activity = activity;
	}
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType,
			String capture) {
		// The three- and two-argument overloads limit the picker to images and overwrite any
		// callback already stored.
		HtmlModeActivity.setUploadMessage(this.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);   
        i.addCategory(Intent.CATEGORY_OPENABLE);   
        i.setType("image/*");   
        activity.startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);   
	}
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		
		HtmlModeActivity.setUploadMessage(this.activity, uploadMsg);
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);   
        i.addCategory(Intent.CATEGORY_OPENABLE);   
        i.setType("image/*");   
        activity.startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);   
		
	}
	@Override
	public final void openFileChooser(ValueCallback uploadFile) {
		
		// This overload accepts any MIME type but starts a picker only when no callback is
		// pending, so a second call made before the stored callback is cleared is ignored.
		if(HtmlModeActivity.getUploadMessage(this.activity)==null)
		{
			HtmlModeActivity.setUploadMessage(this.activity, uploadFile);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);   
	        i.addCategory(Intent.CATEGORY_OPENABLE);   
	        i.setType("*/*");   
	        activity.startActivityForResult(Intent.createChooser(i,"选择文件"), 1);
		}	
	
	}
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,final JsResult result) {    			  
		AlertDialog.Builder builder = new AlertDialog.Builder(activity)   
	    .setTitle(R.string.prompt)   
	    .setMessage(message)   
	    .setNegativeButton(R.string.close,
                new AlertDismissListener(this));   
		// The dialog cannot be closed with the back key, so the close button is the only way out.
		builder.setCancelable(false);   
		builder.create();   
		builder.show();   
		// The JsResult is cancelled at once, before the user answers, so the page's alert call
		// returns as soon as the dialog appears.
		result.cancel();
		// Returning true tells the WebView the alert was handled here, so it shows no dialog of
		// its own.
		return true;
          
	}
}
