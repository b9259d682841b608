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

@TargetApi(5)
public final class CachedImageLoader
{
	public Context context;

	/**
	 * Shared by all loaders. It holds bitmaps evicted from lruCache behind SoftReferences, so the
	 * garbage collector may reclaim them at any time.
	 */
	static final ConcurrentHashMap softCache = new ConcurrentHashMap(20);
	
	/**
	 * Requests whose task could not start. CachedImageDownloadTask.onPostExecute starts them again
	 * after a successful load.
	 */
	ArrayList pendingRequests = new ArrayList();
	
	/**
	 * Access-ordered map. Once it holds more than 40 entries, the least recently read one moves to
	 * softCache.
	 */
	final HashMap lruCache = new EvictingLruMap(this, 20, 0.75F, true);
	
	private final Handler handler = new Handler();
	
	private final Runnable clearTask = new ClearCacheTask(this);

	public CachedImageLoader(Context paramContext)
	{
		this.context = paramContext;
	}

	public final void display(Context paramContext,
			String paramString1,
			ImageView paramImageView,
			int paramInt1,
			int paramInt2,
			String paramString2,
			int paramInt3)
	{
		// The app icon is the placeholder. The caller's referer and mode are not forwarded; null
		// and 0 are always passed.
		this.display(paramContext, 
				paramString1,
				paramImageView, 
				DensityUtil.toBitmap(DensityUtil.drawableToBitmap(paramContext.getResources().getDrawable(R.drawable.icon))),
				paramInt1,
				paramInt2,
				null,
				0);
	}

