package media.fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A DataFetcher for fetching data from local content URIs.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "LocalUriFetcher";
  public final Uri      uri;
  public final ContentResolver resolver;
  public T data;

  public LocalUriFetcher(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
  }

  /**
   * Opens the resource on the calling thread. Only FileNotFoundException reaches onLoadFailed and
   * returns early, so onDataReady never follows a failure. Unchecked exceptions escape with
   * neither callback.
   */
  @Override public final void loadData(Priority priority, DataCallback<? super T> callback) {
    try {
      // Unchecked cast: openResource must return an instance of T.
      data = (T) openResource(resolver, uri);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      return;
    }
    callback.onDataReady(data);
  }

  /**
   * Closes only what a successful load stored. Close failures are swallowed. The field is not
   * reset afterwards.
   */
  @Override public final void cleanup() {
    if (data != null) {
      try {
        closeData(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  /**
   * No-op: an open already under way in loadData runs to completion.
   */
  @Override public final void cancel() {
  }

  @Override public final DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Open and returns the opened resource.
   *
   * @param contentResolver The content resolver to use to open the resource.
   * @param uri             The Uri to open.
   */
  public abstract Object openResource(
      ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

  /**
   * Closes the resource.
   *
   * @throws java.io.IOException if the resource fails to close
   */
  public abstract void closeData(T data) throws IOException;
}
