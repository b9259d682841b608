package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * SimpleAdapter whose image values are Bitmaps (the home screen's downloaded icons): a Bitmap
 * bound to an ImageView is set as its image; everything else binds as SimpleAdapter does.
 */
public final class BitmapListAdapter extends SimpleAdapter {

	public BitmapListAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		setViewBinder(new BitmapBinder());
	}

	static final class BitmapBinder implements SimpleAdapter.ViewBinder {
		public boolean setViewValue(View view, Object data, String textRepresentation) {
			if (view instanceof ImageView && (data == null || data instanceof Bitmap)) {
				((ImageView) view).setImageBitmap((Bitmap) data);
				return true;
			}
			return false;
		}
	}
}
