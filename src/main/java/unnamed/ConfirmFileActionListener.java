/*
 * Positive button of the file confirmation dialog: it returns the chosen file path to the calling
 * activity as the Intent action, with RESULT_OK, then closes the file browser.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class ConfirmFileActionListener implements DialogInterface.OnClickListener {
	private FileItemClickListener listener;
	private String path;
	ConfirmFileActionListener(FileItemClickListener listener, String path) {
		this.listener = listener;
		this.path = path;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 返回所选文件路径
		listener.adapter.activity.setResult(Activity.RESULT_OK,
				(new Intent()).setAction(path));
		listener.adapter.activity.finish();
	}
}
