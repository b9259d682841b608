/*
 * Click handler for one row of the file list, bound to that row's position. Row 0 moves up to the
 * parent of the path stored there; any other row either opens a directory by listing its children
 * through FileListActivity.showFiles or, for a plain file, asks for confirmation before returning
 * its path through ConfirmFileActionListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.zenvevan.www.client1305663.FileListActivity;
import com.zenvevan.www.client1305663.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the dialog listeners can reach the activity through it.
	 */
	final FileListAdapter adapter;
	private int position;
	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
		// Skips the click when the position is beyond the current path list, for example after the
		// list was replaced by a shorter one.
		if (FileListActivity.getFilePaths(adapter.activity).size() > position) {
			if (this.position == 0) {
				File file = new File(
						FileListActivity.getFilePaths(adapter.activity)
								.get(position));
				// At the filesystem root getParent returns null, so clicking row 0 there does
				// nothing.
				if (file.getParent() != null) {

					FileListActivity.showFiles(adapter.activity,
							file.getParent(), file.getParentFile().listFiles());
				}
			} else {
				File file = new File(
						FileListActivity.getFilePaths(adapter.activity)
								.get(position));
				if (file.isDirectory()) {
					FileListActivity.showFiles(adapter.activity,
							file.getAbsolutePath(), file.listFiles());
				} else {
					String path = FileListActivity.getFilePaths(adapter.activity)
							.get(position);
					new AlertDialog.Builder(v.getContext())
							.setIcon(R.drawable.icon32x32)
							.setTitle(R.string.prompt)
							.setMessage(R.string.warnstring4)
							.setPositiveButton(R.string.ensure,
									new ConfirmFileActionListener(this, path))
							.setNegativeButton(R.string.cancel, new CancelFileActionListener(this))
							.show();
				}
			}
		}
	}
}
