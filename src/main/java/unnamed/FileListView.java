/*
 * Builds the file browser screen from the catalog layout, gives the activity its list view, then
 * starts browsing at the filesystem root.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenvevan.www.client1305663.FileListActivity;
import com.zenvevan.www.client1305663.R;

import java.io.File;

public final class FileListView extends RelativeLayout {

	public FileListView(FileListActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.catalog, this);
		// 初始化列表
		activity.contentLayout = (ListView) findViewById(R.id.catalist);
		activity.showTitleAndList(null, null);
		// File.listFiles returns null if "/" cannot be read, and that value is passed on to
		// showFiles unchanged.
		FileListActivity.showFiles(activity, "/", new File("/").listFiles());
	}
}
