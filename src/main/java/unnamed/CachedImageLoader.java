/*
 * Shows images in ImageViews from three cache levels: a strong LRU map, a static map of soft
 * references, then a file in app storage named from the URL's MD5. When none of them holds the
 * image, a CachedImageDownloadTask is started. Each view gets a DownloadDrawable that ties it to
 * its task, so a later call for the same view either keeps a running task for the same URL or
 * cancels one for another URL. Every display call with a URL pushes clearTask back to 30 seconds
 * later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.zenvevan.www.client1305663.R;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public final class CachedImageLoader
{
	public Context context;

	/**
	 * Shared by every loader instance; values are SoftReferences to Bitmaps keyed by URL, and an
	 * entry whose bitmap was reclaimed is removed when looked up.
	 */
	static final ConcurrentHashMap softCache = new ConcurrentHashMap(20);
	
	/**
	 * Requests whose task could not start. CachedImageDownloadTask.onPostExecute starts them again
	 * after a successful load.
	 */
	ArrayList pendingRequests = new ArrayList();
	
	/**
	 * Strong references to Bitmaps keyed by URL; reads in loadFromCache lock on this map.
	 */
	final HashMap lruCache = new EvictingLruMap(this, 20, 0.75F, true);
	
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the loader, so
	 * clearTask runs on that thread.
	 */
	private final Handler handler = new Handler();
	
	private final Runnable clearTask = new ClearCacheTask(this);

	public CachedImageLoader(Context context)
	{
		this.context = context;
	}

	public final void display(Context context,
			String url,
			ImageView imageView,
			int width,
			int height,
			String referer,
			int mode)
	{
		// The app icon becomes the placeholder; the referer and mode given here are not forwarded,
		// this call always passes null and 0.
		this.display(context, 
				url,
				imageView, 
				DensityUtil.toBitmap(DensityUtil.toBitmapDrawable(context.getResources().getDrawable(R.drawable.icon))),
				width,
				height,
				null,
				0);
	}

	public final void display(Context context,
			String url,
			ImageView imageView,
			Bitmap placeholder,
			int width,
			int height,
			String referer,
			int mode)
	{
		// An empty URL shows the placeholder, bound to a task that is never started, and leaves
		// the clear timer alone.
		if (url == null || url.equals(""))
		{
			CachedImageDownloadTask task = new CachedImageDownloadTask(this, imageView);
			imageView.setImageDrawable(new DownloadDrawable(placeholder, task));
			return;
		}

		// Removing before posting keeps a single pending clearTask, due 30000 ms after the latest
		// call.
		this.handler.removeCallbacks(this.clearTask);
		this.handler.postDelayed(this.clearTask, 30000L);

		Bitmap bitmap = null;
		
		// Mode 4 skips all cache levels and goes straight to the download branch.
		if (mode != 4)
		{
			bitmap = loadFromCache(url, width, height);
		}

		if (bitmap != null)
		{
			// A task still bound to this view for another URL is cancelled before the cached
			// bitmap is shown.
			cancelExistingTask(url, imageView);
			imageView.setImageBitmap(bitmap);
		}
		else if ((url == null) || (url.equals("")))
		{
			imageView.setImageDrawable(context
					.getResources().getDrawable(R.drawable.fail));
		}
		else if (cancelExistingTask(url, imageView))
		{
			// Reached only when cancelExistingTask returned true; if a task for this same URL
			// already runs on the view, nothing more is done, so it is not downloaded twice.
			imageView.setVisibility(View.VISIBLE);
			
			CachedImageDownloadTask task = 
					new CachedImageDownloadTask(this, imageView);
			
			DownloadRequest request = null;
			
			try
			{
				imageView.setImageDrawable(new DownloadDrawable(placeholder,
						task));
				
				request = new DownloadRequest(this,
						task, context, url,
						placeholder, width, height, referer,
						mode);

				// Each request here gets its own pool, so downloads are not serialized behind one
				// another. The pool is shut down once the task is queued.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				{
					ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, 
							TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
					
					// The task receives, in this order, context, url, referer, width, height and
					// mode.
					task.executeOnExecutor(
							executor, 
							new Object[] { context,
									url,
									referer,
									Integer.valueOf(width),
									Integer.valueOf(height),
									Integer.valueOf(mode) });
					executor.shutdown();
				}
				else
				{
					task.execute(new Object[] { 
							context,
							url,
							referer,
							Integer.valueOf(width),
							Integer.valueOf(height),
							Integer.valueOf(mode)});
				}
			}
			catch (RejectedExecutionException e)
			{
				pendingRequests.add(request);
				
				e.printStackTrace();
			}
			catch (OutOfMemoryError e)
			{
				pendingRequests.add(request);
				
				e.printStackTrace();
			}
		}
	}

	public final void clearCaches()
	{
		this.lruCache.clear();
		softCache.clear();
	}

	/**
	 * Returns true when the view has no task or its task has a null or different URL, which is
	 * cancelled; returns false when a task for this URL is already bound.
	 */
	private static boolean cancelExistingTask(String url, ImageView imageView)
	{
		CachedImageDownloadTask downloadTask = getDownloadTask(imageView);

	    if (downloadTask != null)
	    {
	      String taskUrl = downloadTask.url;
	      if ((taskUrl == null) || (!taskUrl.equals(url)))
	    	  downloadTask.cancel(true);
	      else
	        return false;
	    }
	    return true;
	}

	/**
	 * Null for a null view or for any drawable other than a DownloadDrawable.
	 */
	static CachedImageDownloadTask getDownloadTask(ImageView imageView)
	{
		if ((imageView != null) && ((imageView.getDrawable() instanceof DownloadDrawable)))
		{
			return ((DownloadDrawable)imageView.getDrawable()).getDownloadTask();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Tries each level in turn and returns null when none has the image; a bitmap decoded from the
	 * file goes into lruCache but not into softCache.
	 */
	private Bitmap loadFromCache(String url, int width, int height)
	{
		Bitmap bitmap = null;
		synchronized (this.lruCache)
		{
		   bitmap = (Bitmap)this.lruCache.get(url);
		   if (bitmap != null)
			   return bitmap;
		}

		SoftReference ref = (SoftReference)softCache.get(url);
		if (ref != null)
		{
			bitmap = (Bitmap)ref.get();
			if (bitmap != null)
				return bitmap;
			softCache.remove(url);
		}

		// This name must match the one CachedImageDownloadTask writes, or downloaded files are never
		// found here.
		String cacheName = "ZHUI_ICONCACHE_" + DensityUtil.md5(url);
		File file = context.getFileStreamPath(cacheName);
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only fills outWidth and outHeight.
		options.inJustDecodeBounds = true;
		
		if ((!file.exists()) || (file.length() <= 0L))
			return bitmap;

		try {
			bitmap = BitmapFactory.
					decodeFile(context.getFileStreamPath(cacheName).getAbsolutePath(), options);
			
			// A zero side is derived from the other to keep the aspect ratio: for an 800x600 file
			// with width 0 and height 300, width becomes 800*300/600 = 400. If both are 0, the
			// file's own size is used.
			if ((width == 0) || (height == 0))
			{
				if (width == 0)
				{
					if (height > 0)
						width = options.outWidth * height / options.outHeight;
					else
						width = options.outWidth;
				}

				if (height == 0)
				{
					if (width > 0)
						height = options.outHeight * width / options.outWidth;
					else
						height = options.outHeight;
				}

				// The smaller of the rounded ratios wins: 800x600 to 400x300 gives 2 for each
				// side, so the image is decoded at half size. A file no larger than the target
				// keeps 1.
				int sampleSize = 1;
				if ((options.outHeight > height) || (options.outWidth > width))
				{
					int heightRatio = Math.round((float) options.outHeight / height);
					int widthRatio = Math.round((float) options.outWidth / width);
					if (heightRatio < widthRatio)
						sampleSize = heightRatio;
					else
						sampleSize = widthRatio;
				}

				try
				{
					options.inJustDecodeBounds = false;
					options.inSampleSize = sampleSize;
					
					bitmap = BitmapFactory.
							decodeFile(context.getFileStreamPath(cacheName).getAbsolutePath(), options);
				} catch (OutOfMemoryError e) {
					bitmap = BitmapFactory.
							decodeFile(context.getFileStreamPath(cacheName).getAbsolutePath(), options);
				}
			}
			else
			{
				 // When both sides are given, the file is decoded at full size and the requested
				 // size is not applied.
				 bitmap = BitmapFactory.
					decodeFile(context.getFileStreamPath(cacheName).getAbsolutePath());
			}

			if (bitmap != null)
				this.lruCache.put(url, bitmap);
			return bitmap;
		}
		catch (OutOfMemoryError e) {
		  }
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}
}
