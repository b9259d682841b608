/*
 * An access-ordered map that keeps at most 40 entries and moves each evicted entry into
 * CachedImageLoader's soft-reference cache, where the garbage collector can reclaim it.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Evicted entries are not simply dropped: above 40 entries, the eldest is handed to
 * CachedImageLoader.softCache.
 */
final class EvictingLruMap<T,K> extends LinkedHashMap<T,K>
{
	private static final long serialVersionUID = -3572170847432239210L;

	EvictingLruMap(CachedImageLoader v, int initialCapacity, float loadFactor, boolean accessOrder)
	{
		super(20, 0.75F, true);
	}

	@Override
	protected final boolean removeEldestEntry(Map.Entry entry)
	{
		// This is checked after each insertion. Adding the 41st entry removes the least recently
		// accessed one. An entry with a null key or value is dropped instead of being moved.
		if (size() > 40)
		{
			if ((entry != null) && (entry.getKey() != null) &&
					(entry.getValue() != null))
				CachedImageLoader.softCache.put(entry.getKey(), 
						new SoftReference(entry.getValue()));
			return true;
		}
		return false;
	}
}
