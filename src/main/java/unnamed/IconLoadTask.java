/*
 * Loads the launch icon off the UI thread and wires it up afterwards. loadIcon reads a cached PNG
 * from app-private storage, or else downloads, scales and caches the image. onPostExecute shows a
 * non-null result, makes it clickable through IconClickListener and flags the icon as loaded on
 * the activity. The startup latch is counted down whether or not loading worked, so anything
 * waiting on it is released either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.main;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends
        AsyncTask {

    final main activity;
    private Context context;	
    private ImageView imageView;
    /**
     * The items the icon's click handler launches; only the first one is used.
     */
    ArrayList items;

    protected final Object doInBackground(
            Object[] args) {
        return this.loadIcon(new String[] { (String) args[0] });
    }

    protected final void onPostExecute(Object args) {

        Bitmap bitmap = (Bitmap) args;

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setOnClickListener(new IconClickListener(this));
            main.setIconLoaded(activity, true);
        }

        main.getStartupLatch(activity).countDown();
    }

    public IconLoadTask(
            main owner,
            Context context,
            ImageView imageView,
            ArrayList list) {

        super();
        activity = owner;
        this.context = context;
        this.imageView = imageView;
        items = list;
    }

    private Bitmap loadIcon(String[] args) {
        Bitmap icon = null;

        try {
            String url = args[0];
            // The cache name comes from the MD5 of the URL, so each distinct URL maps to exactly
            // one cached file.
            String cache = "ZHUI_ICONCACHE_"
                    + DensityUtil.md5(url) + ".png";

            if (activity.getFileStreamPath(cache).exists()) {

                File cacheFile = activity.getFileStreamPath(cache);
                icon = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());

            } else {

                Bitmap bitmap = HttpClient.getBitmap(context, url);
                int org_height = bitmap.getHeight();
                int org_width = bitmap.getWidth();
                Display display = activity.getWindowManager().getDefaultDisplay();
                // Scales to 60% of the display width and keeps the aspect ratio, in integer math:
                // a 720-pixel-wide display and a 200x100 download give 432x216.
                int width = display.getWidth() * 60 / 100;
                int height = org_height * width / org_width;

                icon = Bitmap.createScaledBitmap(bitmap, width, height, true);
                bitmap.recycle();

                FileOutputStream fos = activity.openFileOutput(cache, Context.MODE_PRIVATE);
                icon.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether reading the cache or downloading, yields null, which
            // onPostExecute treats as no icon.
            icon = null;
        }

        return icon;
    }
}
