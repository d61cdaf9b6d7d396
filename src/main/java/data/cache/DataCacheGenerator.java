/*
 * Looks up already decoded resources in the disk cache. For each cache key of the request and each
 * resource class the registry offers, it builds a ResourceCacheKey and queries the disk cache. On
 * a hit it gets the model loaders for the cached File and starts the first fetch that has a load
 * path; that fetch's result comes back through onDataReady or onLoadFailed to the
 * FetcherReadyCallback. The index fields persist, so each startNext call resumes where the last
 * one stopped.
 */
package data.cache;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public int sourceIdIndex;
    public Key sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile so that a cancel from another thread sees the load data most recently set.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;
    public ResourceCacheKey originalKey;
    /**
     * Starts at -1 so the first advance selects resource class 0, while sourceIdIndex starts at 0.
     * With 2 cache keys and 3 resource classes the lookups go (0,0), (0,1), (0,2), (1,0), (1,1),
     * (1,2), and then startNext returns false.
     */
    public int resourceClassIndex = -1;
    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback callback;

    public DataCacheGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override // data.cache.DataFetcherGenerator
    public final boolean startNext() {
        ArrayList list = this.helper.getCacheKeys();
        if (list.isEmpty()) {
            return false;
        }
        DecodeHelper<?> decodeHelper = this.helper;
        Registry registry = decodeHelper.glideContext.getRegistry();
        // The registry keeps, per model, resource and transcode class, each data class that leads
        // from the model class to the resource class and also has a path to the transcode class,
        // once each; it fills that cache on a miss.
        List loadPaths = registry.getRegisteredResourceClasses(decodeHelper.model.getClass(), decodeHelper.resourceClass, decodeHelper.transcodeClass);
        if (loadPaths.isEmpty()) {
            // An empty list throws unless the transcode class is File; in that case startNext
            // returns false instead.
            if (!File.class.equals(this.helper.transcodeClass)) {
                throw new IllegalStateException(new StringBuilder("Failed to find any load path from ").append(this.helper.model.getClass()).append(" to ").append(this.helper.transcodeClass).toString());
            }
            return false;
        }
        while (true) {
            List currentLoaders = this.modelLoaders;
            // Loaders of a cached file are still untried here, either from a hit found in this
            // call or left over from an earlier call that started a fetch.
            if (currentLoaders != null && (this.modelLoaderIndex < currentLoaders.size() ? 1 : 0) != 0) {
                this.loadData = null;
                boolean started = false;
                while (!started && (this.modelLoaderIndex < this.modelLoaders.size() ? 1 : 0) != 0) {
                    ModelLoader modelLoader = this.modelLoaders.get(this.modelLoaderIndex++);
                    File cachedFile = this.cacheFile;
                    DecodeHelper<?> decodeHelper2 = this.helper;
                    this.loadData = modelLoader.buildLoadData(cachedFile, decodeHelper2.width, decodeHelper2.height, decodeHelper2.options);
                    // A loader counts only if it built load data and a load path exists for its
                    // data class. Otherwise the next loader is tried.
                    if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                    }
                }
                // False here means every loader of this file was tried without a start; the next
                // call finds the list used up and moves on to the next key and resource class.
                return started;
            }
            int i4 = this.resourceClassIndex + 1;
            this.resourceClassIndex = i4;
            if (i4 >= loadPaths.size()) {
                int index = this.sourceIdIndex + 1;
                this.sourceIdIndex = index;
                if (index >= list.size()) {
                    return false;
                }
                this.resourceClassIndex = 0;
            }
            Key key1 = (Key) list.get(this.sourceIdIndex);
            Class resourceClass2 = (Class) loadPaths.get(this.resourceClassIndex);
            Transformation transformation = this.helper.getTransformation(resourceClass2);
            DecodeHelper b3;
            // All request settings feed the key, so a hit needs the same size, signature, options
            // and transformation.
            this.originalKey = new ResourceCacheKey((b3 = this.helper).glideContext.getArrayPool(), key1, b3.signature, b3.width, b3.height, transformation, resourceClass2, b3.options);
            File file = b3.diskCacheProvider.getDiskCache().get(this.originalKey);
            this.cacheFile = file;
            if (file != null) {
                this.sourceKey = key1;
                this.modelLoaders = this.helper.glideContext.getRegistry().getModelLoaders(file);
                this.modelLoaderIndex = 0;
            }
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public final void onLoadFailed(Exception e) {
        // Runs only after a fetch started, so loadData is set; the failure is reported against the
        // resource key that was looked up.
        this.callback.onFetcherFailed(this.originalKey, e, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override // data.cache.DataFetcherGenerator
    public final void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same object.
        ModelLoader.LoadData<?> current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public final void onDataReady(Object data) {
        // Passes the source key as the data's key, with originalKey as the key that was attempted.
        this.callback.onFetcherReady(this.sourceKey, data, this.loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, this.originalKey);
    }
}
