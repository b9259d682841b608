package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Sets a page's background image on a view: an http URL (or a path on the server, "/...") is
 * downloaded, any other name is a bundled drawable. Nothing changes when neither can be had.
 */
public final class BackgroundLoader extends AsyncTask {
	private Context context;
	private View view;
	private String source;

	public BackgroundLoader(Context context, View view, String source) {
		this.context = context;
		this.view = view;
		this.source = source;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			if (source == null || source.equals("")) {
				return null;
			}
			if (source.startsWith("http") || source.startsWith("/")) {
				Bitmap bitmap = HttpClient.getBitmap(context, AppHelper.getImageUrl(context, source, 0));
				return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
			}
			int id = DensityUtil.getResourceId(context, source);
			return id == 0 ? null : context.getResources().getDrawable(id);
		} catch (Exception e) {
			AppHelper.log("BackgroundLoader", "no background " + source + ": " + e);
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		if (result != null) {
			view.setBackgroundDrawable((Drawable) result);
		}
	}
}
