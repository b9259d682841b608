/*
 * Downloads an image through the server's image handler to external storage and reports where it
 * was saved. The constructor prepares the download folder and the target path and tells the user
 * whether storage is ready. doInBackground fetches the image into that path, and onPostExecute
 * shows the saved location only on success.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.zenvevan.www.client1305663.R;

import java.io.File;

public final class OriginalImageSaveTask extends AsyncTask {
   private Context context;
   private String url;
   private String result;
   private String path;
   private boolean success = false;

   @Override
   protected final Object doInBackground(final Object[] params) {
      try {
         final StringBuilder builder = new StringBuilder();
         // U carries the URL-encoded image address, and the common parameters are appended
         // directly after it.
         builder.append(ServerConfig.baseUrl(context, "") + "/utility/ImageShow.ashx?ShowOrg=1&U=");
         builder.append(java.net.URLEncoder.encode(url));
         builder.append(ServerConfig.commonParams(context));
         result = HttpClient.download(context, builder.toString(), path);
         // success is set only after download returns, so any exception leaves it false and no
         // message is shown.
         success = true;
      } catch (final Exception e) {
         e.printStackTrace();
      }
      return success;
   }

   public OriginalImageSaveTask(final Context context, final String url) {
      this.context = context;
      this.url = url;

      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
         new File("/sdcard/Downlaods/").mkdirs();
         path = "/sdcard/Downlaods/" + DensityUtil.md5(url);
         Toast.makeText(context, context.getString(R.string.ready2save), Toast.LENGTH_LONG).show();
      } else {
         Toast.makeText(context, context.getString(R.string.errorstring8), Toast.LENGTH_LONG).show();
      }
   }

   @Override
   protected final void onPostExecute(final Object o) {
      if (success) {
         Toast.makeText(context, context.getString(R.string.messagestring3) + "：" + result, Toast.LENGTH_LONG).show();
      }
      super.onPostExecute(o);
   }

}
