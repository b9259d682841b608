package unnamed;

/**
 * CachedImageLoader posts this with a 30 s delay; it empties both caches.
 */
final class ClearCacheTask implements Runnable
{
	private CachedImageLoader imageLoader;

	ClearCacheTask(CachedImageLoader imageLoader)
	{
		this.imageLoader = imageLoader;
	}

	@Override
	public final void run()
	{
		this.imageLoader.clearCaches();
	}
}
