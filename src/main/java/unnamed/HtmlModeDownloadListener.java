/*
 * Catches WebView downloads and asks for confirmation before anything else happens. Only the URL
 * is passed on, to an OpenUrlListener on the positive button; the negative button gets a
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.zenvevan.www.client1305663.HtmlModeActivity;

/**
 * “下载”事件监听器，继承自"DownloadListener"
 * 用来监听并响应"下载"事件
 *
 */
public final class HtmlModeDownloadListener implements DownloadListener {
	//成员变量
	final HtmlModeActivity activity;
	/**
	 * 构造函数
	 * @param activity,宿主Activity，类型为"HtmlModeActivity"
	 */
	public HtmlModeDownloadListener(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		
		AlertDialog.Builder downLoadBuilder = 
			new AlertDialog.Builder(this.activity)
			.setIcon(com.zenvevan.www.client1305663.R.drawable.icon32x32)//使用预设图标
			.setTitle(com.zenvevan.www.client1305663.R.string.prompt)//使用"提示"作为标题
			.setMessage(com.zenvevan.www.client1305663.R.string.warnstring3)//使用警告信息作为内容主体
			.setPositiveButton(com.zenvevan.www.client1305663.R.string.ensure, 
					new OpenUrlListener(this,url))//使用"确定"按钮
			.setNegativeButton(com.zenvevan.www.client1305663.R.string.cancel, 
					new DownloadCancelListener(this));//使用"取消"按钮
		// The dialog is shown and the method returns at once; what happens next depends only on
		// which button is pressed.
		downLoadBuilder.show();
	}

}