	public final void display(Context paramContext,
			String paramString1,
			ImageView paramImageView,
			Bitmap paramBitmap,
			int paramInt1,
			int paramInt2,
			String paramString2,
			int paramInt3)
	{
		// With no URL, the view gets a placeholder bound to a task that never runs, so that task's
		// url stays null.
		if (paramString1 == null || paramString1.equals(""))
		{
			CachedImageDownloadTask localTask = new CachedImageDownloadTask(this, paramImageView);
			paramImageView.setImageDrawable(new DownloadDrawable(paramBitmap, localTask));
			return;
		}

		// Every call pushes the clear back, so both caches empty only after 30 s without a display
		// call.
		this.handler.removeCallbacks(this.clearTask);
		this.handler.postDelayed(this.clearTask, 30000L);

		Bitmap localBitmap = null;
		
		// Mode 4 bypasses the caches both ways; onPostExecute does not store mode 4 results
		// either.
		if (paramInt3 != 4)
		{
			localBitmap = loadFromCache(paramString1, paramInt1, paramInt2);
		}

		if (localBitmap != null)
		{
			cancelExistingTask(paramString1, paramImageView);
			paramImageView.setImageBitmap(localBitmap);
		}
		else if ((paramString1 == null) || (paramString1.equals("")))
		{
			paramImageView.setImageDrawable(paramContext
					.getResources().getDrawable(R.drawable.fail));
		}
		else if (cancelExistingTask(paramString1, paramImageView))
		{
			paramImageView.setVisibility(View.VISIBLE);
			
			CachedImageDownloadTask localImageDownloadTask = 
					new CachedImageDownloadTask(this, paramImageView);
			
			DownloadRequest localImageDownloadRequest = null;
			
			try
			{
				// The placeholder carries the task, so getDownloadTask can find it later and a
				// stale task won't overwrite the view.
				paramImageView.setImageDrawable(new DownloadDrawable(paramBitmap,
						localImageDownloadTask));
				
				localImageDownloadRequest = new DownloadRequest(this,
						localImageDownloadTask, paramContext, paramString1,
						paramBitmap, paramInt1, paramInt2, paramString2,
						paramInt3);

				int i = Build.VERSION.SDK_INT; 
				
				// Each request here gets its own pool, so downloads are not serialized behind one
				// another. The pool is shut down once the task is queued.
				if (i >= 11)
				{
					ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 100, 0L, 
							TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
					
					localImageDownloadTask.executeOnExecutor(
							executor, 
							new Object[] { paramContext,
									paramString1,
									paramString2,
									Integer.valueOf(paramInt1),
									Integer.valueOf(paramInt2),
									Integer.valueOf(paramInt3) });
					executor.shutdown();
				}
				else
				{
					localImageDownloadTask.execute(new Object[] { 
							paramContext,
							paramString1,
							paramString2,
							Integer.valueOf(paramInt1),
							Integer.valueOf(paramInt2),
							Integer.valueOf(paramInt3)});
				}
			}
			catch (RejectedExecutionException e)
			{
				// Kept for a later retry; the request is still null if its constructor threw.
				pendingRequests.add(localImageDownloadRequest);
				
				e.printStackTrace();
			}
			catch (OutOfMemoryError e)
			{
				pendingRequests.add(localImageDownloadRequest);
				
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
	 * Returns true when the view is free for a new load: either no task is bound, or the bound
	 * task had a different URL and is now cancelled.
	 */
	private static boolean cancelExistingTask(String url, ImageView paramImageView)
	{
		CachedImageDownloadTask downloadTask = getDownloadTask(paramImageView);

	    if (downloadTask != null)
	    {
	      String str = downloadTask.url;
	      if ((str == null) || (!str.equals(url)))
	    	  downloadTask.cancel(true);
	      else
	        return false;
	    }
	    return true;
	}

	/**
	 * Returns null for a null view or a view not showing a DownloadDrawable.
	 */
	static CachedImageDownloadTask getDownloadTask(ImageView paramImageView)
	{
		if ((paramImageView != null) && ((paramImageView.getDrawable() instanceof DownloadDrawable)))
		{
			return ((DownloadDrawable)paramImageView.getDrawable()).getDownloadTask();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Lookup order is lruCache, then softCache (dropping cleared references), then the cached
	 * file. Returns null if the file is missing, empty or fails to decode.
	 */
	private Bitmap loadFromCache(String url, int paramInt1, int paramInt2)
	{
		Object localBitmap = null;
		synchronized (this.lruCache)
		{
		   localBitmap = (Bitmap)this.lruCache.get(url);
		   if (localBitmap != null)
			   return (Bitmap)localBitmap;
		}

		SoftReference localSoftReference = (SoftReference)softCache.get(url);
		if (localSoftReference != null)
		{
			localBitmap = (Bitmap)localSoftReference.get();
			if (localBitmap != null)
				return (Bitmap)localBitmap;
			softCache.remove(url);
		}

		// This name must match the one CachedImageDownloadTask writes, or downloaded files are never
		// found here.
		String str = "ZHUI_ICONCACHE_" + DensityUtil.md5(url);
		File localFile = context.getFileStreamPath(str);
		
		BitmapFactory.Options t = new BitmapFactory.Options();
		// The first decode reads only the image dimensions.
		t.inJustDecodeBounds = true;
		
		if ((!localFile.exists()) || (localFile.length() <= 0L))
			return (Bitmap)localBitmap;

		try {
			localBitmap = BitmapFactory.
					decodeFile(context.getFileStreamPath(str).getAbsolutePath(), t);
			
			// A missing size is derived from the aspect ratio. Example: a 400x300 file with width
			// 0 and height 150 gives width 200, and the sample size is min(round(300/150),
			// round(400/200)) = 2.
			if ((paramInt1 == 0) || (paramInt2 == 0))
			{
				if (paramInt1 == 0)
				{
					if (paramInt2 > 0)
						paramInt1 = t.outWidth * paramInt2 / t.outHeight;
					else
						paramInt1 = t.outWidth;
				}

				if (paramInt2 == 0)
				{
					if (paramInt1 > 0)
						paramInt2 = t.outHeight * paramInt1 / t.outWidth;
					else
						paramInt2 = t.outHeight;
				}

				int n = 1;
				if ((t.outHeight > paramInt2) || (t.outWidth > paramInt1))
				{
					int j = Math.round((float) t.outHeight / paramInt2);
					int k = Math.round((float) t.outWidth / paramInt1);
					if (j < k)
						n = j;
					else
						n = k;
				}

				try
				{
					t.inJustDecodeBounds = false;
					t.inSampleSize = n;
					
					localBitmap = BitmapFactory.
							decodeFile(context.getFileStreamPath(str).getAbsolutePath(), t);
				} catch (OutOfMemoryError localEx1) {
					// After running out of memory, the decode is tried once more with the same
					// options.
					localBitmap = BitmapFactory.
							decodeFile(context.getFileStreamPath(str).getAbsolutePath(), t);
				}
			}
			else
			{
				 // When both sizes are given, the file is decoded at full size with no sampling.
				 localBitmap = BitmapFactory.
					decodeFile(context.getFileStreamPath(str).getAbsolutePath());
			}

			if (localBitmap != null)
				this.lruCache.put(url, (Bitmap)localBitmap);
			else
				localBitmap = null;
			return (Bitmap)localBitmap;
		}
		catch (OutOfMemoryError localEx2) {
		  }
		catch (Exception localException2) {
			localException2.printStackTrace();
		}
		
		return (Bitmap)localBitmap;
	}
}
