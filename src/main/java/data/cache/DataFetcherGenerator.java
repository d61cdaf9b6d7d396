package data.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Finds a model loader that can fetch data for a load and starts it; what it fetched, or why it
 * failed, goes to the callback.
 */
public interface DataFetcherGenerator {

    /** Starts the next fetch; false when there is nothing left to try. */
    boolean startNext();

    void cancel();

    interface FetcherReadyCallback {
        void onFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void onFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
