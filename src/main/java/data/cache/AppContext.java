package data.cache;

import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * The decode job's side that the cache generators reach.
 */
public final class AppContext {

    /** Where the disk cache of a decode comes from. */
    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }
}
