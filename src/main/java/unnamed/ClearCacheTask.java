package unnamed;

/**
 * ImageLoader2 posts this with a 30 s delay; it empties both caches.
 */
final class ClearCacheTask implements Runnable
{
	private ImageLoader2 imageLoader;

	ClearCacheTask(ImageLoader2 paramImageLoader)
	{
		this.imageLoader = paramImageLoader;
	}

	@Override
	public final void run()
	{
		this.imageLoader.clearCaches();
	}
}
