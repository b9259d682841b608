/*
 * Web chrome client for the content view that answers the page's file-upload requests and its
 * JavaScript alerts. Each openFileChooser overload stores the page's ValueCallback on the content
 * view with setUploadCallback and starts a system chooser for ACTION_GET_CONTENT with request code
 * 1. All three overloads use that same request code, so the activity result is tied to whichever
 * callback was stored last. JavaScript alerts are shown as a native dialog instead of the WebView
 * default.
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
import com.zenvevan.www.client1305663.view.ContentShowView;

public final class ContentFileChooserClient extends MyWebChromeClient {
    private ContentShowView contentView;

    public ContentFileChooserClient(ContentShowView contentShowView, WebChromeClient paramWebChromeClient)
    {
      super(paramWebChromeClient);
      this.contentView = contentShowView;

    }

	/**
	 * The three- and two-argument overloads restrict the chooser to images and overwrite any
	 * callback already stored, without checking for a pending one.
	 */
	@Override
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString1,String paramString2)
	{
	  ContentShowView.setUploadCallback(this.contentView,paramValueCallback);
	  Intent localIntent = new Intent(Intent.ACTION_GET_CONTENT);
	  localIntent.addCategory(Intent.CATEGORY_OPENABLE);
	  localIntent.setType("image/*");
	  ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.createChooser(localIntent, "完成操作需要使用"), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
	{
	  ContentShowView.setUploadCallback(this.contentView, paramValueCallback);
	  Intent localIntent = new Intent(Intent.ACTION_GET_CONTENT);
	  localIntent.addCategory(Intent.CATEGORY_OPENABLE);
	  localIntent.setType("image/*");
	  ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.createChooser(localIntent, "完成操作需要使用"), 1);
	}

	/**
	 * The one-argument overload accepts any file type but starts a chooser only when no callback
	 * is stored. A request made while one is pending gets no chooser.
	 */
	@Override
	public final void openFileChooser(ValueCallback paramValueCallback)
	{
	  if (ContentShowView.getUploadCallback(this.contentView) == null)
	  {
	    ContentShowView.setUploadCallback(this.contentView, paramValueCallback);
	    Intent localIntent = new Intent(Intent.ACTION_GET_CONTENT);
	    localIntent.addCategory(Intent.CATEGORY_OPENABLE);
	    localIntent.setType("*/*");
	    ContentShowView.getActivity(this.contentView).startActivityForResult(Intent.createChooser(localIntent, "选择文件"), 1);
	  }
	}

	@Override
	public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
	{
	  // The page's alert message is shown in a dialog that cannot be dismissed with back and is
	  // closed only by its button.
	  AlertDialog.Builder localBuilder = new AlertDialog.Builder(ContentShowView.getActivity(this.contentView)).setTitle(R.string.prompt).setMessage(paramString2).setNegativeButton(R.string.close, new JsAlertCloseListener(this));
	  localBuilder.setCancelable(false);
	  localBuilder.create();
	  localBuilder.show();
	  // The JsResult is cancelled at once rather than when the dialog closes, so the page's script
	  // does not wait for the user. Returning true tells WebView the alert was handled, which
	  // suppresses its own dialog.
	  paramJsResult.cancel();
	  return true;
	}
}
