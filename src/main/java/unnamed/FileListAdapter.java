/*
 * Adapter that draws a file browser list. Row 0 is a back entry, and every later row describes the
 * file or directory at the same index of the activity's file paths. Rows alternate between two
 * background colors by position, and each row gets a touch listener for press feedback and a click
 * listener that carries its position. Files show a last-modified time and a size rounded down to
 * bytes, KB or MB; directories and the back row hide that summary.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.www.client1305663.FileListActivity;
import com.zenvevan.www.client1305663.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	final FileListActivity activity;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList files) {
		super();
		this.activity = activity;
		m_files = files;
		this.itemLayout = R.layout.listitem;
		this.m_Inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	private int itemLayout = 0;
	private ArrayList m_files = null;
	private LayoutInflater m_Inflater = null;

	/**
	 * Returns the list size; the branch cannot give any other value, because a list size is never
	 * negative.
	 */
	public final int getCount() {
		int size = this.m_files.size();
		if (size > 0) {
			return size;
		} else {
			return 0;
		}
	}

	public final Object getItem(int position) {
		return this.m_files.get(position);
	}

	/**
	 * The position is used as the item id, so ids shift if entries are inserted or removed.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		int layout = this.itemLayout;
		View view = convertView;
		// Only a missing convertView is inflated; a recycled view keeps its old content until the
		// steps below overwrite it.
		if (convertView == null) {
			view = this.m_Inflater.inflate(layout, parent, false);
		}
		// The name from m_files is only checked for null; a null entry skips all binding and
		// returns the view as inflated or recycled.
		String fileName = (String) this.m_files.get(position);
		if (fileName != null) {
			// Odd positions take listcolor1 and even ones listcolor2, the same rule
			// FileItemTouchListener uses to restore the color after a press.
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}
			view.setOnTouchListener(new FileItemTouchListener(this, position));
			TextView text = (TextView) view.findViewById(R.id.title);
			text.setVisibility(View.VISIBLE);
			if (position > 0) {
				// The path comes from the activity's own list at the same position, so that list
				// must stay index-aligned with m_files.
				File file = new File(FileListActivity.getFilePaths(this.activity).get(position));
				if (file.isDirectory()) {
					ImageView image = (ImageView) view.findViewById(R.id.listicon);
					image.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_dir));
					view.findViewById(R.id.summary).setVisibility(View.GONE);
				} else {
					ImageView image = (ImageView) view.findViewById(R.id.listicon);
					image.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_file));
					TextView summary = (TextView) view.findViewById(R.id.summary);
					Date date = new Date(file.lastModified());
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					StringBuilder builder = new StringBuilder();
					// Calendar.MONTH counts from zero, hence the plus one, so March prints as 03;
					// hours use the 24-hour field.
					String formatTime = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", new Object[]{Integer.valueOf(calendar.get(Calendar.YEAR)),
							Integer.valueOf(calendar.get(Calendar.MONTH) + 1),
							Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
							Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)),
							Integer.valueOf(calendar.get(Calendar.MINUTE))
							});
					long length = file.length();
					// Sizes use integer division and round down: 500 prints as 500 with the byte
					// suffix, 5000 as 4KB and 3500000 as 3MB.
					String formatBytes = (length < 1024L) ? String.format("%d字节", length)
							: ((length >= 1024L) && (length < 1048576L)) ? String.format("%dKB", length / 1024L)
									: (length >= 1048576L) ? String.format("%dMB", length / 1024L / 1024L)
											: "";
					builder.append(formatTime).append("    ").append(formatBytes);
					summary.setText(builder.toString());
					summary.setVisibility(View.VISIBLE);
				}
				text.setText(file.getName());
			} else {
				// Position 0 is drawn as the back entry with the back icon and the prev string,
				// whatever path sits at index 0.
				ImageView image = (ImageView) view.findViewById(R.id.listicon);
				image.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_dirback));
				text.setText(R.string.prev);
				view.findViewById(R.id.summary).setVisibility(View.GONE);
			}
			// Every branch above sets the summary's visibility, so a recycled row never keeps the
			// summary of its previous file.
			text.setMinLines(2);
			view.findViewById(R.id.actionitems).setVisibility(View.GONE);
			view.setOnClickListener(new FileItemClickListener(this, position));
		}
		return view;
	}
}
