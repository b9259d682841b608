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

/**
 * Loads one bitmap off the UI thread. Params are context, url, referer, width, height, mode. The
 * result is applied only if the view is still bound to this task.
 */
final class CachedImageDownloadTask extends AsyncTask<Object, Object, Object>
{
	String url;
	private int mode;
	
	/**
	 * Weak, so a pending download does not keep the view alive.
	 */
	private final WeakReference imageViewRef;

	private CachedImageLoader loader;

	public CachedImageDownloadTask(CachedImageLoader paramImageLoader,ImageView paramImageView)
	{
		this.loader = paramImageLoader;
		this.imageViewRef = new WeakReference(paramImageView);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return decodeInBackground(params);
	}
	
	private Bitmap decodeInBackground(Object[] params)
	{
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inDither = false;
		// RGB_565 uses two bytes per pixel and drops alpha.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		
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

		// Mode is forced to 2 (plain decode, no resizing) for URLs off that host with mode below
		// 4.
		if ((this.url.indexOf("img.imagehost.example") < 0) && (this.mode < 4))
			this.mode = 2;
		
		if (this.url.equals(""))
			return null;

		// In mode 1, url becomes the proxy URL, and that rewritten value is what onPostExecute
		// caches under.
		if (this.mode == 1)
			this.url = ServerConfig.baseUrl(context, "") + 
			"/utility/imagedown.ashx?p=" + Uri.encode(this.url) + "&e=" + referer;

		Object localBitmap = null;
		
		try {
			switch (this.mode)
			{
			// For these modes, url holds a MediaStore image id; a non-numeric value throws, which
			// is caught below and yields null.
			case 5:
			case 4:
				localBitmap = MediaStore.
					Images.Thumbnails.getThumbnail(context.getContentResolver(),
							Long.parseLong(this.url), 1, opt);
				break;
			// In mode 6, url is a local file path and nothing is cached on disk.
			case 6:
				localBitmap = BitmapFactory.decodeFile(this.url);
				break;
				
			default:
				// This uses the same naming as CachedImageLoader.loadFromCache, so later displays find
				// the file.
				String str = "ZHUI_ICONCACHE_" + DensityUtil.md5(this.url);
				if (context == null)
				{
					AppHelper.log("ImageDownload ERROR", "UrlMD5FileName = " + str);
					AppHelper.log("ImageDownload ERROR", "context = null");
				}
				
				// Mode 0 is MODE_PRIVATE, which truncates any earlier file of this name.
				FileOutputStream out = context.openFileOutput(str, 0);
				
				boolean success = false;
				
				int retries = 0;
				
				try
				{
					HttpClient.download(context, this.url, out);
					success = true;
				}
				catch (Exception localException2)
				{
					// after a failed first attempt, retry up to three more times
					while (retries < 3)
					{
						try
						{
							AppHelper.log("ImageDownload ERROR", "retry");
							AppHelper.log("ImageDownload ERROR", "retry imageUrl = " + this.url);
							out.close();
							out = context.openFileOutput(str, 0);
							HttpClient.download(context, this.url, out);
							success = true;
							break;
						}
						catch (Exception localException4)
						{
							retries++;
						}
					}
				}
	
				// Deleting the partial file makes loadFromCache's exists check miss it next time.
				if (!success)
				{
					context.deleteFile(str);
					out.close();
				}

				// Mode 2 decodes as is, mode 0 fills in a missing size, and mode 1 scales by
				// dipToPx sizes.
				switch (this.mode)
				{
				case 2:
					localBitmap = BitmapFactory.
						decodeFile(context.getFileStreamPath(str).getAbsolutePath(), opt);
					break;
				case 0:
					localBitmap = BitmapFactory.
						decodeFile(context.getFileStreamPath(str).getAbsolutePath(), opt);
	
					// When both sizes are given, mode 0 leaves the bitmap unscaled. Example:
					// 400x300 with width 0 and height 150 scales to 200x150.
					if ((localBitmap == null) || ((width != 0) && (height != 0)))
						break;
					if (width == 0)
					{
						if (height > 0)
							width = ((Bitmap)localBitmap).getWidth() * height /
							   ((Bitmap)localBitmap).getHeight();
						else
							width = ((Bitmap)localBitmap).getWidth();
					}
						
					if (height == 0)
					{
						if (width > 0)
							height = ((Bitmap)localBitmap).getHeight() *
								width / ((Bitmap)localBitmap).getWidth();
						else
							height = ((Bitmap)localBitmap).getHeight();
					}
					
					try {
						localBitmap = Bitmap.createScaledBitmap((Bitmap)localBitmap, width, height, true);
					} catch (OutOfMemoryError localOutOfMemoryError) {
						// This is tried once more after running out of memory.
						localBitmap = Bitmap.
							createScaledBitmap((Bitmap)localBitmap, width, height, true);
					}
					break;
				case 1:
					localBitmap = BitmapFactory.
						decodeFile(context.getFileStreamPath(str).getAbsolutePath(), opt);
	
					if (localBitmap == null)
						break;
					if (width == 0)
						width = ((Bitmap)localBitmap).getWidth();

					if (height == 0)
						height = ((Bitmap)localBitmap).getHeight();

					// The requested sizes pass through DensityUtil.dipToPx before scaling.
					int w = DensityUtil.dip2px(context, width);
					int h = DensityUtil.dip2px(context, height);
					
					Matrix m = new Matrix();
					m.postScale((float) w / ((Bitmap)localBitmap).getWidth(), (float) h /
							((Bitmap)localBitmap).getHeight());
					try
					{
						localBitmap = Bitmap.createBitmap((Bitmap)localBitmap, 0, 0,
							((Bitmap)localBitmap).getWidth(),
							((Bitmap)localBitmap).getHeight(), m, true);
					}
					catch (OutOfMemoryError localOutOfMemoryError3)
					{
						localBitmap = Bitmap.createBitmap((Bitmap)localBitmap, 0, 0,
							((Bitmap)localBitmap).getWidth(),
							((Bitmap)localBitmap).getHeight(), m, true);
					}
					break;
				}
				break; 
			}
		}
		catch (OutOfMemoryError localOutOfMemoryError2)
		{

		}
		catch (Exception localException1)
		{
			AppHelper.log("ImageDownload ERROR", "imageUrl = " + this.url);
			localException1.printStackTrace();
		}
		return (Bitmap)localBitmap;
	}

