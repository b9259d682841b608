package com.zenvevan.www.client1305663;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.FileListAdapter;
import unnamed.FileListView;

/**
 * Picks a file from the device storage, starting at "/". Row 0 goes up to the parent folder,
 * folders open, a confirmed file is returned with RESULT_OK as the result Intent's action.
 */
public class FileListActivity extends BaseActivity {
	//文件列表，由FileListView设置
	public ListView contentLayout;

	//各行显示的名称（第0行为上一级）
	private ArrayList fileNames = new ArrayList();

	//各行对应的路径（第0行为当前目录）
	private List<String> filePaths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//主界面面板移除全部视图
		mainView.removeAllViews();

		//将文件列表视图加入到主界面面板
		mainView.addView(new FileListView(this, this));
	}

	/**
	 * Lists files of the folder path: folders first, then files, each by name. files is null for
	 * a folder that can't be read; only the row to the parent is shown then.
	 */
	public static void showFiles(FileListActivity activity, String path, File[] files) {
		activity.fileNames = new ArrayList();
		activity.filePaths = new ArrayList<String>();
		activity.fileNames.add("..");
		activity.filePaths.add(path);
		if (files != null) {
			File[] sorted = files.clone();
			Arrays.sort(sorted, new FolderFirstComparator());
			for (File file : sorted) {
				activity.fileNames.add(file.getName());
				activity.filePaths.add(file.getAbsolutePath());
			}
		}
		activity.titleView.setText(path);
		activity.contentLayout.setAdapter(new FileListAdapter(activity, activity, activity.fileNames));
	}

	public static List<String> getFilePaths(FileListActivity activity) {
		return activity.filePaths;
	}

	/** Folders before files, then by name ignoring case. */
	static final class FolderFirstComparator implements Comparator<File> {
		@Override
		public int compare(File a, File b) {
			if (a.isDirectory() != b.isDirectory()) {
				return a.isDirectory() ? -1 : 1;
			}
			return a.getName().compareToIgnoreCase(b.getName());
		}
	}
}
