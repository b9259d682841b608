package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens url with ACTION_VIEW in whatever app handles it, started from the
 * HtmlModeDownloadListener's activity.
 */
final class OpenUrlListener implements DialogInterface.OnClickListener {
   private HtmlModeDownloadListener listener;
   private String url;

   OpenUrlListener(final HtmlModeDownloadListener listener, final String url) {
      this.listener = listener;
      this.url = url;
   }

   @Override
   public final void onClick(final DialogInterface dialog, final int which) {
      final Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      listener.activity.startActivity(intent);
   }
}