	@Override
	protected void onPostExecute(Object param) {
		
		// A cancelled task is treated like a failed one.
		Bitmap localBitmap = (Bitmap)param;
		
		if (isCancelled())
			localBitmap = null;
		
		if (localBitmap != null)
		{
		    if (this.mode != 4)
		    {
		      synchronized (this.loader.lruCache)
		      {
		    	  this.loader.lruCache.put(this.url, localBitmap);
		      }
		    }
		    
			// Queued requests start only after a success; the loop stops at the first exception.
			for (int i=0; i<this.loader.pendingRequests.size(); i++)
		    {
		    	DownloadRequest request = 
		    			(DownloadRequest)this.loader.pendingRequests.get(i);
		     
		    	try {
		    		// An AsyncTask can execute only once, so running or finished tasks are
		    		// skipped.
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
				// On failure, the fail drawable is shown, or null if it could not be loaded.
				localBitmap = ((BitmapDrawable)(this.loader.context.getResources().
						getDrawable(R.drawable.fail))).getBitmap();
			}
			catch (OutOfMemoryError e) {
			}
		}
		
		if (this.imageViewRef != null)
		{
			ImageView imageView = (ImageView) this.imageViewRef.get();

			CachedImageDownloadTask bitmapDownloaderTask = CachedImageLoader.getDownloadTask(imageView);
			// A recycled view bound to a newer task keeps that task's image. A collected view
			// yields null here and is skipped.
			if (this == bitmapDownloaderTask)
				imageView.setImageBitmap(localBitmap);
		}
	}
}
