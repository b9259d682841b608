package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.zenvevan.www.client1305663.R;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One waiting-message entry of a push keep-alive answer (a big-endian int msgId), and the small
 * helpers of the push and pay code: logging, IPv4 text, progress and message dialogs.
 */
public final class MessageHelper {
	//消息编号
	public int msgId;
	//重复收到的次数
	public int repeatCount = 0;
	//是否已向服务器索取内容
	public boolean requested = false;

	public MessageHelper(DataInputStream in) throws IOException {
		msgId = in.readInt();
	}

	public static void log(String tag, String message) {
		AppHelper.log(tag, message);
	}

	public static void print(String message) {
		AppHelper.log(message);
	}

	/** {192, 168, 0, 1} gives "192.168.0.1". */
	public static String toIpString(int[] address) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < address.length; i++) {
			if (i > 0) {
				text.append('.');
			}
			text.append(address[i]);
		}
		return text.toString();
	}

	/** Shows and returns a spinner dialog. */
	public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		return ProgressDialog.show(context, title, message, false, cancelable);
	}

	/** A message dialog with a close button. */
	public static void showDialog(Context context, String title, String message, int iconRes) {
		new AlertDialog.Builder(context)
				.setIcon(iconRes)
				.setTitle(title)
				.setMessage(message)
				.setNegativeButton(R.string.close, null)
				.show();
	}
}
