/*
 * Loads one picture for an ImageView in the background for CachedImageLoader, in one of several
 * modes: a media-store thumbnail, a local file, or a download saved to an md5-named private file,
 * then decoded and scaled. When it finishes, it puts the result in the loader's lruCache and
 * starts requests waiting in the loader's pendingRequests. It sets the picture only if the view
 * still points to this task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.R;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

final class CachedImageDownloadTask extends AsyncTask<Object, Object, Object>
{
	/**
	 * The key the caches and the view's task check compare, set from params[1] when the task runs.
	 */
	String url;
	private int mode;
	
	/**
	 * Weak, so a pending download does not keep a discarded view alive.
	 */
	private final WeakReference imageViewRef;

	private CachedImageLoader loader;

	public CachedImageDownloadTask(CachedImageLoader loader,ImageView imageView)
	{
		this.loader = loader;
		this.imageViewRef = new WeakReference(imageView);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return decodeInBackground(params);
	}
	
	private Bitmap decodeInBackground(Object[] params)
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inDither = false;
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		
		// params are context, url, referer, width, height and mode, in the order onPostExecute
		// builds them for queued requests.
		Context context = (Context) params[0];
		
		this.url = (String) params[1];
		
		String referer = (String) params[2];
		
		int width = 0;
		
		if (params.length > 2)
			width = ((Integer) params[3]).intValue();
		
		int height = 0;
		
		if (params.length > 3)
			height = ((Integer) params[4]).intValue();
		
		this.mode = ((Integer) params[5]).intValue();

		// In modes below 4, a URL without the one image host looked for is forced to mode 2, which
		// uses no proxy and no resizing.
		if ((this.url.indexOf("img.imagehost.example") < 0) && (this.mode < 4))
			this.mode = 2;
		
		if (this.url.equals(""))
			return null;

		// In mode 1 the picture is fetched through the proxy URL; url stays the key that the caches
		// and cancelExistingTask compare.
		String downloadUrl = this.url;
		if (this.mode == 1)
			downloadUrl = ServerConfig.baseUrl(context, "") + 
			"/utility/imagedown.ashx?p=" + Uri.encode(this.url) + "&e=" + referer;

		Bitmap bitmap = null;
		
		try {
			switch (this.mode)
			{
			// Modes 4 and 5 read url as a media-store image id, such as "1234", and take its mini
			// thumbnail.
			case 5:
			case 4:
				bitmap = MediaStore.
					Images.Thumbnails.getThumbnail(context.getContentResolver(),
							Long.parseLong(this.url), MediaStore.Images.Thumbnails.MINI_KIND, opt);
				break;
			case 6:
				bitmap = BitmapFactory.decodeFile(this.url);
				break;
				
			default:
				// This uses the same naming as CachedImageLoader.loadFromCache, so later displays find
				// the file.
				String cacheName = "ZHUI_ICONCACHE_" + DensityUtil.md5(this.url);
				if (context == null)
				{
					AppHelper.log("ImageDownload ERROR", "UrlMD5FileName = " + cacheName);
					AppHelper.log("ImageDownload ERROR", "context = null");
				}
				
				// MODE_PRIVATE truncates any earlier file of this name.
				FileOutputStream out = context.openFileOutput(cacheName, Context.MODE_PRIVATE);
				
				boolean success = false;
				
				// Counts only failed retries; the first attempt is outside this count, so at most
				// four downloads run.
				int retries = 0;
				
				try
				{
					HttpClient.download(context, downloadUrl, out);
					success = true;
				}
				catch (Exception e)
				{
					// after a failed first attempt, retry up to three more times
					while (retries < 3)
					{
						try
						{
							AppHelper.log("ImageDownload ERROR", "retry");
							AppHelper.log("ImageDownload ERROR", "retry imageUrl = " + this.url);
							out.close();
							// Reopened so the retry writes into an empty file, not after the bytes
							// of the failed try.
							out = context.openFileOutput(cacheName, Context.MODE_PRIVATE);
							HttpClient.download(context, downloadUrl, out);
							success = true;
							break;
						}
						catch (Exception retryError)
						{
							retries++;
						}
					}
				}
	
				if (!success)
				{
					// With the file removed, the decode below finds nothing, so bitmap comes back
					// null and the fail image is shown.
					context.deleteFile(cacheName);
					out.close();
				}

				// Mode 2 decodes as is, mode 0 fills in a missing size, and mode 1 scales by
				// dip2px sizes.
				switch (this.mode)
				{
				case 2:
					bitmap = BitmapFactory.
						decodeFile(context.getFileStreamPath(cacheName).getAbsolutePath(), opt);
					break;
				case 0:
					bitmap = BitmapFactory.
						decodeFile(context.getFileStreamPath(cacheName).getAbsolutePath(), opt);
	
					// If both sizes are given, the decoded size is kept unscaled; otherwise a
					// missing side follows the aspect ratio, e.g. a 400x200 bitmap with height 100
					// gives width 400*100/200 = 200.
					if ((bitmap == null) || ((width != 0) && (height != 0)))
						break;
					if (width == 0)
					{
						if (height > 0)
							width = bitmap.getWidth() * height /
							   bitmap.getHeight();
						else
							width = bitmap.getWidth();
					}
						
					if (height == 0)
					{
						if (width > 0)
							height = bitmap.getHeight() *
								width / bitmap.getWidth();
						else
							height = bitmap.getHeight();
					}
					
					try {
						bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
					} catch (OutOfMemoryError e) {
						bitmap = Bitmap.
							createScaledBitmap(bitmap, width, height, true);
					}
					break;
				case 1:
					bitmap = BitmapFactory.
						decodeFile(context.getFileStreamPath(cacheName).getAbsolutePath(), opt);
	
					if (bitmap == null)
						break;
					if (width == 0)
						width = bitmap.getWidth();

					if (height == 0)
						height = bitmap.getHeight();

					// The requested sizes pass through DensityUtil.dip2px before scaling.
					int w = DensityUtil.dip2px(context, width);
					int h = DensityUtil.dip2px(context, height);
					
					// Each axis is scaled by target over source, so the result is exactly w x h,
					// whatever the original aspect.
					Matrix m = new Matrix();
					m.postScale((float) w / bitmap.getWidth(), (float) h /
							bitmap.getHeight());
					try
					{
						bitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(),
							bitmap.getHeight(), m, true);
					}
					catch (OutOfMemoryError e)
					{
						bitmap = Bitmap.createBitmap(bitmap, 0, 0,
							bitmap.getWidth(),
							bitmap.getHeight(), m, true);
					}
					break;
				}
				break; 
			}
		}
		catch (OutOfMemoryError e)
		{

		}
		catch (Exception e)
		{
			AppHelper.log("ImageDownload ERROR", "imageUrl = " + this.url);
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Object param) {
		
		Bitmap bitmap = (Bitmap)param;
		
		// A cancelled task never caches its bitmap; it falls through to the fail image.
		if (isCancelled())
			bitmap = null;
		
		if (bitmap != null)
		{
		    // Mode 4 thumbnails are not cached; mode 5 ones are.
		    if (this.mode != 4)
		    {
		      synchronized (this.loader.lruCache)
		      {
		    	  this.loader.lruCache.put(this.url, bitmap);
		      }
		    }
		    
			// Waiting requests start only after a success: each one not yet running or finished is
			// executed and removed, and i steps back so the next entry is not skipped.
			for (int i=0; i<this.loader.pendingRequests.size(); i++)
		    {
		    	DownloadRequest request = 
		    			(DownloadRequest)this.loader.pendingRequests.get(i);
		     
		    	try {
		    		if ((request.task.getStatus() == AsyncTask.Status.RUNNING) || 
		    				(request.task.getStatus() == AsyncTask.Status.FINISHED))
		    			continue;
		     
		    		request.task.execute(new Object[] {request.context, request.url, request.referer, 
		    				Integer.valueOf(request.width),Integer.valueOf(request.height), 
		    				Integer.valueOf(request.mode) });
		    		this.loader.pendingRequests.remove(i);
		    		i--;
		    	} catch (RejectedExecutionException e) {
		    		e.printStackTrace();
					 // If a start is refused, the loop stops and the rest stay queued for the next
					 // finished download.
					 break;
				} catch (IllegalStateException e) {
					 e.printStackTrace();
					 break;
				}catch (Exception e) {
					 e.printStackTrace();
					 break;
				}
		    }
		}
		else
		{
			AppHelper.log("ImageDownload ERROR", "bitmap = null");

			AppHelper.log("ImageDownload ERROR", "bitmapURL =" + this.url);
		
			try {
				// On failure the bundled fail picture stands in; if loading it runs out of memory,
				// bitmap stays null.
				bitmap = ((BitmapDrawable)(this.loader.context.getResources().
						getDrawable(R.drawable.fail))).getBitmap();
			}
			catch (OutOfMemoryError e) {
			}
		}
		
		if (this.imageViewRef != null)
		{
			ImageView imageView = (ImageView) this.imageViewRef.get();

			CachedImageDownloadTask bitmapDownloaderTask = CachedImageLoader.getDownloadTask(imageView);
			// A recycled view may now belong to a newer task, so only the view's current task sets
			// its image.
			if (this == bitmapDownloaderTask)
				imageView.setImageBitmap(bitmap);
		}
	}
}
